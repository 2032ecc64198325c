package app.music.playlist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.music.db.PlaylistRecord
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlaylistAdapter(fragment: Fragment) :
    com.chad.library.adapter.base.d<PlaylistRecord, BaseViewHolder>(R.layout.item_adapter_p) {

    init {
        c(R.id.view_more)
    }

    /**
     * Each row shows the playlist name, its track count, and the thumbnail of its first track, if
     * there is one.
     */
    override fun e(holder: BaseViewHolder, item: PlaylistRecord) {
        holder.setText(R.id.text_view, item.name)
        val size = item.items.size
        holder.setText(
            R.id.text_view_subtitle, "$size"
                    + " ${if (size > 1) "tracks" else "track"}"
        )
        val view = holder.getView<ImageView>(R.id.image_view)
        // Clears the image first, so a recycled row whose playlist has no thumbnail does not keep
        // the previous row's image.
        view.setImageResource(0)
        item.items.firstOrNull()?.thumbUrl?.let { thumbUrl ->
            com.bumptech.glide.e.a(view).j(Drawable::class.java)
                .G(thumbUrl).D(view)
        }
    }
}
