/*
 * Runnable that runs an optional callback. Modes 0 and 1 skip a null cb, while mode 2 and any
 * other mode need it to be non-null.
 */
package app.music.db

class CallbackRunnable(private val cb: (() -> Unit)?, private val mode: Int) : Runnable {
    /** Runs cb with playlist, in the same modes. */
    constructor(cb: ((PlaylistRecord) -> Unit)?, playlist: PlaylistRecord, mode: Int) : this(cb?.let { { it(playlist) } }, mode)

    override fun run() {
        when (mode) {
            0 -> cb?.invoke()
            1 -> cb?.invoke()
            2 -> {
                cb!!.invoke()
            }
            else -> cb!!.invoke()
        }
    }
}
