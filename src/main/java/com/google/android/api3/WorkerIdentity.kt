/*
 * RequestSender reads all three for each request: the key Base64-encoded, the version, and the
 * extra.
 */
package com.google.android.api3

/**
 * Identifies a worker to the server: its key bytes (sent as they are, as an opaque key), its
 * version, and an optional extra value.
 */
interface WorkerIdentity {
    fun key(): ByteArray

    fun version(): Int

    fun extra(): String?
}
