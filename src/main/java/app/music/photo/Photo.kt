/*
 * Photo record holding an id and a url, filled from JSON.
 */
package app.music.photo

data class Photo(val id : String, val url: String)
