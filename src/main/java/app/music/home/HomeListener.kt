package app.music.home

import android.view.View
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.music.PlaybackItem
import com.Musie.Musisimplemusicaudioplayer.R
import com.cocosw.bottomsheet.k
import com.cocosw.bottomsheet.l
import com.google.android.api3.downloader.DownloadCache
import com.google.android.localMedia.MediaItem
import com.google.android.thecore.CoreApp
import com.google.android.thecore.FragmentHelper

/**
 * A single listener class for both adapter click interfaces and the swipe refresh callback of the
 * given fragment.
 */
class HomeListener(private val fragment: Fragment) : com.chad.library.adapter.base.listener.b,
    com.chad.library.adapter.base.listener.a,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.startRefresh();
    }
    override fun d(adapter: com.chad.library.adapter.base.d<*, *>, view: View, position: Int) {
        // Does nothing once the fragment has no activity.
        val ctx = FragmentHelper.activityOf(fragment) ?:return;
        ((adapter as TrackAdapter).b[position] as MediaItem).apply {
            val bottomSheet =  k(ctx, R.style.BottomSheet_StyleDialog);
            // Ids 0, 1 and 2 tag the Delete, Share and Info entries of the sheet.
            bottomSheet.a(0,CoreApp.drawable(R.drawable.ic_trash)!!,"Delete");
            bottomSheet.a(1,CoreApp.drawable(R.drawable.ic_up_next)!!,"Share");
            bottomSheet.a(2,CoreApp.drawable(R.drawable.ic_info)!!,"Info");
            bottomSheet.e = TrackOptionsClickListener(fragment, this, ctx, adapter, position);
            val sheet =  l(bottomSheet.a_4, bottomSheet.c);
            sheet.k = bottomSheet;
            sheet.show();

        }
    }
    override fun b(adapter: com.chad.library.adapter.base.d<*, *>, view: View, position: Int) {
        // Does nothing when the fragment is not attached to an activity.
        FragmentHelper.activityOf(fragment) ?:return;
        // Prefer an already downloaded copy of the track over its original source.
        fragment.viewModel.play(position,(adapter as TrackAdapter).b.map {
            // The whole list is handed over so playback starts at position within it. The cache
            // file is looked up by mediaId as a string.
            PlaybackItem((it as MediaItem),DownloadCache.fileFor(it.mediaId.toString()).takeIf { file -> file.exists() }?.toUri()?:it.getUri())
        })
    }
}
