package app.music.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.localMedia.MediaItem

class AdapterRemoveCallback(private val adapter: BaseQuickAdapter<MediaItem, BaseViewHolder>, private val position: Int) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        // The row goes only when the delete went through.
        if (success) adapter.removeAt(position)
    }
}
