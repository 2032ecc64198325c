/*
 * Main screen on top of BaseActivity, which asks it for the binding, nav controller, bottom bar,
 * toolbar and top-level destinations. onCreate registers the activity-result launchers, wires the
 * mini-player views to MainClickListener and feeds playback status to MiniPlayerUpdater. It also
 * builds the storage and contacts permission helpers from lists that depend on the API level. Each
 * resume attaches a RatingPromptHandler to the play queue, and each pause detaches it.
 */
package app.music

import android.Manifest.permission
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.music.databinding.ActivityMainBinding
import app.music.player.PlayerLauncher
import com.Musie.Musisimplemusicaudioplayer.R
import com.example.android.uamp.PlayQueue
import com.example.android.uamp.forapp.PlaybackViewModel
import com.example.android.uamp.forapp.ViewModelInjector
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.thecore.PermissionHelper
import com.supporter.BaseActivity
import kotlin.jvm.internal.Ref

class MainActivity : BaseActivity() {
    private val localMediaViewModel: com.google.android.localMedia.LocalMediaViewModel by viewModels()
    /**
     * This is a Lazy holder built with ViewModelInjector's factory. Callers read .value, which
     * creates the view model on first access.
     */
    val forAppViewModel = viewModels<PlaybackViewModel> { ViewModelInjector.provideFactory(this) }
    override fun workerId() = WorkerId
    /**
     * Casts the base class's viewBinding, so reading it before the binding exists throws.
     */
    val binding
        get() = viewBinding!! as ActivityMainBinding
    override fun createBinding(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
    override fun finishSetUp() {

    }
    /**
     * Looks the controller up on the nav_host_fragment view, so it only works once the layout has
     * been set.
     */
    override fun navController()
            :NavController =  findNavController( R.id.nav_host_fragment)

    override fun bottomNavigationView() : BottomNavigationView {
        return binding.navView
    }

    override fun toolbar(): Toolbar {
        return binding.theToolbar
    }

    override fun topLevelDestinations(): Set<Int> {
        return setOf(
                R.id.navigation_library, R.id.navigation_search,
                R.id.navigation_playlist, R.id.navigation_settings
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val localMedia = localMediaViewModel
        // Activity-result launchers must be registered before the activity is started, hence
        // onCreate. Each result goes to whatever pendingAction the view model holds at that moment
        // and is dropped when it holds none.
        localMedia.activityResultLauncher = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                { res -> localMedia.pendingAction?.invoke(res) }
        )
        // All three mini-player views share one listener class and differ only by the code passed:
        // 0, 1 or 2.
        binding.imageViewMiniClose.setOnClickListener(
                MainClickListener(this@MainActivity,0))
        binding.imageViewMiniPlayPause.setOnClickListener(
                MainClickListener(this@MainActivity,1))
        binding.viewMini.setOnClickListener(
                MainClickListener(this@MainActivity,2))
        // The observer is bound to this activity's lifecycle, and onDestroy also removes it
        // explicitly.
        forAppViewModel.value.playbackStatus.observe(this, MiniPlayerUpdater(this))
        permissions().launcher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                permissions()::onPermissionsResult
        )
        // From Android 13 (TIRAMISU) media access uses the granular READ_MEDIA_AUDIO and
        // READ_MEDIA_VIDEO permissions. Older versions ask for external storage read and write
        // instead.
        permissions().storagePermission = PermissionHelper(
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arrayOf(
                            permission.READ_MEDIA_AUDIO,permission.READ_MEDIA_VIDEO
                    ) else arrayOf(
                        permission.WRITE_EXTERNAL_STORAGE,permission.READ_EXTERNAL_STORAGE
        ),RingtonePermissionDialog(this)
        )
        // Uses the same API split as the storage helper, with READ_CONTACTS and WRITE_CONTACTS
        // added to both lists, and PermissionDialogHandler in place of RingtonePermissionDialog.
        permissions().contactsPermission = PermissionHelper(
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    arrayOf(
                            permission.READ_MEDIA_AUDIO,
                            permission.READ_MEDIA_VIDEO,
                            permission.READ_CONTACTS,
                            permission.WRITE_CONTACTS,
                    ) else arrayOf(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE ,
                    permission.READ_CONTACTS,
                    permission.WRITE_CONTACTS,
        ),PermissionDialogHandler(this)
        )
    }
    override fun setUp() {

    }

    override fun onDestroy() {
        // Drops every playbackStatus observer owned by this activity, including the
        // MiniPlayerUpdater added in onCreate.
        forAppViewModel.value.playbackStatus.removeObservers(this)
        super.onDestroy()
    }

    override fun onPause() {
        // Removes every PlayQueue.queue observer owned by this activity, so the one added in onResume never
        // piles up across resumes.
        PlayQueue.queue.removeObservers(this)
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        // LiveData.observe hands the current value to a new observer once the owner is active.
        // skipReplay records beforehand whether that value already has a non-null first element.
        // It is passed as a mutable Ref, so RatingPromptHandler can read and update the same flag.
        val skipReplay = Ref.BooleanRef()
        skipReplay.element = PlayQueue.queue.value?.first != null
        PlayQueue.queue.observe(this,RatingPromptHandler(this,skipReplay))
    }
    /** Opens the full-screen player over this screen (see PlayerLauncher). */
    fun showPlayerDialog() = PlayerLauncher.show(supportFragmentManager)

    companion object{
        const val REQUEST_CODE: Int = 0
    }
}
