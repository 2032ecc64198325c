/*
 * Shows one playlist's tracks in a swipe-to-refresh list and loads them page by page. The playlist
 * id comes from the "id" argument in onCreate, where the adapter is also built; the adapter
 * outlives the view, and onViewCreated attaches it and asks for the first page. requestPlaylist
 * sends a RequestSender through detailWorker and hands the answer to a PlaylistResponseHandler,
 * which reads the adapter and binding back from this fragment. Those fields are null before the
 * view exists and after it is destroyed, so every use goes through safe calls.
 */
package app.music.playlist2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.common.ConsentFragment
import app.music.databinding.FragmentHomeBinding
import com.example.android.uamp.forapp.PlaybackViewModel
import com.google.android.api3.ApiJson
import com.google.android.api3.RequestSender
import com.supporter.SupporterViewModel

class PlaylistDetailFragment : ConsentFragment() {
    // Both view models are scoped to the hosting activity
    val playbackViewModel: PlaybackViewModel by createViewModelLazy(
        PlaybackViewModel::class,
        ActivityViewModelStoreSupplier(this),
        ActivityCreationExtrasSupplier(null, this),
        AppContextSupplier(this),
    )

    val supporterViewModel: SupporterViewModel by createViewModelLazy(
        SupporterViewModel::class,
        FragmentViewModelStoreSupplier(this),
        FragmentCreationExtrasSupplier(null, this),
        ActivityViewModelFactorySupplier(this),
    )

    private var id: String? = null
    var adapter: SongAdapter? = null
    var pendingRequest: RequestSender? = null

    var binding: FragmentHomeBinding? = null

    private val detailWorker = PlDetailWorker()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // An id already held is kept; otherwise it is read from the arguments, and it stays null
        // if none was passed.
        id = id ?: arguments?.getString("id")
        val adapter =
            SongAdapter(this).apply {
                setOnItemClickListener(
                    DetailListeners(this@PlaylistDetailFragment)
                )
                setOnItemChildClickListener(DetailListeners(this@PlaylistDetailFragment))
                loadMoreModule.setOnLoadMoreListener(DetailListeners(this@PlaylistDetailFragment))
                loadMoreModule.isEnableLoadMore = true
            }
        this.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentHomeBinding.inflate(inflater, group, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding?.swipeRefreshLayout?.setOnRefreshListener(
            DetailListeners(this),
        )
        binding?.recycleView?.let { recycleView ->
            recycleView.layoutManager =
                LinearLayoutManager(requireContext())
            recycleView.adapter = adapter
        }
        // Each new view starts again from the first page, since a null response means there is no
        // previous page.
        requestPlaylist(null)
    }

    override fun onDestroyView() {
        pendingRequest?.cancel()
        // The adapter lives past the view, so it is detached to let the old RecyclerView be
        // released; clearing binding makes later handler calls skip the view.
        binding?.recycleView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter?.removeEmptyView()
        // Requests tracked by the worker and by this fragment are both cancelled.
        detailWorker.lastRequest?.cancel()
        pendingRequest?.cancel()
        pendingRequest = null
        super.onDestroy()
    }

    // Loads the first page when `response` is null, otherwise the page after it
    fun requestPlaylist(response: PlaylistResponse?) {
        // Without a playlist id nothing is sent and the refresh spinner is not started.
        val id =
            this.id ?: return
        // Only one request is tracked at a time; the previous one is cancelled before a new
        // one starts.
        pendingRequest?.cancel()
        binding?.swipeRefreshLayout?.setRefreshing(true)
        val handler = PlaylistResponseHandler(this, response)
        val request =
            RequestSender(
                detailWorker,
                ApiJson.params(PlaylistQueryInitializer(id)),
                response,
                false,
            )
        request.send(handler)
        pendingRequest = request
    }
}
