/*
 * Test helpers that act as the user on MainActivity and its dialogs. They find the screen the nav
 * host shows, tap tabs, rows, sheet entries and dialog buttons, and read texts and stored playlist
 * tracks. Every action idles the main looper afterwards, so its effects have run before the next
 * check.
 */
package app.music

import android.view.MenuItem
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Musie.Musisimplemusicaudioplayer.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.cocosw.bottomsheet.BottomSheet
import org.robolectric.shadows.ShadowDialog

/** The screen the nav host shows. */
@Suppress("UNCHECKED_CAST")
fun <T> MainActivity.shown(): T =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T

/** The user taps the bottom-navigation tab [item]; returns the screen it shows. */
fun <T> MainActivity.tab(item: Int): T {
    // Setting selectedItemId goes through the bottom bar's item handling, so navigation happens as
    // it would after a real tap.
    binding.navView.selectedItemId = item
    idle()
    return shown()
}

/** Row [i] of a list laid out on a tall screen (so every row, and a load-more footer, is bound). */
fun RecyclerView.row(i: Int): View {
    // The list is laid out at 1080×8000 pixels so that every row a test touches gets a view
    // holder. Without that, findViewHolderForAdapterPosition returns null and !! throws.
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 8000)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/**
 * The view itself comes first, if it has the type, followed by its descendants depth-first.
 */
fun <T : View> View.find(type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).find(type) } } ?: emptyList())

/** Every text shown under this view, one a line. */
fun View.texts(): String = find(TextView::class.java).filter { it.text.isNotEmpty() }.joinToString("\n") { it.text }

/** The material dialog on top. */
fun top(): MaterialDialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().last { it.isShowing }

/** The user taps [which] on the dialog on top. */
fun press(which: WhichButton = WhichButton.POSITIVE) {
    top().getActionButton(which).performClick()
    idle()
}

/** The entries of the bottom sheet on screen. */
fun sheetLabels(): List<String> = sheetGrid().let { g -> (0 until g.adapter.count).map { (g.adapter.getItem(it) as MenuItem).title.toString() } }

/** The user taps the entry [label] of the bottom sheet on screen. */
fun tapSheet(label: String) {
    // indexOf gives -1 for an unknown label, and check turns that into a failure naming the label.
    sheetGrid().performItemClick(null, sheetLabels().indexOf(label).also { check(it >= 0) { "no $label" } }, 0)
    idle()
}

/**
 * Only the newest bottom sheet that is showing counts, and its window must hold exactly one
 * GridView.
 */
private fun sheetGrid() = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheet>().last { it.isShowing }
    .window!!.decorView.find(GridView::class.java).single()

/** The user taps the view [id] under this one. */
fun View.tap(id: Int) {
    findViewById<View>(id)!!.performClick()
    idle()
}

/** The text of the TextView [id] under this view. */
fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

/** The ids of the tracks stored in the playlist [name] (empty when there is none). */
fun storedIds(name: String): List<String> {
    var ids: List<String>? = null
    // true includes the built-in playlists, so "My Favorites" can be found. A missing name gives
    // an empty list rather than null, so the wait still ends.
    app.music.db.PlaylistDatabase.loadPlaylists(true) { all -> ids = all.firstOrNull { it.name == name }?.tracks?.map { it.id }.orEmpty() }
    waitUntil { ids != null }
    return ids!!
}
