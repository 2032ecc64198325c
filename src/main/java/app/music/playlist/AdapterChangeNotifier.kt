package app.music.playlist

internal class AdapterChangeNotifier(val adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, val
    position: Int
) : (Int) -> Unit {

    override fun invoke(resultCode: Int) {
        // Result code 102 goes to adapter.removeAt; any other code notifies an item change.
        if (resultCode == 102) {
            adapter.removeAt(position)
        } else {
            adapter.notifyItemChanged(position)
        }
    }
}
