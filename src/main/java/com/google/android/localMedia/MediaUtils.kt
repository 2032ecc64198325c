/*
 * Has no members, and its private constructor blocks outside instantiation.
 */
package com.google.android.localMedia

class MediaUtils private constructor() {
}
