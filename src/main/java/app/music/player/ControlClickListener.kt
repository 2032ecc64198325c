/*
 * Handles taps on the player screen's controls with one listener class, where the action number
 * given at construction picks the behavior. Each branch runs inside the owning PlayerFragment and
 * reads its viewModel, binding, currentSong or adapter. Several branches send commands through
 * viewModel.connection's transportControls. The actions are: play after an interstitial, close the
 * player, set sleep timers, toggle shuffle and repeat, play or pause, skip back and forward, show
 * or hide the queue list, and, for any other number, toggle a favorite.
 */
package app.music.player

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import androidx.activity.ComponentActivity

import app.music.MediaItemHelper
import app.music.QueueItem
import app.music.db.PlaylistDatabase

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.timePicker
import com.example.android.uamp.NOTHING_PLAYING
import com.example.android.uamp.PlayQueue
import com.google.android.localMedia.MediaItem
import com.google.android.thecore.ContextChecker
import com.supporter.SupporterViewModel

import java.util.Calendar
import java.util.GregorianCalendar

/**
 * owner supplies all the state the branches read. action is expected to be 0 to 9, and any other
 * value falls through to the favorite branch.
 */
class ControlClickListener(private val owner: PlayerFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {

        // The link from action number to control exists only in this when, so each view must be
        // given the matching number when this listener is attached.
        when (action) {
            // Action 0 plays currentSong through showInterstitialThenPlay, but only when the
            // now-playing MEDIA_ID matches an item in the play queue.
            0 -> {

                owner.run {

                    // A missing value is treated like NOTHING_PLAYING, which skips the queue
                    // lookup below.
                    val metadata =
                        viewModel.connection.nowPlaying.value ?: NOTHING_PLAYING
                    // This stays null when nothing is playing or no queue item has the now-playing
                    // MEDIA_ID. In that case the tap does nothing.
                    var mediaItem: QueueItem? = null

                    if (metadata != NOTHING_PLAYING) {

                        // Only the list in the first slot of the queue value is searched. If ids
                        // repeat, the first match wins.
                        PlayQueue.queue.value?.first
                            ?.firstOrNull { it.id == metadata.getString("android.media.metadata.MEDIA_ID") }
                            ?.let {

                                mediaItem = it

                            }

                    }

                    // mediaItem serves only as a gate. What gets played is currentSong, not the
                    // queue item that matched.
                    if (mediaItem != null) {

                        // adProvider.value must be a SupporterViewModel here, because both access
                        // flags are read through that cast.
                        currentSong?.let { song ->

                            MediaItemHelper.showInterstitialThenPlay(
                                owner,
                                (adProvider.value as SupporterViewModel).premiumAccess(),
                                (adProvider.value as SupporterViewModel).commercialAccess(),
                                viewModel,
                                song,
                                null
                            ) {

                                // The callback redraws the whole list, whose rows are colored by
                                // the now-playing ID in PlaylistAdapter, and then redraws the
                                // favorite icon for song.
                                adapter?.notifyDataSetChanged()
                                binding?.imageViewFav?.let { imageView ->

                                    MediaItemHelper.setItemImage(song, imageView)

                                }

                            }

                        } ?: run {

                            currentQueueItem?.media?.let {

                                if (it is MediaItem) {
                                }

                            }

                        }

                    }

                }

            }
            // Action 1 closes the player fragment.
            1 -> {

                owner.run {

                    dismiss()

                }

            }
            // Action 2 handles the sleep timer. It either offers to cancel the running timer or
            // picks a new one.
            2 -> {

                owner.run {

                    // While TimerManager.countDownTimer is set, the tap only offers to finish it.
                    // Otherwise a new duration is picked.
                    if (com.example.android.uamp.timer.TimerManager.countDownTimer != null) {

                        // requireActivity() throws if the fragment is no longer attached to an
                        // activity.
                        MaterialDialog(requireActivity()).show {

                            title(text = "Cancel timer")
                            message(text = "Are you sure?")
                            // The timer is cancelled only on confirmation. Close changes nothing.
                            positiveButton(android.R.string.ok, click = TimerCancelListener())
                            negativeButton(text = "Close")

                        }

                    } else {

                        // When this check yields null, no dialog opens and the tap is dropped.
                        val activity = ContextChecker.ifAlive(this.activity) as ComponentActivity?
                        if (activity != null) {

                            MaterialDialog(activity)
                                .apply {
                                    // Turns off dismissal by back press or an outside tap, so only
                                    // the dialog's own actions close it.
                                    cancelable(false)
                                    val instance = Calendar.getInstance()
                                    // Starts the picker at today's date with hour 0 and minute 30,
                                    // so it first shows 0:30, which the title presents as a length
                                    // of time.
                                    timePicker(
                                        GregorianCalendar(
                                            instance[Calendar.YEAR], instance[Calendar.MONTH],
                                            instance[Calendar.DAY_OF_MONTH], 0, 30),
                                        timeCallback = com.example.android.uamp.timer.SleepTimerCallback
                                    )
                                    title(text = "How long?")
                                }
                                .show()

                        }

                    }

                }

            }
            // Action 3 switches shuffle between all and none.
            3 -> {

                owner.run {

                    viewModel.connection.run {

                        // Toggles on shuffleMode: 0 or -1 sends SHUFFLE_MODE_ALL (1), and any other
                        // value, or no value yet, sends 0.
                        transportControls.setShuffleMode(
                            shuffleMode.value?.let {

                                when (it) {
                                    PlaybackStateCompat.SHUFFLE_MODE_NONE, PlaybackStateCompat.SHUFFLE_MODE_INVALID
                                     -> {

                                        PlaybackStateCompat.SHUFFLE_MODE_ALL

                                    }
                                    else -> PlaybackStateCompat.SHUFFLE_MODE_NONE
                                }

                            } ?: PlaybackStateCompat.SHUFFLE_MODE_NONE

                        )

                    }

                }

            }
            // Action 4 cycles the repeat mode through NONE, then ALL, then ONE, then back to NONE.
            4 -> {

                owner.run {

                    viewModel.connection.run {

                        transportControls.setRepeatMode(
                            (repeatMode.value ?: PlaybackStateCompat.REPEAT_MODE_NONE).let {

                                // Worked cases: ALL is at index 1 and gives (1+1)%3=2, which is
                                // ONE. ONE is at index 2 and gives 0, which is NONE. A null value
                                // becomes NONE and then steps to ALL.
                                val modes = listOf(
                                    PlaybackStateCompat.REPEAT_MODE_NONE,
                                    PlaybackStateCompat.REPEAT_MODE_ALL,
                                    PlaybackStateCompat.REPEAT_MODE_ONE).toIntArray()
                                // an unknown mode counts as the first one
                                modes[((if ( 0 <= modes.indexOf(it) ) modes.indexOf(it) else 0) + 1) % modes.size]

                            }
                        )

                    }

                }

            }
            5 -> {

                owner.run {

                    // Same picker as action 2, but it uses requireContext() as context and
                    // TimePickerCallback as the handler, with no check of
                    // TimerManager.countDownTimer.
                    MaterialDialog(requireContext())
                        .apply {
                            cancelable(false)
                            val instance = Calendar.getInstance()
                            // A new TimePickerCallback is made on each tap, while action 2 passes
                            // SleepTimerCallback as a single object reference.
                            timePicker(
                                GregorianCalendar(
                                    instance[Calendar.YEAR], instance[Calendar.MONTH],
                                    instance[Calendar.DAY_OF_MONTH], 0, 30),
                                timeCallback = TimePickerCallback()
                            )
                            title(text = "How long?")
                        }
                        .show()

                }

            }
            // Action 6 leaves the choice between play and pause to viewModel.togglePlayPause.
            6 -> {

                owner.run {

                    viewModel.togglePlayPause()

                }

            }
            // Action 7 skips to the previous track.
            7 -> {

                owner.run {

                    viewModel.connection.run {

                        // transportControls is used only once current() is non-null.
                        if (current() != null) {

                            val controls = transportControls
                            // If there is no playback state value yet, the tap is ignored.
                            playbackState.value?.let {

                                // Acts only while buffering, playing or paused. Any other state
                                // ignores the tap. Branch 8 matches this except it calls
                                // skipToNext() instead of skipToPrevious().
                                if (
                                    it.state == PlaybackStateCompat.STATE_BUFFERING
                                    || it.state == PlaybackStateCompat.STATE_PLAYING
                                    || it.state == PlaybackStateCompat.STATE_PAUSED
                                ) {

                                    controls.skipToPrevious()

                                }

                            }

                        }

                    }

                }

            }
            // Action 8 skips to the next track.
            8 -> {

                owner.run {

                    viewModel.connection.run {

                        if (current() != null) {

                            val controls = transportControls
                            playbackState.value?.let {

                                if (
                                    it.state == PlaybackStateCompat.STATE_BUFFERING
                                    || it.state == PlaybackStateCompat.STATE_PLAYING
                                    || it.state == PlaybackStateCompat.STATE_PAUSED
                                ) {

                                    controls.skipToNext()

                                }

                            }

                        }

                    }

                }

            }
            // Action 9 shows or hides the queue list.
            9 -> {

                owner.run {

                    binding?.recycleView
                        ?.let {
                            // Both INVISIBLE and GONE become VISIBLE, and VISIBLE becomes GONE, so
                            // the hidden list takes no layout space.
                            it.visibility = if (it.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        }

                }

            }
            else -> {

                // Any action outside 0 to 9 toggles the favorite state of currentSong. Nothing
                // happens if binding, the icon or currentSong is null.
                owner.run {

                    binding?.imageViewFav?.let { view ->

                        currentSong?.let {

                            // If isFav is true, the track list is replaced with just this song.
                            // Otherwise the song is added. In both cases the icon is redrawn only
                            // in the write's callback.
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
