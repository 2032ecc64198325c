/*
 * Binds each PlaylistRecord to a row showing its name, a track count and the first track's
 * thumbnail, and registers view_more for child clicks.
 */
package app.music.playlist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.music.db.PlaylistRecord
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlaylistAdapter(fragment: Fragment) :
    com.chad.library.adapter.base.BaseQuickAdapter<PlaylistRecord, BaseViewHolder>(R.layout.item_adapter_p) {

    init {
        addChildClickViewIds(R.id.view_more)
    }

    override fun convert(holder: BaseViewHolder, item: PlaylistRecord) {
        holder.setText(R.id.text_view, item.name)
        val size = item.tracks.size
        // Only a count above 1 takes the plural: 3 tracks give "3 tracks", while 1 or 0 give "1
        // track" or "0 track".
        holder.setText(
            R.id.text_view_subtitle, "$size"
                    + " ${if (size > 1) "tracks" else "track"}"
        )
        val view = holder.getView<ImageView>(R.id.image_view)
        // The image is cleared first so that a recycled row with no thumbnail does not keep the
        // previous playlist's image.
        view.setImageResource(0)
        item.tracks.firstOrNull()?.thumbUrl?.let { thumbUrl ->
            com.bumptech.glide.Glide.with(view).`as`(Drawable::class.java)
                .load(thumbUrl).into(view)
        }
    }
}
