/*
 * The search tab. onCreate builds the result adapter, which lives across view rebuilds, with
 * SearchEventListener for taps and load-more. onViewCreated attaches the adapter, shows the
 * trending area and wires the search bar. Each query change cancels the previous suggestion work
 * and launches a new coroutine. A tapped suggestion or the search key goes through search, which
 * stores keyword and calls loadResults; SearchPageCallback then fills the adapter and reads
 * keyword, adapter and binding back from this fragment. binding is null outside the view's life,
 * so every view access goes through a null check.
 */
package app.music.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.CountryStore
import app.music.common.ConsentFragment
import app.music.databinding.FragmentSBinding
import app.music.playlist2.PlaylistDetailFragment
import com.Musie.Musisimplemusicaudioplayer.R
import com.arlib.floatingsearchview.FloatingSearchView
import com.example.android.uamp.forapp.PlaybackViewModel
import com.google.android.api3.ApiJson
import com.google.android.api3.RequestSender
import com.supporter.SupporterViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The search tab: search history and online suggestions in the search bar, the result pages
 * below it, and the current country's trending playlist while no search is shown.
 */
class Fragment : ConsentFragment() {

    /**
     * Non-null only from onCreateView to onDestroyView. Callbacks that arrive later read it with
     * ?. and leave the views alone.
     */
    var binding: FragmentSBinding? = null

    /** Created once in onCreate and kept while the view is rebuilt, so the results survive it. */
    var adapter: SearchResultAdapter? = null

    /** The submitted query; a blank one shows the trending playlist instead of results. */
    var keyword = ""

    /** The results request in flight or last answered; its response is the next page's cursor. */
    var searchRequest: RequestSender? = null

    /**
     * The online suggestion request; it is cancelled on each query change and in onDestroyView.
     */
    var suggestRequest: RequestSender? = null

    val suggestEndPoint = SGEndPoint()

    /**
     * One instance is reused for every results page that loadResults requests.
     */
    val searchEndPoint = SearchEndPoint()

    /** The activity's playback view model, read as `.value` by the row actions. */
    val playbackViewModel = createViewModelLazy(
        PlaybackViewModel::class,
        ActivityViewModelStoreLambda(this),
        ActivityCreationExtrasLambda(null, this),
        { AppContextProvider(this)() as ViewModelProvider.Factory },
    )

    /** Whether an interstitial may come before a row action. */
    val supporter = createViewModelLazy(
        SupporterViewModel::class,
        ActivityViewModelStoreSupplier(this),
        ActivityCreationExtrasSupplier(null, this),
        ActivityViewModelFactoryProvider(this),
    )

    /** The suggestion lookup of the latest query change; a newer change cancels it. */
    private var suggestJob: Job? = null

    /** Registered while the search bar has focus: back clears the focus first. */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SearchResultAdapter(this).apply {
            // One listener class serves row taps, taps on a row's child views and the load-more
            // footer; each registration gets its own instance.
            setOnItemClickListener(SearchEventListener(this@Fragment))
            setOnItemChildClickListener(SearchEventListener(this@Fragment))
            loadMoreModule.setOnLoadMoreListener(SearchEventListener(this@Fragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflate with attachToRoot false, because the fragment manager adds the returned root to
        // the container itself.
        val binding = FragmentSBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.swipeRefreshLayout.setOnRefreshListener(SearchEventListener(this))
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        // Reattaches the adapter kept since onCreate, so a rebuilt view shows the earlier results
        // at once.
        binding.recycleView.adapter = adapter
        // SearchPageCallback writes its "No results" text into this layout.
        adapter?.setEmptyView(R.layout.search_empty_view)
        // keyword is a field and survives the rebuild. After a search for "jazz", the rebuilt view
        // keeps the trending area hidden.
        showTrending()
        wireSearchBar(binding.floatingSearchView)
    }

    /**
     * The trending area is drawn over the results, so it is shown only while there is no query.
     * It names the current country and hosts that country's trending playlist.
     */
    private fun showTrending() {
        val binding = binding ?: return
        binding.trendingView.isVisible = keyword.isBlank()
        val country = CountryStore.getCurrentCountry()
        binding.trendingTextView.text = country.name
        // A country picked in the settings meanwhile replaces the playlist shown before.
        val shown = childFragmentManager.findFragmentById(R.id.fragment_container)
        // With country id A already shown and A still current, nothing is replaced and the child
        // keeps its state. If the current id is now B, a new PlaylistDetailFragment for B takes
        // the container.
        if (shown?.arguments?.getString("id") != country.id) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, PlaylistDetailFragment().apply {
                    arguments = bundleOf("id" to country.id)
                })
                .commit()
        }
    }

    private fun wireSearchBar(searchView: FloatingSearchView) {
        // A tapped suggestion is put in the bar and the focus is cleared, as after the search key.
        searchView.setDismissFocusOnItemSelection(true)
        // The focus callbacks keep at most one back callback registered: each focus removes the
        // old one before adding the next.
        searchView.setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
            override fun onFocus() {
                suggestJob?.cancel()
                // The job runs in the view's lifecycleScope, so it is cancelled when the view is
                // destroyed.
                suggestJob = viewLifecycleOwner.lifecycleScope.launch(block = InitSuggestionsCoroutine(searchView))
                backCallback?.remove()
                // Registered with viewLifecycleOwner, so the dispatcher also drops it when the
                // view is destroyed.
                backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    BackPressCallback(searchView)(this)
                }
            }

            override fun onFocusCleared() {
                // Once focus is gone, back goes to the normal handling again.
                backCallback?.remove()
                backCallback = null
            }
        })
        searchView.setOnQueryChangeListener { _, newQuery ->
            // Only the latest text gets suggestions.
            suggestJob?.cancel()
            suggestRequest?.cancel()
            // The spinner shows only for non-blank text. Blank text hides it at once and launches
            // LoadSuggestionsCoroutine instead of SearchQueryCoroutine.
            suggestJob = if (newQuery.isNullOrBlank()) {
                searchView.hideProgress()
                viewLifecycleOwner.lifecycleScope.launch(block = LoadSuggestionsCoroutine(searchView))
            } else {
                // SearchResultCallback hides the progress when the online suggestions answer.
                searchView.showProgress()
                viewLifecycleOwner.lifecycleScope.launch(block = SearchQueryCoroutine(newQuery, searchView, this))
            }
        }
        searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: com.arlib.floatingsearchview.suggestions.model.SearchSuggestion) {
                // A tapped suggestion's body text becomes the query, just like typed text.
                search(searchSuggestion.body)
            }

            override fun onSearchAction(currentQuery: String?) {
                // A null query becomes empty; search then shows the trending area and loadResults
                // sends nothing.
                search(currentQuery.orEmpty())
            }
        })
    }

    private fun search(text: String) {
        // Trimmed, so "  jazz " is searched and stored as "jazz"; whitespace alone counts as
        // blank.
        keyword = text.trim()
        // Clearing focus also fires onFocusCleared, which removes the back callback.
        binding?.floatingSearchView?.clearSearchFocus()
        binding?.trendingView?.isVisible = keyword.isBlank()
        // A null cursor asks for the first page, which replaces the list.
        loadResults(null)
    }

    /** Loads the first page for the keyword when cursor is null, else the page after cursor. */
    fun loadResults(cursor: SearchResponse?) {
        // A blank keyword, for example on pull-to-refresh with no search, only stops the spinner;
        // nothing is requested.
        if (keyword.isBlank()) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            return
        }
        // Only the first page uses the pull spinner; later pages use the adapter's load-more
        // footer.
        if (cursor == null) binding?.swipeRefreshLayout?.isRefreshing = true
        searchRequest?.cancel()
        // The callback captures cursor and keyword as they are now, so it knows whether to replace
        // or append and which query it answered.
        searchRequest = searchEndPoint.request(ApiJson.params(QueryArgBinderAlt(keyword)), cursor, false).also {
            it.send(SearchPageCallback(this, cursor, keyword))
        }
    }

    /** Runs a row action once the user has consented. */
    fun launchTask(block: suspend () -> Unit) = runWithConsent(block)

    /**
     * Suggestion work is tied to the view and is stopped here. The results request is cancelled
     * only in onDestroy, and its callback reaches the views only through binding, which is null by
     * then.
     */
    override fun onDestroyView() {
        suggestJob?.cancel()
        suggestRequest?.cancel()
        // The dispatcher already drops the callback with the view's lifecycle; this only forgets
        // the reference.
        backCallback = null
        // The adapter stays for the next view; only the destroyed RecyclerView lets go of it.
        binding?.recycleView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The results request ends with the fragment itself, not with its view.
        searchRequest?.cancel()
        adapter?.removeEmptyView()
        super.onDestroy()
    }
}
