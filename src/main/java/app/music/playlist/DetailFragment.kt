/*
 * Shows the tracks of one playlist, chosen by the "id" argument, in a pull-to-refresh list with an
 * options menu. The TrackAdapter is made once in onCreate and kept across view recreation, while
 * the view binding lives only between onCreateView and onDestroyView. Loading goes through
 * PlaylistDatabase.updatePlaylist with a DetailDataUpdater, both when the view is created and on
 * each refresh. DetailListener handles those refreshes and the row taps, reading binding,
 * playlistId, playlist and the two activity-scoped view models from this fragment.
 */
package app.music.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.db.PlaylistRecord
import app.music.db.PlaylistDatabase
import app.music.databinding.FragmentFavBinding
import com.example.android.uamp.forapp.PlaybackViewModel
import com.supporter.SupporterViewModel

class DetailFragment : androidx.fragment.app.Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every later access goes through a
     * safe call.
     */
    var binding: FragmentFavBinding? = null

    var adapter: TrackAdapter? = null

    /**
     * Read from the "id" argument in onCreate, and stays 0 when there are no arguments.
     */
    var playlistId = 0L

    /**
     * Starts as null, and DetailListener passes it with the tapped track to
     * MediaItemHelper.showInterstitialThenPlay.
     */
    var playlist: PlaylistRecord? = null

    val playbackViewModel: PlaybackViewModel by activityViewModels(
        factoryProducer = ViewModelFactoryProvider(this)
    )

    val supporterViewModel: SupporterViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentFavBinding.inflate(inflater, container, false).also { binding = it }
        return inflated.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding keeps the view tree and the
        // longer-lived adapter from holding each other.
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
        adapter = TrackAdapter(this).apply {
            // One listener class serves as both listeners because DetailListener implements both
            // adapter listener interfaces.
            setOnItemClickListener(DetailListener(this@DetailFragment))
            setOnItemChildClickListener(DetailListener(this@DetailFragment))
        }
        playlistId = arguments?.getLong("id") ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            swipeRefreshLayout.setOnRefreshListener(
                DetailListener(this@DetailFragment)
            )
            recycleView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@DetailFragment.adapter
            }
        }
        // Tied to viewLifecycleOwner, so the menu is shown only while the view is resumed and goes
        // away with the view.
        requireActivity().addMenuProvider(
            DetailMenuProvider(this),
            viewLifecycleOwner, Lifecycle.State.RESUMED
        )
        // The spinner goes on before the load starts, the same two steps DetailListener.onRefresh
        // repeats on each pull.
        binding?.swipeRefreshLayout?.isRefreshing = true
        PlaylistDatabase.updatePlaylist(playlistId, DetailDataUpdater(this))
    }
}
