package app.music.player

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import androidx.activity.ComponentActivity

import app.music.MediaItemHelper
import app.music.QueueItem
import app.music.db.PlaylistDatabase

import com.afollestad.materialdialogs.MaterialDialog
import com.example.android.uamp.a0
import com.example.android.uamp.m0
import com.google.android.localMedia.l
import com.google.android.thecore.b0
import com.supporter.AdProvider

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * One listener class for all player controls. action picks the branch, and any value above 9
 * toggles the favourite.
 */
class ControlClickListener(private val owner: PlayerFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> {

                owner.run {

                    // A missing value is treated like a0.b, which skips the queue lookup below.
                    val me =
                        viewModel.h.d.value ?: a0.b
                    var mediaItem: QueueItem? = null

                    if (me != a0.b) {

                        // Looks up the queue entry whose id matches the current MEDIA_ID. No match
                        // leaves mediaItem null, and the tap does nothing.
                        m0.c.value?.first
                            ?.let { it as List<*> }
                            ?.firstOrNull { (it as QueueItem).id == me.a("android.media.metadata.MEDIA_ID") }
                            ?.let {

                                mediaItem = it as QueueItem

                            }

                    }

                    if (mediaItem != null) {

                        // The trailing block refreshes the list and redraws the favourite image
                        // once the helper calls it back.
                        currentSong?.let { mi ->

                            MediaItemHelper.showInterstitialThenPlay(
                                owner,
                                (adProvider.value as AdProvider).primaryAd(),
                                (adProvider.value as AdProvider).secondaryAd(),
                                viewModel,
                                mi,
                                null
                            ) {

                                adapter?.notifyDataSetChanged()
                                binding?.imageViewFav?.let { imageView ->

                                    MediaItemHelper.setItemImage(mi, imageView)

                                }

                            }

                        } ?: run {

                            (currentQueueItem as? QueueItem)?.source()?.let {

                                if (it is l) {
                                }

                            }

                        }

                    }

                }

            }
            1 -> {

                owner.run {

                    R()

                }

            }
            2 -> {

                owner.run {

                    // While timer.c.b is set, the tap only offers to finish it. Otherwise a new
                    // duration is picked.
                    if (com.example.android.uamp.timer.c.b != null) {

                        MaterialDialog(L()).show {

                            title(text = "Cancel timer")
                            message(text = "Are you sure?")
                            // onFinish runs only on confirmation. Close changes nothing.
                            positiveButton(android.R.string.ok) { com.example.android.uamp.timer.c.b?.onFinish() }
                            negativeButton(text = "Close")

                        }

                    } else {

                        // When no ComponentActivity is found, no dialog is shown.
                        val activity = b0.a(g()) as ComponentActivity?
                        if (activity != null) {

                            MaterialDialog(activity)
                                .apply {
                                    // The picker can't be dismissed by back press or by tapping
                                    // outside. The user must choose a button.
                                    cancelable(false)
                                    val instance = Calendar.getInstance()
                                    // The initial value is today's date at 00:30.
                                    kotlin.reflect.full.f.I(
                                        this,
                                        GregorianCalendar(
                                            instance[Calendar.YEAR], instance[Calendar.MONTH],
                                            instance[Calendar.DAY_OF_MONTH], 0, 30),
                                        com.example.android.uamp.timer.b.b
                                    )
                                    title(text = "How long?")
                                }
                                .show()

                        }

                    }

                }

            }
            3 -> {

                owner.run {

                    viewModel.h.run {

                        // Toggles on f: 0 or -1 sends SHUFFLE_MODE_ALL (1), and any other value,
                        // or no value yet, sends 0.
                        a().f(
                            (f.value as Int?)?.let {

                                when (it) {
                                    PlaybackStateCompat.REPEAT_MODE_NONE, PlaybackStateCompat.REPEAT_MODE_INVALID
                                     -> {

                                        PlaybackStateCompat.SHUFFLE_MODE_ALL

                                    }
                                    else -> PlaybackStateCompat.REPEAT_MODE_NONE
                                }

                            } ?: PlaybackStateCompat.REPEAT_MODE_NONE

                        )

                    }

                }

            }
            4 -> {

                owner.run {

                    viewModel.h.run {

                        a().e(
                            (e.value as Int? ?: PlaybackStateCompat.REPEAT_MODE_NONE).let {

                                // Cycle order NONE, ALL, ONE. For example, ALL at index 1 gives
                                // ONE, and ONE at index 2 wraps to NONE.
                                val ma = listOf(
                                    PlaybackStateCompat.REPEAT_MODE_NONE,
                                    PlaybackStateCompat.REPEAT_MODE_ALL,
                                    PlaybackStateCompat.REPEAT_MODE_ONE).toIntArray()
                                // an unknown mode counts as the first one
                                ma[((if ( 0 <= ma.indexOf(it) ) ma.indexOf(it) else 0) + 1) % ma.size]

                            }
                        )

                    }

                }

            }
            5 -> {

                owner.run {

                    // Same picker as action 2, but it uses M() as context and TimePickerCallback.b
                    // as the handler, with no check of timer.c.b.
                    MaterialDialog(M())
                        .apply {
                            cancelable(false)
                            val instance = Calendar.getInstance()
                            kotlin.reflect.full.f.I(
                                this,
                                GregorianCalendar(
                                    instance[Calendar.YEAR], instance[Calendar.MONTH],
                                    instance[Calendar.DAY_OF_MONTH], 0, 30),
                                TimePickerCallback.b
                            )
                            title(text = "How long?")
                        }
                        .show()

                }

            }
            6 -> {

                owner.run {

                    viewModel.e()

                }

            }
            7 -> {

                owner.run {

                    viewModel.h.run {

                        // a() is used only once b() is non-null.
                        if (b() != null) {

                            val controls = a()
                            c.value?.let {

                                // Acts only while buffering, playing or paused. Any other state
                                // ignores the tap. Branch 8 matches this except it calls g()
                                // instead of h().
                                if (
                                    it.a == PlaybackStateCompat.STATE_BUFFERING
                                    || it.a == PlaybackStateCompat.STATE_PLAYING
                                    || it.a == PlaybackStateCompat.STATE_PAUSED
                                ) {

                                    controls.h()

                                }

                            }

                        }

                    }

                }

            }
            8 -> {

                owner.run {

                    viewModel.h.run {

                        if (b() != null) {

                            val controls = a()
                            c.value?.let {

                                if (
                                    it.a == PlaybackStateCompat.STATE_BUFFERING
                                    || it.a == PlaybackStateCompat.STATE_PLAYING
                                    || it.a == PlaybackStateCompat.STATE_PAUSED
                                ) {

                                    controls.g()

                                }

                            }

                        }

                    }

                }

            }
            9 -> {

                owner.run {

                    binding?.recycleView
                        ?.let {
                            // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE, so a
                            // second tap hides the list with GONE.
                            it.visibility = if (it.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        }

                }

            }
            else -> {

                owner.run {

                    binding?.imageViewFav?.let { view ->

                        currentSong?.let {

                            // isFav picks the follow-up: true calls replaceAllTracks and false
                            // calls addTracks, both with only this song. Either way the image is
                            // redrawn after the write.
                            PlaylistDatabase.toggleFavorite(it) { isFav ->
                                if (isFav) {

                                    PlaylistDatabase.replaceAllTracks(listOf(it)) { _ ->
                                        MediaItemHelper.setItemImage(it, view)
                                    }

                                } else {

                                    PlaylistDatabase.addTracks(
                                        listOf(it)
                                    ) { _ ->
                                        MediaItemHelper.setItemImage(it, view)
                                    }

                                }
                            }

                        }

                    }

                }

            }

        }

    }

}
