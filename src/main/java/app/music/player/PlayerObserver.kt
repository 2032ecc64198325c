package app.music.player

import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.Observer

import com.Musie.Musisimplemusicaudioplayer.R
import com.google.android.thecore.PermissionHelper
import com.google.android.thecore.PermissionResult

/**
 * One observer for three sources. type picks how value is read: 0 is a repeat mode, 1 is a
 * shuffle mode, any other value is a nullable pair handled on a PermissionHelper target.
 */
class PlayerObserver(private val target: Any, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (type) {
            0 -> {

                target as PlayerFragment

                target.run {

                    binding?.imageViewRp?.setImageResource(
                        when (value as Int) {
                            PlaybackStateCompat.REPEAT_MODE_ONE -> R.drawable.ic_repeat_one
                            PlaybackStateCompat.REPEAT_MODE_ALL -> R.drawable.ic_repeat_all
                            PlaybackStateCompat.REPEAT_MODE_NONE -> R.drawable.ic_repeat
                            else -> R.drawable.ic_repeat
                        }
                    )
                }
            }
            1 -> {

                target as PlayerFragment

                target.run {

                    binding?.imageViewShuffle?.setImageResource(
                        when (value as Int) {
                            // Only shuffle NONE and INVALID (0 and -1) show the plain shuffle icon.
                            PlaybackStateCompat.SHUFFLE_MODE_NONE, PlaybackStateCompat.SHUFFLE_MODE_INVALID
                            -> R.drawable.ic_shuffle
                            else -> R.drawable.ic_shuffle_y
                        }
                    )
                }

            }
            else -> {

                target as PermissionHelper
                (value as Pair<*, *>?)?.let {

                    // Only code COMPLETED is handled. A null pair or any other code is ignored.
                    when ((it.first as Number).toInt()) {

                        PermissionResult.COMPLETED -> {

                            val error = it.second as Exception?
                            if (error != null) {

                                // A non-null exception goes to onResult wrapped with code DENIED.
                                // A null one calls onGranted instead.
                                target.onResult?.invoke(PermissionResult(PermissionResult.DENIED, error.message, error))

                            } else {

                                target.onGranted?.invoke()

                            }

                        }
                    }

                }

            }
        }

    }

}
