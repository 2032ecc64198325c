/*
 * A home screen listing tracks, where the adapter outlives view recreation but the binding lives
 * only from onCreateView to onDestroyView. Every refresh path goes through startRefresh: resuming
 * with permissions granted, swiping, or tapping the empty view. startRefresh shows the spinner,
 * then asks permissionChecker for permissions before ReloadTracksAction loads tracks. HomeListener
 * instances bound to this fragment handle item taps, child taps and swipes.
 */
package app.music.home

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.databinding.FragmentHomeBinding
import com.Musie.Musisimplemusicaudioplayer.R
import com.example.android.uamp.forapp.PlaybackViewModel
import com.google.android.localMedia.LocalMediaViewModel
import com.google.android.localMedia.MediaLibrary
import com.google.android.thecore.PermissionHelper
import com.google.android.thecore.UiThread

class Fragment:androidx.fragment.app.Fragment() {
    companion object

    var binding:FragmentHomeBinding?=null;
    var adapter:TrackAdapter?=null;
    /**
     * Scoped to the host activity, so other fragments of the same activity share this playback
     * model.
     */
    val viewModel: PlaybackViewModel by activityViewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    };
    /**
     * Without by, this holds the Lazy itself, and the model is created only when its value is
     * read.
     */
    val mediaViewModel = activityViewModels<LocalMediaViewModel>();
    val  mediaSource = MediaLibrary();
    private val permissionChecker  = PermissionHelper(MediaLibrary.PERMISSIONS,PermissionRequestDialog(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so its data survives view recreation
        // until onDestroy releases it.
        adapter = TrackAdapter(this).apply {
            setOnItemClickListener(HomeListener(this@Fragment));
            setOnItemChildClickListener(HomeListener(this@Fragment));
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentHomeBinding.inflate(inflater,container,false);
        return  this.binding!!.root;
    }

    override fun onResume() {
        super.onResume()
        // Refresh only once every required permission is granted.
        for (permission in this.permissionChecker.permissions){
            val currentPermissionState = androidx.core.content.ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            )
            if ( currentPermissionState != PackageManager.PERMISSION_GRANTED) {
                return

            }
        }

        startRefresh()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding?.swipeRefreshLayout?.setOnRefreshListener(HomeListener(this));
        this.binding?.recycleView?.let {
            it.layoutManager = LinearLayoutManager(this.requireContext())
            it.adapter = adapter;
        }


        adapter?.run {
            setEmptyView(R.layout.home_empty_view);
        }
        // emptyLayout is read after setEmptyView, so the listener attaches to the layout just set,
        // and tapping it calls startRefresh.
        adapter?.emptyLayout?.apply {
            setOnClickListener(ClickDispatcher(this@Fragment,0));
        }

    }
    fun startRefresh(){
        binding?.swipeRefreshLayout?.isRefreshing = true;
        // After 300 ms the permission request runs; ReloadTracksAction runs on grant, and
        // PermissionResultHandler receives the outcome.
        UiThread.handler().postDelayed({ permissionChecker.request(requireActivity(), onGranted = ReloadTracksAction(this), onResult = PermissionResultHandler(this)) },300);

    }
    override fun onDestroyView() {
        // Detach the empty view and the adapter first, so the retained adapter keeps no views from
        // the destroyed layout.
        adapter?.removeEmptyView();
        binding?.recycleView?.adapter = null;
        // A new binding comes with the next view; the destroyed one is not kept.
        binding = null;
        super.onDestroyView()
    }

    override fun onDestroy() {
        adapter = null;
        super.onDestroy()
    }

}
