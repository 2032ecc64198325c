/*
 * Fills the rows of the player's queue list. Each QueueItem shows its title, duration, subtitle
 * and art, and the row whose id equals the now-playing MEDIA_ID gets the highlight color. The
 * now-playing value is read during binding, so the highlight moves only when rows are bound again.
 */
package app.music.player

import android.widget.ImageView

import app.music.QueueItem

import com.Musie.Musisimplemusicaudioplayer.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.android.uamp.NOTHING_PLAYING
import com.google.android.thecore.formatDuration

class PlaylistAdapter(private val player: PlayerFragment) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_adapter_r){

    /** The player's current song, set by PlayerFragment. */
    var currentSongProvider: () -> app.music.db.MediaItem? = { null }

    /**
     * item must be a QueueItem, because the cast below fails for any other type.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {

        player.run {

            (item as QueueItem).let { queueItem ->

                holder.setText(R.id.text_view_1, queueItem.title)
                (viewModel.connection.nowPlaying.value ?: NOTHING_PLAYING).let {

                    // Both branches set a color because holders are reused. Without the else
                    // branch, a recycled row could keep an old highlight.
                    if (it.getString("android.media.metadata.MEDIA_ID") == queueItem.id) {

                        holder.setTextColorRes(R.id.text_view_1, R.color.itemTextHighLight)

                    } else {

                        holder.setTextColorRes(R.id.text_view_1, R.color.itemTextNormal)

                    }

                }

                holder.setText(R.id.text_view_2, formatDuration(queueItem.duration))
                holder.setText(R.id.text_view_3, queueItem.subtitle())
                // The favorite and more icons are hidden on every row of this list.
                holder.setGone(R.id.image_view_fav, true)
                holder.setGone(R.id.image_view_more, true)

                holder.getView<ImageView>(R.id.image_view).let {

                    // Loads the item's art URI into the row image with Glide.
                    Glide.with(it)
                        .load(queueItem.artUri())
                        .into(it)

                }

            }

        }

    }
}
