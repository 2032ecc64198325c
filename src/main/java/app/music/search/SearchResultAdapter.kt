/*
 * Binds each search result row to the item layout: title, formatted duration, description,
 * favorite icon, and a thumbnail loaded by Glide. It registers two child views for child-click
 * events. It also supplies a BaseLoadMoreModule so the list can request further pages.
 */
package app.music.search

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.music.db.MediaItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchResultAdapter(fragment: Fragment) :
    com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_adapter_r),
    com.chad.library.adapter.base.module.LoadMoreModule {
    init {
        // Taps on these two ids reach OnItemChildClickListener instead of the click handler for
        // the whole row.
        addChildClickViewIds(R.id.image_view_more)
        addChildClickViewIds(R.id.image_view_fav)
    }

    override fun addLoadMoreModule(baseQuickAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>): com.chad.library.adapter.base.module.BaseLoadMoreModule =
        com.chad.library.adapter.base.module.BaseLoadMoreModule(baseQuickAdapter)

    override fun convert(helper: BaseViewHolder, row: Any) {
        // Rows are typed Any, so any row that isn't a MediaItem throws here.
        val item = row as MediaItem
        helper.setText(R.id.text_view_1, item.title)
        helper.setText(R.id.text_view_2, com.google.android.thecore.formatDuration(item.duration))
        helper.setText(R.id.text_view_3, item.description)
        // The heart shows whether the track is in My Favorites.
        app.music.MediaItemHelper.setItemImage(item, helper.getView(R.id.image_view_fav))
        val view = helper.getView<ImageView>(R.id.image_view)
        // Glide ties the load to the view's lifecycle, and into replaces any earlier request on
        // this recycled view, so a reused row doesn't show an old thumbnail.
        com.bumptech.glide.Glide.with(view)
            .`as`(Drawable::class.java)
            .load(item.thumbUrl)
            .into(view)
    }
}
