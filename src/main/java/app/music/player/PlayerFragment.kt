/*
 * Shows the now-playing screen as a dialog. PlaybackViewModel and SupporterViewModel come from the
 * host activity's store, so they are shared with the activity. In onViewCreated, the view model's
 * metadata, status, position, repeat and shuffle LiveData, the play queue and the timer countdown
 * are tied to small observer classes that write into binding, adapter and currentQueueItem. The
 * controls get ControlClickListener instances told apart by an int code. The seek bar listener and
 * ProgressObserver share one isSeeking flag.
 */
package app.music.player

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.QueueItem
import app.music.databinding.FragmentNplayBinding
import com.Musie.Musisimplemusicaudioplayer.R
import com.example.android.uamp.PlayQueue
import com.example.android.uamp.ViewModelFactoryProducer
import com.example.android.uamp.defaultPlaybackState
import com.example.android.uamp.forapp.PlaybackViewModel
import com.example.android.uamp.timer.TimerManager
import com.google.android.thecore.UiThread
import com.supporter.SupporterViewModel
import kotlin.jvm.internal.Ref

class PlayerFragment : DialogFragment() {

  /**
   * Scoped to the activity's store but built through ViewModelFactoryProducer rather than the
   * activity's default factory.
   */
  val viewModel by ViewModelLazy(
    PlaybackViewModel::class,
    ActivityViewModelStoreProvider(this),
    ViewModelFactoryProducer(this),
  )

  /**
   * Passing null as the producer makes the activity's default creation extras apply.
   */
  private val sharedViewModel by createViewModelLazy(
    SupporterViewModel::class,
    ActivityViewModelStoreProvider(this),
    ActivityCreationExtrasProvider(null, this),
    ActivityViewModelFactoryProvider(this),
  )
  /** The shared SupporterViewModel, as ControlClickListener reads it. */
  val adProvider = lazy { sharedViewModel }

  /**
   * Set in onCreateView; read through binding, so every view access here and in the observers is
   * null-safe.
   */
  private var _binding: FragmentNplayBinding? = null
  /**
   * Posts the delayed thumbnail spin, here and in PlaybackStateObserver.
   */
  val handler = UiThread.handler()

  val binding get() = _binding

  override fun onPause() {
    super.onPause()
    // The spin stops while the screen is paused; onResume starts it again if playback is running.
    binding?.imageViewThumb?.clearAnimation()
  }

  override fun onResume() {
    super.onResume()
    // Before any state arrives, defaultPlaybackState is used, so the spin restarts only for a
    // playing or buffering state.
    val state =
      (viewModel.connection.playbackState.value ?: defaultPlaybackState).state
    when (state) {
      PlaybackStateCompat.STATE_PLAYING,
      PlaybackStateCompat.STATE_BUFFERING -> {
        handler.run {
          removeCallbacksAndMessages(null)
          postDelayed({ startThumbAnimation() }, 200)
        }
      }

      else -> binding?.imageViewThumb?.clearAnimation()
    }
  }

  var adapter: PlaylistAdapter? = null

  /**
   * Set by MediaMetadataObserver; stays null until a metadata update matches a queue item.
   */
  var currentQueueItem:QueueItem? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    adapter =
      PlaylistAdapter(
        this
      ).apply {
        // The adapter asks for the current song each time through this lambda, so it always reads
        // the latest currentQueueItem.
        currentSongProvider = { getCurrentSong() }
      }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return FragmentNplayBinding.inflate(inflater, container, false).also { _binding = it }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.mediaMetadata.observe(viewLifecycleOwner, LiveDataObserverAdapter(MediaMetadataObserver(this)))

    viewModel.playbackStatus.observe(viewLifecycleOwner, LiveDataObserverAdapter(
      PlaybackStateObserver(this)
    ))
    PlayQueue.queue.observe(
      viewLifecycleOwner,
      LiveDataObserverAdapter(QueueObserver(this))
    )

    // While isSeeking is set, position updates change only the elapsed-time text and leave the
    // slider alone; seekPosition goes only to the seek bar listener.
    val isSeeking = Ref.BooleanRef()
    val seekPosition = Ref.LongRef()

    viewModel.mediaPosition.observe(viewLifecycleOwner, LiveDataObserverAdapter(
      ProgressObserver(this, isSeeking)
    ))
    // One PlayerObserver class serves both modes, told apart by its int argument.
    viewModel.connection.repeatMode.observe(viewLifecycleOwner, PlayerObserver(this, 0))
    viewModel.connection.shuffleMode.observe(viewLifecycleOwner, PlayerObserver(this, 1))

    binding?.viewShuffle?.setOnClickListener(ControlClickListener(this, 3))
    binding?.viewRp?.setOnClickListener(ControlClickListener(this, 4))
    binding?.viewTimer?.setOnClickListener(ControlClickListener(this, 5))
    binding?.sliderView?.setOnSeekBarChangeListener(SeekBarListener(seekPosition, isSeeking, this))

    binding?.viewPlay?.setOnClickListener(ControlClickListener(this, 6))

    binding?.imageViewBack?.setOnClickListener(ControlClickListener(this, 7))
    binding?.imageViewNext?.setOnClickListener(ControlClickListener(this, 8))

    binding?.viewPlayNext?.setOnClickListener(ControlClickListener(this, 9))

    binding?.viewFav?.setOnClickListener(ControlClickListener(this, 10))

    binding?.viewMore?.setOnClickListener(ControlClickListener(this, 0))

    binding?.imageViewClose?.setOnClickListener(ControlClickListener(this, 1))
    // Uses the adapter built in onCreate, which runs before onViewCreated.
    binding?.recycleView?.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@PlayerFragment.adapter
    }
    TimerManager.timeLeft.observe(viewLifecycleOwner, LiveDataObserverAdapter(TimerTextCallback(this)))

    // A view holds one click listener, so this replaces the code 5 listener set on viewTimer
    // earlier and code 2 is the one that takes effect.
    binding?.viewTimer?.setOnClickListener(ControlClickListener(this, 2))
  }

  /** Spins the cover art while playback is running. */
  fun startThumbAnimation() {
    // One full turn every 10 seconds about the view's centre, repeating until clearAnimation is
    // called.
    binding?.imageViewThumb?.startAnimation(
      RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 10_000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
      },
    )
  }

  /**
   * Null when there is no current item or its media is not a db MediaItem.
   */
  fun getCurrentSong(): app.music.db.MediaItem? =
    currentQueueItem?.media as? app.music.db.MediaItem

  override fun onDestroyView() {
    // Removes the observers registered in onViewCreated for these sources before the view is torn
    // down.
    PlayQueue.queue.removeObservers(viewLifecycleOwner)
    viewModel.playbackStatus.removeObservers(viewLifecycleOwner)
    viewModel.mediaPosition.removeObservers(viewLifecycleOwner)
    viewModel.connection.shuffleMode.removeObservers(viewLifecycleOwner)
    viewModel.connection.repeatMode.removeObservers(viewLifecycleOwner)
    TimerManager.timeLeft.removeObservers(viewLifecycleOwner)
    super.onDestroyView()
  }

  override fun dismiss() {

    val window = dialog?.window
    val contentView = window?.decorView
    // Without a decor view there is nothing to slide, so super.dismiss() is called at once.
    if (contentView == null) {
      super.dismiss()
      return
    }

    // The decor slides down by its own height over 200 ms: at y 0 with height 1920 it moves from 0
    // to 1920. PlayerAnimatorListener receives the animator's events.
    val yValue = contentView.y
    contentView.run {
      val objectAnimator =
        ObjectAnimator.ofPropertyValuesHolder(
          this,
          PropertyValuesHolder.ofFloat("y", yValue, yValue + height),
        )

      objectAnimator.addListener(PlayerAnimatorListener(this@PlayerFragment))
      objectAnimator.duration = 200
      objectAnimator.start()
    }
  }

  override fun getTheme(): Int = R.style.DialogTheme

  companion object
}

/** The song of currentQueueItem, as a property (see getCurrentSong). */
val PlayerFragment.currentSong: app.music.db.MediaItem?
  get() = getCurrentSong()
