package app.music.playlist

internal class NavigateBackCallback(val fragment: GetPlaylistFragment) :
    (com.afollestad.materialdialogs.g) -> Unit {
    override fun invoke(p1: com.afollestad.materialdialogs.g) {
        // Runs on the dialog's button press; the dialog argument is unused.
        kotlin.reflect.full.f.q(fragment).n()
    }
}
