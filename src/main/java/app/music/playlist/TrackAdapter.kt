package app.music.playlist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.music.db.MediaItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TrackAdapter(fragment: DetailFragment) :
    com.chad.library.adapter.base.BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_adapter_r) {

    init {
        // Both child views are registered for child clicks; DetailListener.onItemChildClick tells
        // them apart by the "FAV" tag.
        addChildClickViewIds(R.id.image_view_more)
        addChildClickViewIds(R.id.image_view_fav)
    }

    /**
     * Each row shows the title, the duration formatted by formatDuration, the description and a
     * thumbnail loaded by URL.
     */
    override fun convert(holder: BaseViewHolder, item: MediaItem) {
        holder.run {
            setText(R.id.text_view_1, item.title)
            setText(R.id.text_view_2, com.google.android.thecore.formatDuration(item.duration))
            setText(R.id.text_view_3, item.description)
            // The heart shows whether the track is in My Favorites.
            app.music.MediaItemHelper.setItemImage(item, getView(R.id.image_view_fav))

            getView<ImageView>(R.id.image_view).run {
                com.bumptech.glide.Glide.with(this)
                    .`as`(Drawable::class.java)
                    .load(item.thumbUrl)
                    .into(this)
            }
        }
    }
}
