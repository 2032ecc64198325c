/*
 * Plays the adapter's rows from the given position. toList() copies the SearchResultAdapter data,
 * so later edits to the adapter don't change the queue passed to playFromList.
 */
package app.music.search

class AdapterUpdateCoroutine(
    private val fragment: Fragment,
    private val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
    private val position: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        val playbackViewModel = fragment.playbackViewModel.value
        val list = (adapter as SearchResultAdapter).data.toList()
        playbackViewModel.playFromList(position, list)
    }
}
