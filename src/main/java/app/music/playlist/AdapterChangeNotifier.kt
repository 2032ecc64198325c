package app.music.playlist

internal class AdapterChangeNotifier(val adapter: com.chad.library.adapter.base.d, val
    POSITION: Int
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // Result code 102 goes to adapter.j; any other code notifies an item change.
        if (p1 == 102) {
            adapter.j(POSITION)
        } else {
            adapter.notifyItemChanged(POSITION)
        }
    }
}
