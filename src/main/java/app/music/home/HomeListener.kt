/*
 * Handles the home list's item taps, child taps and swipe refreshes for one Fragment. A swipe
 * calls startRefresh. A child tap opens a bottom sheet with Delete, Share and Info entries, and
 * the choice goes to TrackOptionsClickListener. A plain tap plays the whole list from the tapped
 * position. Both tap handlers return early once the fragment's activity is no longer alive.
 */
package app.music.home

import android.view.View
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.music.PlaybackItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cocosw.bottomsheet.BottomSheet
import com.google.android.api3.downloader.DownloadCache
import com.google.android.thecore.ContextChecker
import com.google.android.thecore.ResourceUtils

class HomeListener(private val fragment: Fragment) : OnItemClickListener,
    OnItemChildClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.startRefresh();
    }
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ctx = ContextChecker.activityIfAlive(fragment) ?:return;
        (adapter as TrackAdapter).data[position].apply {
            val bottomSheet =  BottomSheet.Builder(ctx, R.style.BottomSheet_StyleDialog);
            // If ResourceUtils returns null for any icon, the !! throws before the sheet is shown.
            bottomSheet.sheet(0,ResourceUtils.getDrawable(R.drawable.ic_trash)!!,"Delete");
            bottomSheet.sheet(1,ResourceUtils.getDrawable(R.drawable.ic_up_next)!!,"Share");
            bottomSheet.sheet(2,ResourceUtils.getDrawable(R.drawable.ic_info)!!,"Info");
            bottomSheet.listener(TrackOptionsClickListener(fragment, this, ctx, adapter, position));
            val sheet =  bottomSheet.build();
            sheet.show();

        }
    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ContextChecker.activityIfAlive(fragment) ?:return;
        // Prefer an already downloaded copy of the track over its original source.
        fragment.viewModel.playFromList(position,(adapter as TrackAdapter).data.map {
            // The cache check runs per track at click time, so an item gets a local file Uri only
            // if its file exists at that moment.
            PlaybackItem(it,DownloadCache.fileFor(it.mediaId.toString()).takeIf { file -> file.exists() }?.toUri()?:it.getUri())
        })
    }
}
