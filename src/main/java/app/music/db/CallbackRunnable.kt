package app.music.db

class CallbackRunnable(private val cb: (() -> Unit)?, private val mode: Int) : Runnable {
    override fun run() {
        // Modes 0 and 1 allow a null cb, while mode 2 and any other mode throw on null.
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
