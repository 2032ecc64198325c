/*
 * Supplies a fixed identity: version VERSION and a null extra, which RequestSender sends as JSON
 * null.
 */
package com.google.android.api3

/**
 * The id of the notice worker. Its key is not known, so it is sent empty.
 */
object NoticeWorkerId : WorkerIdentity {
    const val VERSION = 1

    override fun key(): ByteArray = ByteArray(0)

    override fun version(): Int = VERSION

    override fun extra(): String? = null
}
