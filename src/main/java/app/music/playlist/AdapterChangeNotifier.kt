package app.music.playlist

internal class AdapterChangeNotifier(val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, val
    POSITION: Int
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // Result code 102 goes to adapter.j; any other code notifies an item change.
        if (p1 == 102) {
            adapter.removeAt(POSITION)
        } else {
            adapter.notifyItemChanged(POSITION)
        }
    }
}
