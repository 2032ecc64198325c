/*
 * Binds media items to list rows, showing title, formatted duration and artist. It also registers
 * the image_view_more and image_view_fav icons as child click targets.
 */
package app.music.home

import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.localMedia.MediaItem
import com.google.android.thecore.formatDuration

class TrackAdapter(fragment: Fragment) : BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_adapter_r) {

    /**
     * Registering these ids lets the adapter's child-click listener fire for taps on the two icons
     * instead of the whole row.
     */
    init {
        addChildClickViewIds(R.id.image_view_more)
        addChildClickViewIds(R.id.image_view_fav)
    }

    /**
     * Uses the same formatDuration text as the info dialog, so both show the same value.
     */
    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        holder.setText(R.id.text_view_1, item.title)
        holder.setText(R.id.text_view_2, formatDuration(item.duration))
        holder.setText(R.id.text_view_3, item.artist)
    }
}
