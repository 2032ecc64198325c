/*
 * Binds each MediaItem to an item_adapter_r row: title, formatted duration, description, the
 * favorite icon set by MediaItemHelper, and a cross-faded Glide thumbnail. Load-more support comes
 * from LoadMoreModule.
 */
package app.music.playlist2

import android.widget.ImageView
import app.music.db.MediaItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.thecore.formatDuration

class SongAdapter(fragment: PlaylistDetailFragment): BaseQuickAdapter<MediaItem, BaseViewHolder>(R.layout.item_adapter_r, null),
    LoadMoreModule {
    init {
        // Registering these views sends their taps to the child-click listener, where
        // DetailListeners reads the FAV tag.
        addChildClickViewIds(R.id.image_view_more, R.id.image_view_fav)
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
        BaseLoadMoreModule(baseQuickAdapter)

    override fun convert(helper: BaseViewHolder, item: MediaItem) {
        helper.setText(R.id.text_view_1, item.title)
        helper.setText(R.id.text_view_2, formatDuration(item.duration))
        helper.setText(R.id.text_view_3, item.description)
        // The heart shows whether the track is in My Favorites.
        app.music.MediaItemHelper.setItemImage(item, helper.getView(R.id.image_view_fav))
        val imageView = helper.getView<ImageView>(R.id.image_view)
        // Glide ties the request to the view, so a recycled row's new load replaces the earlier
        // one.
        Glide.with(imageView)
            .asDrawable()
            .load(item.thumbUrl)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}
