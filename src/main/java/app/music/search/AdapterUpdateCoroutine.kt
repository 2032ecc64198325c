package app.music.search

class AdapterUpdateCoroutine(
    private val fragment: Fragment,
    private val adapter: com.chad.library.adapter.base.d,
    private val position: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val holder = fragment.serviceConnection.value
        // Reads the adapter's rows when the coroutine runs, not at tap time.
        val list = com.google.android.play.core.appupdate.d.K((adapter as SearchResultAdapter).b)
        holder.f(position, list)
    }
}
