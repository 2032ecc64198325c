package app.music.search

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.music.db.MediaItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SearchResultAdapter(context: Fragment) :
    com.chad.library.adapter.base.d(R.layout.item_adapter_r),
    com.chad.library.adapter.base.module.c {
    /**
     * Both icon ids are registered in the constructor, before any row is bound.
     */
    init {
        c(R.id.image_view_more)
        c(R.id.image_view_fav)
    }

    override fun b(baseQuickAdapter: com.chad.library.adapter.base.d): com.chad.library.adapter.base.module.b =
        com.chad.library.adapter.base.module.b(baseQuickAdapter)

    /**
     * Each row must be a MediaItem; any other type fails the cast.
     */
    override fun e(helper: BaseViewHolder, any: Any) {
        val item = any as MediaItem
        helper.setText(R.id.text_view_1, item.title)
        helper.setText(R.id.text_view_2, com.google.android.play.core.integrity.w.N(item.duration))
        helper.setText(R.id.text_view_3, item.description)
        val view = helper.getView<ImageView>(R.id.image_view)
        // The thumbnail request targets the row's own ImageView, so each bind starts from that
        // view.
        com.bumptech.glide.e.a(view)
            .j(Drawable::class.java)
            .G(item.thumbUrl)
            .D(view)
    }
}
