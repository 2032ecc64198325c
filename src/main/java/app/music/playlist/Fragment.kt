/*
 * Shows the saved playlists in a pull-to-refresh list, with four action views and an empty-state
 * layout when there are none. The PlaylistAdapter is made once in onCreate and outlives the view,
 * while the binding lives only between onCreateView and onDestroyView. Loading runs as
 * LoadPlaylists on PlaylistDatabase.scope and hands results to FragmentListUpdater. It starts when
 * the view is created and again on every refresh through PlaylistItemListener.
 */
package app.music.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.databinding.FragmentPlaylistsBinding
import app.music.db.LoadPlaylists
import app.music.db.PlaylistDatabase
import com.Musie.Musisimplemusicaudioplayer.R
import kotlinx.coroutines.launch

class Fragment : androidx.fragment.app.Fragment() {

    /**
     * Non-null only while the view exists, so every use goes through a safe call.
     */
    var binding: FragmentPlaylistsBinding? = null

    var adapter: PlaylistAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentPlaylistsBinding.inflate(inflater, container, false).also {
            binding = it
        }
        return inflated.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before the binding is dropped keeps the adapter, which lives on
        // until onDestroy, from holding the old view.
        binding?.recycleView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter?.removeEmptyView()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One listener class serves as both listeners, so item clicks and child clicks share the same
        // handler type.
        adapter = PlaylistAdapter(this).apply {
            setOnItemClickListener(PlaylistItemListener(this@Fragment))
            setOnItemChildClickListener(PlaylistItemListener(this@Fragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            swipeRefreshLayout.setOnRefreshListener(
                PlaylistItemListener(this@Fragment)
            )
            recycleView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@Fragment.adapter
                // The empty view is set again each time the view is created, because onDestroy
                // removes it.
                this@Fragment.adapter?.setEmptyView(R.layout.empty_view_playlists)
            }
            // The numbers 0 to 3 tell one PlaylistActionClickListener class which of the four
            // views was tapped: 0 is viewPlaylist, 1 is viewFav, 2 is viewRecent and 3 is
            // buttonAdd.
            viewPlaylist.setOnClickListener(
                PlaylistActionClickListener(this@Fragment, 0)
            )
            viewFav.setOnClickListener(
                PlaylistActionClickListener(this@Fragment, 1)
            )
            viewRecent.setOnClickListener(
                PlaylistActionClickListener(this@Fragment, 2)
            )
            buttonAdd.setOnClickListener(
                PlaylistActionClickListener(this@Fragment, 3)
            )
        }
        refreshPlaylists()
    }

    /**
     * Public so that listeners can reload the list. It shows the spinner first, then runs the
     * query off the caller's thread.
     */
    fun refreshPlaylists() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        // Starts the playlist query on the database's coroutine scope
        PlaylistDatabase.scope.launch {
            // The false flag and FragmentListUpdater are passed through unchanged to
            // LoadPlaylists, which handles the query result.
            LoadPlaylists(false, FragmentListUpdater(this@Fragment))
        }
    }
}
