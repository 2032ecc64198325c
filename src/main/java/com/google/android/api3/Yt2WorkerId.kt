/*
 * Gives one constant identity, version VERSION with a null extra, to every worker built on it.
 */
package com.google.android.api3

/**
 * The id of the online-catalogue workers (search, suggestions, playlists). Its key is not known,
 * so it is sent empty.
 */
object Yt2WorkerId : WorkerIdentity {
    const val VERSION = 1

    override fun key(): ByteArray = ByteArray(0)

    override fun version(): Int = VERSION

    override fun extra(): String? = null
}
