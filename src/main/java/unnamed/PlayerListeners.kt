package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.RadioGroup
import android.widget.SeekBar
import com.player.chernobyl.R
import com.player.chernobyl.players.ijk.activities.IJKPlayerHelper
import kotlin.math.abs
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

/**
 * The player view's listener for every player event: it keeps the view's state, forwards to the
 * view's own listeners and reports each change to onStatusChanged.
 */
class PlayerEventListener(private val helper: IJKPlayerHelper) : IMediaPlayer.OnPreparedListener,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
    IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnTimedTextListener {

    override fun onPrepared(mp: IMediaPlayer) {
        helper.playerState = 2
        onVideoSizeChanged(mp, mp.videoWidth, mp.videoHeight, mp.videoSarNum, mp.videoSarDen)
        helper.preparedListener?.onPrepared(mp)
        if (helper.pendingSeek != 0) helper.seekTo(helper.pendingSeek)
        helper.onStatusChanged(2)
    }

    override fun onCompletion(mp: IMediaPlayer) {
        helper.playerState = 5
        helper.targetState = 5
        helper.completionListener?.onCompletion(mp)
    }

    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        helper.playerState = -1
        helper.targetState = -1
        helper.errorListener?.onError(mp, what, extra)
        helper.onStatusChanged(-1)
        return true
    }

    override fun onInfo(mp: IMediaPlayer, what: Int, extra: Int): Boolean {
        helper.infoListener?.onInfo(mp, what, extra)
        when (what) {
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> helper.onStatusChanged(3)
            // A stream from the network shows the offline check (10); anything else just loads (1).
            IMediaPlayer.MEDIA_INFO_BUFFERING_START ->
                helper.onStatusChanged(if (helper.videoUri?.scheme?.startsWith("http") == true) 10 else 1)
            IMediaPlayer.MEDIA_INFO_BUFFERING_END -> helper.onStatusChanged(6)
        }
        return true
    }

    override fun onBufferingUpdate(mp: IMediaPlayer, percent: Int) {
        helper.bufferPercentage = percent
    }

    override fun onSeekComplete(mp: IMediaPlayer) = helper.onStatusChanged(if (mp.isPlaying) 3 else 4)

    override fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
        helper.videoWidth = width
        helper.videoHeight = height
        helper.videoSarNum = sarNum
        helper.videoSarDen = sarDen
        helper.renderView?.apply {
            setVideoSize(width, height)
            setVideoSampleAspectRatio(sarNum, sarDen)
        }
    }

    override fun onTimedText(mp: IMediaPlayer, text: IjkTimedText?) {
        helper.subtitleDisplay?.apply {
            val fontSize = LiveTvPrefs.prefs?.getInt("subtitleFontSize", 20) ?: 20
            setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            this.text = text?.text ?: ""
        }
    }
}

/** The player view's messages: 1 progress, 4 hide the volume, 7 hide the controller, 8 retry, 9 hide the lock. */
class PlayerHandler(private val helper: IJKPlayerHelper, looper: Looper, @Suppress("UNUSED_PARAMETER") id: Int) :
    Handler(looper) {
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            1 -> {
                val position = helper.updateProgress()
                if (helper.isControllerShowing() && helper.isPlaying()) sendEmptyMessageDelayed(1, 1000L - position % 1000)
            }
            4 -> ViewVisibility.setGone(helper.binding?.volumeLayout, true)
            7 -> helper.hideController()
            8 -> {
                helper.retrying = false
                helper.retryCount++
                helper.openVideo()
                helper.seekTo((LiveTvPrefs.prefs?.getLong("seekTime", 0L) ?: 0L).toInt())
            }
            9 -> ViewVisibility.setGone(helper.binding?.lockButton, true)
        }
    }
}

/** Seeks by the skip that the rewind and forward presses added up, then clears it and its text. */
class DelayedTask(private val helper: IJKPlayerHelper, @Suppress("UNUSED_PARAMETER") id: Int) : Runnable {
    override fun run() {
        helper.seekTo(helper.getCurrentPosition() + helper.rewindForwardSkipMilliseconds)
        helper.rewindForwardSkipMilliseconds = 0
        helper.controls?.select(R.id.tvCenterText)?.view?.visibility = View.GONE
    }
}

class SeekBarChangeListener(private val helper: IJKPlayerHelper, @Suppress("UNUSED_PARAMETER") id: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        helper.isDraggingSeekbar = true
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        helper.currentPositionSeekbar = (helper.getDuration().toLong() * progress / 1000).toInt()
        helper.binding?.controller?.currentTimeText?.text = helper.formatTime(helper.currentPositionSeekbar)
    }

    /** The seek itself is made by updateProgress, once. */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        helper.isDraggingSeekbar = false
        helper.seekBarProgress = true
        helper.updateProgress()
    }
}

/** The controller's buttons: 0 live, 1 and 2 auto-play-next, 3 and 4 volume, 5 options, 6 retry, 7 restart. */
class ControlClickListener(private val helper: IJKPlayerHelper, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val controller = helper.binding?.controller ?: return
        when (id) {
            // Live jumps to the live edge: the stream is opened again.
            0 -> helper.openVideo()
            1, 2 -> controller.autoPlayNextButton.isSelected = !controller.autoPlayNextButton.isSelected
            3 -> helper.changeVolume(true)
            4 -> helper.changeVolume(false)
            5 -> ViewVisibility.setVisible(controller.secondaryPanel, controller.secondaryPanel.visibility != View.VISIBLE)
            6 -> {
                helper.retryCount = 0
                helper.openVideo()
            }
            7 -> {
                helper.seekTo(0)
                helper.start()
            }
        }
    }
}

/** The controller's actions: 0 lock, 1 track settings, 2 EPG, 3 rewind, 4 forward, 5 play or pause,
 * which shows the controller again for 9 s so that its time and seek bar move on. */
class ControlAction(private val helper: IJKPlayerHelper, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> helper.toggleLock()
            1 -> helper.showSubtitleDialog()
            2 -> {
                helper.hideEPGData = !helper.hideEPGData
                ViewVisibility.setGone(helper.binding?.controller?.extraPanel, helper.hideEPGData)
            }
            3 -> helper.skipRewindForward(true)
            4 -> helper.skipRewindForward(false)
            5 -> {
                helper.togglePlayPause()
                helper.showControllerDelayed(helper.retryDelayMs)
            }
        }
    }
}

/** The decoder label: flips the "decoder" preference and opens the video again, where it was, with that decoder. */
class ControllerAction(@Suppress("UNUSED_PARAMETER") id: Int, private val helper: IJKPlayerHelper,
    @Suppress("UNUSED_PARAMETER") controller: ControllerBinding) : Runnable {
    override fun run() {
        val position = helper.getCurrentPosition()
        LiveTvPrefs.editor?.apply {
            putBoolean("decoder", !LiveTvPrefs.getBoolean("decoder", true))
            apply()
        }
        helper.updateDecoderLabel()
        helper.openVideo()
        helper.seekTo(position)
    }
}

/** The click area: shows the controller (for 9 s) or hides it. */
class ControllerClickListener(@Suppress("UNUSED_PARAMETER") id: Int, private val helper: IJKPlayerHelper,
    @Suppress("UNUSED_PARAMETER") controller: ControllerBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        if (helper.isControllerShowing()) helper.hideController() else helper.showControllerDelayed(helper.retryDelayMs)
    }
}

class DialogClickListener(private val dialog: Dialog, @Suppress("UNUSED_PARAMETER") id: Int) : View.OnClickListener {
    override fun onClick(view: View) = dialog.dismiss()
}

/** Stores the subtitle font size chosen in the track dialog: the spinner starts at 14. */
class FontSizeSelectionListener(@Suppress("UNUSED_PARAMETER") binding: SubtitleLayoutBinding,
    @Suppress("UNUSED_PARAMETER") id: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        LiveTvPrefs.editor?.apply {
            putInt("subtitleFontSize", 14 + position)
            apply()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

/**
 * A choice in the track dialog of one track type (0 video, 1 audio, 2 subtitle): it selects the
 * track, or with "Disable" deselects the track that was selected, stores the choice for the next
 * prepare (-1 for none) and closes the dialog.
 */
class TrackSelectionListener(private val helper: IJKPlayerHelper, private val track: Int,
    private val dialog: Dialog, private val type: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val selected = if (checkedId == 11111111) -1 else checkedId
        if (selected == -1) helper.deselectTrack(track) else helper.selectTrack(selected)
        LiveTvPrefs.editor?.apply {
            putInt(listOf("selected_video_id", "selected_audio_id", "selected_subtitle_id")[type], selected)
            apply()
        }
        dialog.dismiss()
    }
}

class PlayerGestureDetector(context: Context, val callback: GestureCallback) : GestureDetector(context, callback)

/**
 * Scrolls on the touch view: up and down on the left half set the brightness, on the right half the
 * volume, sideways a seek that is made when the finger lifts.
 */
class GestureCallback(private val helper: IJKPlayerHelper) : GestureDetector.SimpleOnGestureListener() {
    private var mode = 0
    private var startBrightness = 0f
    private var volumeSteps = 0
    private var seekOffset = 0

    override fun onDown(e: MotionEvent): Boolean {
        mode = 0
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val start = e1 ?: return false
        val binding = helper.binding ?: return false
        val dx = e2.x - start.x
        val dy = start.y - e2.y
        if (mode == 0) {
            mode = if (abs(dx) > abs(dy)) 3 else if (start.x > helper.screenWidth / 2) 2 else 1
            startBrightness = helper.mActivity.window.attributes.screenBrightness.let { if (it < 0) 0.5f else it }
            volumeSteps = 0
        }
        val height = helper.height.coerceAtLeast(1)
        when (mode) {
            1 -> {
                val window = helper.mActivity.window
                helper.brightness = (startBrightness + dy / height).coerceIn(0.01f, 1f)
                window.attributes = window.attributes.apply { screenBrightness = helper.brightness }
                binding.brightnessLayout.text = "${(helper.brightness * 100).toInt()}%"
                ViewVisibility.setVisible(binding.brightnessLayout, true)
            }
            2 -> {
                val steps = (dy / height * helper.maxVolume).toInt()
                while (volumeSteps != steps) {
                    helper.changeVolume(steps > volumeSteps)
                    volumeSteps += if (steps > volumeSteps) 1 else -1
                }
            }
            3 -> {
                seekOffset = (dx / helper.width.coerceAtLeast(1) * 90_000).toInt()
                val label = if (seekOffset >= 0) binding.seekForwardLayout else binding.seekRewindLayout
                label.text = "${if (seekOffset >= 0) "+" else ""}${seekOffset / 1000}s"
                ViewVisibility.setVisible(label, true)
            }
        }
        return true
    }

    /** Ends the gesture when the finger lifts, making a sideways seek; tells whether there was one. */
    fun finish(): Boolean {
        if (mode == 3) helper.seekTo(helper.getCurrentPosition() + seekOffset)
        val active = mode != 0
        mode = 0
        return active
    }
}

/**
 * Feeds the touch view's events to the gesture detector. When the finger lifts the overlays hide,
 * and a finished gesture takes the event, so only a plain tap reaches the view as a click.
 */
class GestureTouchListener(private val helper: IJKPlayerHelper, @Suppress("UNUSED_PARAMETER") id: Int) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val detector = helper.gestureDetector ?: return false
        detector.onTouchEvent(event)
        if (event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL) return false
        helper.hideGestureOverlays()
        return detector.callback.finish()
    }
}
