/*
 * Error callback that stops the fragment's pull-to-refresh spinner and ignores the error itself.
 */
package app.music.home

class HideRefreshOnError(private val fragment: Fragment) : ((Throwable) -> Unit) {
    override fun invoke(error: Throwable) {
        fragment.binding?.swipeRefreshLayout?.isRefreshing = false
    }
}
