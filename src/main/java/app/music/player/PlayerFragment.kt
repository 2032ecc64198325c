package app.music.player

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.z
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.music.QueueItem
import app.music.databinding.FragmentNplayBinding
import com.Musie.Musisimplemusicaudioplayer.R
import com.example.android.uamp.PlayQueue
import com.example.android.uamp.ViewModelFactoryProducer
import com.example.android.uamp.ViewModelStoreProducer
import com.example.android.uamp.defaultPlaybackState
import com.example.android.uamp.forapp.PlayerViewModel
import com.example.android.uamp.timer.TimerManager
import com.google.android.thecore.AppHandler
import com.supporter.SharedViewModel
import kotlin.jvm.internal.Ref

class PlayerFragment : z() {

  val viewModel by ViewModelLazy(
    PlayerViewModel::class,
    ViewModelStoreProducer(this),
    ViewModelFactoryProducer(this),
  )

  private val sharedViewModel by createViewModelLazy(
    SharedViewModel::class,
    ActivityViewModelStoreProvider(this),
    ActivityCreationExtrasProvider(null, this),
    ActivityViewModelFactoryProvider(this),
  )
  private var _binding: FragmentNplayBinding? = null
  /**
   * Shared with PlaybackStateObserver. removeCallbacksAndMessages(null) on it drops every pending
   * post, not only animation starts.
   */
  val handler = AppHandler.create()

  val binding get() = _binding

  override fun C() {
    super.C()
    binding?.imageViewThumb?.clearAnimation()
  }

  override fun E() {
    super.E()
    val st =
      (viewModel.connection.playbackState.value as PlaybackStateCompat? ?: defaultPlaybackState).state
    // Same rule as PlaybackStateObserver: playing or buffering restarts the spin after 200 ms, and
    // any other state stops it.
    when (st) {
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

  var currentQueueItem:QueueItem? = null

  override fun v(b: Bundle?) {
    super.v(b)

    adapter =
      PlaylistAdapter(
        this
      ).apply {
        // Read on each call, so rows always see the latest currentQueueItem.
        currentSongProvider = { getCurrentSong() }
      }
  }

  override fun w(inflater: LayoutInflater, container: ViewGroup?): View {
    return FragmentNplayBinding.inflate(inflater, container, false).also { _binding = it }.root
  }

  override fun I(view: View) {
    viewModel.mediaMetadata.observe(l(), LiveDataObserverAdapter(MediaMetadataObserver(this)))

    viewModel.playbackStatus.observe(l(), LiveDataObserverAdapter(
      PlaybackStateObserver(this)
    ))
    PlayQueue.queue.observe(
      l(),
      LiveDataObserverAdapter(QueueObserver(this))
    )

    // One BooleanRef is given to both SeekBarListener and ProgressObserver, so they read the same
    // flag.
    val isSeeking = Ref.BooleanRef()
    val seekPosition = kotlin.jvm.internal.e0()

    viewModel.mediaPosition.observe(l(), LiveDataObserverAdapter(
      ProgressObserver(this, isSeeking)
    ))
    viewModel.connection.shuffleMode.observe(l(), PlayerObserver(this, 0))
    viewModel.connection.repeatMode.observe(l(), PlayerObserver(this, 1))

    binding?.viewShuffle?.setOnClickListener(PlayerClickListener(this, 3))
    binding?.viewRp?.setOnClickListener(PlayerClickListener(this, 4))
    binding?.viewTimer?.setOnClickListener(PlayerClickListener(this, 5))
    binding?.sliderView?.setOnSeekBarChangeListener(SeekBarListener(seekPosition, isSeeking, this))

    binding?.viewPlay?.setOnClickListener(PlayerClickListener(this, 6))

    binding?.imageViewBack?.setOnClickListener(PlayerClickListener(this, 7))
    binding?.imageViewNext?.setOnClickListener(PlayerClickListener(this, 8))

    binding?.viewPlayNext?.setOnClickListener(PlayerClickListener(this, 9))

    binding?.viewFav?.setOnClickListener(PlayerClickListener(this, 10))

    binding?.viewMore?.setOnClickListener(PlayerClickListener(this, 0))

    binding?.imageViewClose?.setOnClickListener(PlayerClickListener(this, 1))
    binding?.recycleView?.apply {
      layoutManager = LinearLayoutManager(M())
      adapter = this@PlayerFragment.adapter
    }
    TimerManager.timeLeft.observe(l(), LiveDataObserverAdapter(TimerTextCallback(this)))

    binding?.viewTimer?.setOnClickListener(PlayerClickListener(this, 2))
  }

  /** Spins the cover art while playback is running. */
  fun startThumbAnimation() {
    // One full turn every 10 s around the view centre, repeated until clearAnimation is called.
    binding?.imageViewThumb?.startAnimation(
      RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 10_000
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
      },
    )
  }

  /**
   * This is null when nothing is selected or the current item holds a different media type.
   */
  fun getCurrentSong(): app.music.db.MediaItem? =
    currentQueueItem?.media as? app.music.db.MediaItem

  override fun y() {
    PlayQueue.queue.removeObservers(l())
    viewModel.playbackStatus.removeObservers(l())
    viewModel.mediaPosition.removeObservers(l())
    viewModel.connection.shuffleMode.removeObservers(l())
    viewModel.connection.repeatMode.removeObservers(l())
    TimerManager.timeLeft.removeObservers(l())
    super.y()
  }

  override fun R() {

    val window = (h0 as? Dialog)?.window
    val contentView = window?.decorView
    // Without a decor view there is nothing to slide, so S is called at once.
    if (contentView == null) {
      S(
        false,
        false,
      )
      return
    }

    // Slides the window down by its own height. With y = 0 and height = 1200, it moves from 0 to
    // 1200 in 200 ms.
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

  override fun T(): Int = R.style.DialogTheme

  companion object
}
