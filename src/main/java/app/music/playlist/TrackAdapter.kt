package app.music.playlist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.music.db.MediaItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TrackAdapter(fragment: DetailFragment) :
    com.chad.library.adapter.base.d<MediaItem, BaseViewHolder>(R.layout.item_adapter_r) {

    init {
        // Both child views are registered for child clicks; DetailListener.d tells them apart by
        // the "FAV" tag.
        c(R.id.image_view_more)
        c(R.id.image_view_fav)
    }

    /**
     * Each row shows the title, the duration formatted by w.N, the description and a thumbnail
     * loaded by URL.
     */
    override fun e(holder: BaseViewHolder, item: MediaItem) {
        holder.run {
            setText(R.id.text_view_1, item.title)
            setText(R.id.text_view_2, com.google.android.play.core.integrity.w.N(item.duration))
            setText(R.id.text_view_3, item.description)

            getView<ImageView>(R.id.image_view).run {
                com.bumptech.glide.e.a(this)
                    .j(Drawable::class.java)
                    .G(item.thumbUrl)
                    .D(this)
            }
        }
    }
}
