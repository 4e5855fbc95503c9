/*
 * Hosts an IjkMediaPlayer inside a FrameLayout and exposes it through
 * MediaController.MediaPlayerControl, along with gesture, lock, volume, skip and track-selection
 * UI driven through a PlayerViewBinding. Construction picks a render view from preferences and
 * adds a bottom subtitle TextView. bindControls then stores the binding and activity and wires the
 * controller buttons; once videoUri and displayHolder are set, openVideo builds a player with
 * createPlayer, registers the PlayerEventListener callbacks and starts asynchronous preparation.
 * playerState and targetState are shared by start, pause, seekTo, togglePlayPause and the release
 * methods, and isPlayable gates player queries on them. onStatusChanged turns numeric status codes
 * into UI changes, saved track choices and retries queued on eventHandler. bindControls must run
 * before anything reads mActivity, a lateinit property that throws if read while unset.
 */
package com.player.chernobyl.players.ijk.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.player.chernobyl.R
import com.player.chernobyl.players.exo.PlayerActivity

import java.io.File
import java.io.IOException
import java.util.Formatter
import java.util.Locale

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.misc.ITrackInfo
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat

import unnamed.ControlAction
import unnamed.ControlClickListener
import unnamed.ControllerAction
import unnamed.ControllerClickListener
import unnamed.DelayedTask
import unnamed.DialogClickListener
import unnamed.FileDataSource
import unnamed.FontSizeSelectionListener
import unnamed.GestureCallback
import unnamed.GestureTouchListener
import unnamed.LiveTvPrefs
import unnamed.PlayerEventListener
import unnamed.PlayerExtras
import unnamed.PlayerGestureDetector
import unnamed.PlayerHandler
import unnamed.PlayerListener
import unnamed.PlayerService
import unnamed.PlayerUtils
import unnamed.PlayerViewBinding
import unnamed.RadioButtonFactory
import unnamed.RenderCallback
import unnamed.RenderSurfaceHolder
import unnamed.RenderView
import unnamed.SeekBarChangeListener
import unnamed.SizeMeasurer
import unnamed.StatusText
import unnamed.SubtitleLayoutBinding
import unnamed.SurfaceHolderCallback
import unnamed.SurfaceRenderCallback
import unnamed.SurfaceRenderer
import unnamed.TextureRenderer
import unnamed.TextureSurfaceCallback
import unnamed.Toaster
import unnamed.TrackSelectionListener
import unnamed.UiUtils
import unnamed.ViewActions
import unnamed.ViewQuery
import unnamed.ViewVisibility

class IJKPlayerHelper(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), MediaController.MediaPlayerControl {

    /**
     * Six aspect-ratio codes; only the first entry is read here, as the starting value of
     * defaultAspectRatio, which setRender passes to a TextureView-based renderer.
     */
    companion object {
        @JvmField
        val aspectRatios = intArrayOf(0, 1, 2, 3, 4, 5)
    }

    /**
     * Stored by setOnInfoListener; the player itself is given infoCallback in openVideo, not this
     * field.
     */
    @JvmField
    var infoListener: IMediaPlayer.OnInfoListener? = null

    // recording the seek position while preparing
    @JvmField
    var pendingSeek: Int = 0

    /**
     * Set to true by showControls only when not locked, and to false by hideController;
     * showControllerDelayed reads it to decide whether to show the controller again.
     */
    @JvmField
    var controllerVisible = false

    /**
     * While true, showControls leaves the controller hidden and updateOverlay shows the lock
     * button and queues message 9 two seconds later.
     */
    @JvmField
    var locked = false

    /**
     * Created on the main looper in setActivity, so it stays null until bindControls runs;
     * hideController drops every callback and message queued on it.
     */
    @JvmField
    var uiHandler: Handler? = null

    /**
     * Also created on the main looper in setActivity.
     */
    @JvmField
    var timerHandler: Handler? = null

    var fullScreenValue = false

    /**
     * Compared against maxRetries in the -1 branch of onStatusChanged and reset to 0 by the 2, 3
     * and 6 branches.
     */
    var retryCount = 0

    /**
     * Set to true when a -1 status queues a retry, and to false once retries are exhausted.
     */
    var retrying = false

    /**
     * Told about controller visibility through onControllerVisibilityChanged with View.VISIBLE or
     * View.GONE; null until bindControls, and the calls are skipped while it is null.
     */
    @JvmField
    var appPlayerStatus: PlayerActivity? = null

    /**
     * Current render view, or null after setRenderView(null); setRenderView detaches the previous
     * one before installing a new one.
     */
    @JvmField
    var renderView: RenderView? = null

    /**
     * Sample aspect ratio numerator and denominator, copied into a newly installed render view by
     * setRenderView only when both are positive.
     */
    @JvmField
    var videoSarNum = 0

    @JvmField
    var videoSarDen = 0

    /**
     * Assigned only in setActivity, reached through bindControls; openVideo, releasePlayer,
     * showSubtitleDialog and parts of onStatusChanged read it and throw
     * UninitializedPropertyAccessException if it is still unset.
     */
    lateinit var mActivity: Activity

    /**
     * Filled in openVideo from the activity's audio service; changeVolume does nothing while it is
     * null, so volume changes have no effect before a video has been opened.
     */
    @JvmField
    var audioManager: AudioManager? = null

    @JvmField
    var maxVolume = 0

    /**
     * Built in openVideo and, if still null, in setupGestures, each time with a GestureCallback
     * bound to this view.
     */
    @JvmField
    var gestureDetector: PlayerGestureDetector? = null

    @JvmField
    var screenWidth = 0

    /**
     * Created in setActivity. Callers select a view id on it and then act on the selected view, so
     * each select must come before the show or view access that follows it.
     */
    @JvmField
    var controls: ViewQuery? = null

    /**
     * Player built by createPlayer. openVideo copies it into mediaPlayer, which the other methods
     * use, while setSpeedPlaying works on this field.
     */
    @JvmField
    var ijkMediaPlayer: IjkMediaPlayer? = null

    @JvmField
    var extras: PlayerExtras? = null

    /**
     * Flags reset at each showSubtitleDialog call. The Found flags make the Disable entry appear
     * once per track type, and the Listed flags decide whether the matching no-track text stays
     * visible.
     */
    @JvmField
    var videoTrackFound = false

    /**
     * Must be non-null for openVideo and createPlayer to do anything; its scheme decides between a
     * file data source and a URI data source.
     */
    @JvmField
    var videoUri: Uri? = null

    @JvmField
    var audioTrackFound = false

    /**
     * Last code passed to onStatusChanged.
     */
    var status = 0

    @JvmField
    var subTitleFound = false

    @JvmField
    var videoTrackListed = false

    @JvmField
    var audioTrackListed = false

    @JvmField
    var subtitleTrackListed = false

    /**
     * Surface holder that openVideo binds to the player; openVideo returns without effect while it
     * is null.
     */
    @JvmField
    var displayHolder: RenderSurfaceHolder? = null

    /**
     * mFormatter writes into this builder. Both are created in openVideo, and formatTime clears
     * the builder before every format so output does not pile up.
     */
    var mFormatBuilder: StringBuilder? = null

    var mFormatter: Formatter? = null

    var timeElapsed = 0L

    var typeofStream: String? = null

    @JvmField
    var surfaceWidth = 0

    /**
     * Position chosen on the seek bar; when seekBarProgress is true, the next updateProgress seeks
     * there, shows it and clears the flag.
     */
    var currentPositionSeekbar: Int = 0

    @JvmField
    var surfaceHeight = 0

    var seekBarProgress: Boolean = false

    @JvmField
    var videoRotation = 0

    /**
     * While true, updateProgress returns 0 at once, so the bar is not moved under the user's
     * finger.
     */
    @JvmField
    var isDraggingSeekbar = false

    @JvmField
    var completionListener: IMediaPlayer.OnCompletionListener? = null

    /**
     * Running total of skip taps shown by skipRewindForward, in steps of plus or minus 10000 ms;
     * that method never resets it.
     */
    var rewindForwardSkipMilliseconds = 0

    @JvmField
    var preparedListener: IMediaPlayer.OnPreparedListener? = null

    var binding: PlayerViewBinding? = null

    /**
     * Reset to 0 in openVideo, and scaled by 10 in updateProgress to fit the seek bar's max of
     * 1000.
     */
    @JvmField
    var bufferPercentage: Int = 0

    @JvmField
    var errorListener: IMediaPlayer.OnErrorListener? = null

    @JvmField
    val customLog = "IJKPlayerVOD"

    var speed = 1.0f

    /**
     * Each of these three vals is fixed at true and returned by canPause, canSeekBackward and
     * canSeekForward.
     */
    @JvmField
    val pauseAllowed = true

    @JvmField
    val seekBackAllowed = true

    @JvmField
    val seekForwardAllowed = true

    @JvmField
    var startPosition = -1

    @JvmField
    var seekToPosition = -1L

    var hideEPGData = true

    /**
     * Passed as the timeout to showControllerDelayed by onStatusChanged, so message 7 is queued
     * 9000 ms after a prepared or paused status.
     */
    @JvmField
    val retryDelayMs = 9000L

    /**
     * Once retryCount reaches 5, a -1 status shows the error layout and stops playback instead of
     * queuing another retry.
     */
    @JvmField
    val maxRetries = 5

    /**
     * Speed applied by setSpeedPlaying, which createPlayer calls before returning the new player.
     */
    var playingSpeed = 1.0f

    @JvmField
    var brightness = -1f

    /**
     * Compared against "live" and "movie" by bindControls, updateOverlay and onStatusChanged; it
     * is "movie" until bindControls overwrites it.
     */
    var streamType = "movie"

    /**
     * Seek bar listener installed in openVideo, where the bar's max is also set to 1000.
     */
    @JvmField
    val seekListener = SeekBarChangeListener(this, 0)

    /**
     * Main-thread handler that carries the numbered messages this class sends (1, 4, 7, 8, 9) and
     * the skip DelayedTask; skipRewindForward clears everything queued on it.
     */
    @JvmField
    val eventHandler: PlayerHandler = PlayerHandler(this, Looper.getMainLooper(), 2)

    /**
     * Registered on each new player in openVideo as the size-change listener. The
     * PlayerEventListener instances below are registered there as the prepared, completion, error,
     * info, buffering, seek-complete and timed-text listeners, and openVideo also calls
     * errorCallback directly when opening throws.
     */
    var mSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener = PlayerEventListener(this)

    @JvmField
    val preparedCallback = PlayerEventListener(this)

    @JvmField
    val completionCallback = PlayerEventListener(this)

    @JvmField
    val infoCallback = PlayerEventListener(this)

    @JvmField
    val errorCallback = PlayerEventListener(this)

    @JvmField
    val bufferingCallback = PlayerEventListener(this)

    @JvmField
    val seekCompleteCallback = PlayerEventListener(this)

    @JvmField
    val timedTextCallback = PlayerEventListener(this)

    /**
     * Attached to each render view by setRenderView and removed from the old view when it is
     * replaced.
     */
    var mSHCallback: RenderCallback = SurfaceRenderCallback(this)

    /**
     * setRenderView overwrites this from the ijkAspectRatio preference, default 3, whenever a
     * render view is installed, so the initial 4 is not what gets applied.
     */
    @JvmField
    var aspectRatioMode = 4

    /**
     * Starts as aspectRatios[0], that is 0, and is applied only when a TextureView renderer finds
     * an existing player.
     */
    @JvmField
    var defaultAspectRatio: Int = aspectRatios[0]

    /**
     * Application context used for audio focus, URI data sources and stopPlayback; openVideo
     * dereferences it with !!.
     */
    @JvmField
    val appContext: Context? = context.applicationContext

    /**
     * Read once at construction from the enableBackgroundPlay preference, default false;
     * setBackgroundPlayEnabled changes it later.
     */
    @JvmField
    var backgroundPlayEnabled = LiveTvPrefs.prefs?.getBoolean("enableBackgroundPlay", false) ?: false

    /**
     * Starts as PlayerService.player in init, is replaced by openVideo, and is set to null by
     * releasePlayer and stopPlayback; a null value makes isPlayable false.
     */
    @JvmField
    var mediaPlayer: IjkMediaPlayer? = null

    /**
     * Video dimensions that setRenderView applies to a new render view only when both are
     * positive; init zeroes them.
     */
    @JvmField
    var videoWidth = 0

    @JvmField
    var videoHeight = 0

    /**
     * start sets 3, pause sets 4, openVideo sets 1 once preparation has begun and -1 when opening
     * throws, and both release methods set 0.
     */
    @JvmField
    var playerState: Int = 0

    /**
     * Requested state that can outlive the player. pause sets 4 even when nothing is playable yet,
     * start sets 3 when a player exists, and releasePlayer(false) leaves it untouched.
     */
    @JvmField
    var targetState: Int = 0

    /**
     * Built in init and pinned to the bottom of this frame, with its text size taken from the
     * subtitleFontSize preference, default 20 sp.
     */
    var subtitleDisplay: TextView? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so mSHCallback,
     * defaultAspectRatio and mediaPlayer already hold their values when setRender uses them below.
     */
    init {
        val renderPriority = ArrayList<Int>()

        // PlayerService.player is read right after the service is started; if it is non-null, a
        // TextureView renderer binds to it in setRender.
        context.startService(Intent(context, PlayerService::class.java))
        mediaPlayer = PlayerService.player

        // Build renderer preference order
        renderPriority.clear()
        // Example: with the surface and texture preferences at their default true, the list is [1,
        // 2] and SurfaceView is used. With only enableNoView set it is [0] and no render view is
        // added. With all three off it falls back to [1].
        if (LiveTvPrefs.prefs?.getBoolean("enableSurfaceView", true) ?: true) {
            renderPriority.add(1)
        }
        if (LiveTvPrefs.prefs?.getBoolean("enableTextureView", true) ?: true) {
            renderPriority.add(2)
        }
        if (LiveTvPrefs.prefs?.getBoolean("enableNoView", false) ?: false) {
            renderPriority.add(0)
        }
        if (renderPriority.isEmpty()) {
            renderPriority.add(1)
        }

        // Apply highest-priority renderer
        setRender(renderPriority[0])

        videoWidth = 0
        videoHeight = 0
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        // Both states start idle (0), so isPlayable stays false until a player is opened and
        // leaves the preparing state.
        playerState = 0
        targetState = 0

        subtitleDisplay = TextView(context)
        subtitleDisplay?.apply {

            // A failure reading or applying the stored size is only printed, and the TextView
            // keeps its default size.
            try {
                val fontSize = LiveTvPrefs.prefs?.getInt("subtitleFontSize", 20) ?: 20
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.toFloat())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            setTextColor(ContextCompat.getColor(context, R.color.white))
            gravity = Gravity.CENTER
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )

            // The 40-pixel bottom margin lifts the subtitles off the edge. The view is added after
            // the render view, so FrameLayout draws it on top.
            layoutParams.setMargins(0, 0, 0, 40)
            addView(this, layoutParams)
        }
    }


    /**
     * Must run before anything touches mActivity, uiHandler, timerHandler or controls;
     * bindControls is its only caller here.
     */
    private fun setActivity(activity: Activity) {
        mActivity = activity
        uiHandler = Handler(Looper.getMainLooper())
        timerHandler = Handler(Looper.getMainLooper())
        controls = ViewQuery(activity)
    }

    /**
     * @param renderType = 0 -> no render,
     * @param renderType = 1 -> SurfaceView,
     * @param renderType = 2 -> TextureView,
     */
    private fun setRender(renderType: Int) {
        // Each renderer gets a SizeMeasurer and a surface callback. An unknown code only logs an
        // error and leaves the current render view in place.
        when (renderType) {
            1 -> {
                val surfaceRenderer = SurfaceRenderer(context)
                surfaceRenderer.measurer = SizeMeasurer(surfaceRenderer)
                val holderCallback = SurfaceHolderCallback(surfaceRenderer)
                surfaceRenderer.surfaceCallback = holderCallback
                surfaceRenderer.getHolder().addCallback(holderCallback)
                surfaceRenderer.getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL)
                setRenderView(surfaceRenderer)
            }

            2 -> {
                val textureRenderer = TextureRenderer(context)
                textureRenderer.measurer = SizeMeasurer(textureRenderer)
                val textureCallback = TextureSurfaceCallback(textureRenderer)
                textureRenderer.surfaceCallback = textureCallback
                textureRenderer.surfaceTextureListener = textureCallback
                // Only the TextureView path binds an already existing player and copies its video
                // size and sample aspect ratio; the SurfaceView path binds nothing here.
                val player: IjkMediaPlayer? = mediaPlayer
                if (player != null) {
                    textureRenderer.getSurfaceHolder().bindToMediaPlayer(player)
                    textureRenderer.setVideoSize(player.getVideoWidth(), player.getVideoHeight())
                    textureRenderer.setVideoSampleAspectRatio(player.getVideoSarNum(), player.getVideoSarDen())
                    textureRenderer.setAspectRatio(defaultAspectRatio)
                }

                setRenderView(textureRenderer)
            }

            0 -> setRenderView(null)
            else -> {
                val formatString = String.format(
                    Locale.getDefault(),
                    "invalid render %d\n",
                    renderType
                )
                Log.e(customLog, formatString)
            }
        }
    }


    /**
     * Adds a view with the player's video render to itself.
     */
    private fun setRenderView(render: RenderView?) {
        // The player's display is cleared and the render callback removed before the old view is
        // detached, so the player is not left drawing into the removed surface.
        if (renderView != null) {
            // Release existing render
            mediaPlayer?.setDisplay(null)
            val oldView: View? = renderView?.getView()
            renderView?.removeRenderCallback(mSHCallback)
            renderView = null
            removeView(oldView)
        }
        // A null render, from code 0, leaves this layout with no render view at all.
        if (render == null) {
            return
        }
        renderView = render
        // The preference replaces aspectRatioMode each time a view is installed, then feeds the
        // new render.
        aspectRatioMode = LiveTvPrefs.prefs?.getInt(
            "ijkAspectRatio",
            3
        ) ?: 3
        render.setAspectRatio(aspectRatioMode)
        if ((videoWidth > 0) && (videoHeight > 0)) {
            render.setVideoSize(videoWidth, videoHeight)
        }
        if ((videoSarNum > 0) && (videoSarDen > 0)) {
            render.setVideoSampleAspectRatio(videoSarNum, videoSarDen)
        }
        val renderUIView: View? = renderView?.getView()
        // Wrap-content, centred params leave the sizing to the render view inside this frame.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        renderUIView?.layoutParams = lp
        addView(renderUIView)
        // The callback is attached only after the view is added, and rotation is reapplied from
        // videoRotation.
        renderView?.addRenderCallback(mSHCallback)
        renderView?.setVideoRotation(videoRotation)
    }

    /**
     * Shows the progress bar even when videoUri is null; in that case no player is built and the
     * current ijkMediaPlayer field, possibly null, is returned unchanged.
     */
    fun createPlayer(): IjkMediaPlayer? {
        controls?.let {
            it.select(R.id.progressBar)
            it.show()
        }

        if (videoUri != null) {
            ijkMediaPlayer = IjkMediaPlayer()
            // Every option is set here, before openVideo gives the player a data source and calls
            // prepareAsync.
            IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG)

            // The decoder preference, default true, turns on mediacodec decoding. The same
            // preference drives the HW/SW label in updateDecoderLabel and the choice of file
            // source in openVideo.
            if (LiveTvPrefs.getBoolean("decoder", true)) {
                ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1L)
                if (LiveTvPrefs.getBoolean("mediacodec-auto-rotate", false))
                    ijkMediaPlayer?.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "mediacodec-auto-rotate",
                        1L
                    )
                else
                    ijkMediaPlayer?.setOption(
                        IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                        "mediacodec-auto-rotate",
                        0L
                    )

                ijkMediaPlayer?.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec-handle-resolution-change",
                    0L
                )
            } else {
                ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0L)
            }

            ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "subtitle", 1L)

            if (!LiveTvPrefs.getBoolean("OpenSLES", true))
                ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0L)
            else
                ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 1L)

            if (!LiveTvPrefs.getBoolean("openGLPixelFormat", false))
                ijkMediaPlayer?.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "overlay-format",
                    IjkMediaPlayer.SDL_FCC_RV32.toLong()
                )
            else
                ijkMediaPlayer?.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "overlay-format",
                    "fcc-_es2"
                )

            ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1L)
            ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L)

            val userAgent = LiveTvPrefs.getString("userAgent", "Q PLAY")
            if (userAgent != "") {
                ijkMediaPlayer?.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "user_agent",
                    userAgent
                )
            } else {
                ijkMediaPlayer?.setOption(
                    IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "user_agent",
                    LiveTvPrefs.getString("userAgent", "Q PLAY")
                )
            }
            ijkMediaPlayer?.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1L)

            ijkMediaPlayer?.setOption(
                IjkMediaPlayer.OPT_CATEGORY_CODEC,
                "skip_loop_filter",
                48L
            )

            // Applies playingSpeed and turns on soundtouch for the new player.
            setSpeedPlaying(true)
        }

        return ijkMediaPlayer
    }

    /**
     * Both track methods take an index into getTrackInfo's array and do nothing when
     * PlayerUtils.asIjkPlayer yields null.
     */
    fun deselectTrack(track: Int) {
        PlayerUtils.asIjkPlayer(mediaPlayer)?.deselectTrack(track)
    }

    /**
     * hideController calls this with View.GONE and showControls with View.VISIBLE. The
     * lock-indicator part runs for either value.
     */
    fun updateOverlay(visibility: Int) {
        if (locked) {
            // Show lock icon when locked and hide it after a delay
            ViewVisibility.setVisible(binding?.lockButton, true)
            eventHandler.sendEmptyMessageDelayed(9, 2000L)
        }

        // On a TV, live streams put focus on the live button and return early; every other case
        // makes clickView focusable and focuses it.
        if (visibility == View.VISIBLE) {
            binding?.controller?.statusText?.text = StatusText.current()

            // Handle focus based on app state
            if (streamType == "live" &&
                (LiveTvPrefs.prefs?.getBoolean("isAppRunningInTV", false) ?: false)
            ) {
                binding?.controller?.liveButton?.requestFocus()
                return
            }
            binding?.controller?.clickView?.apply {
                isFocusable = true
                requestFocus()
            }
        }
    }

    /**
     * Returns a val fixed at true, so the media controller offers pause, and the two methods below
     * do the same for seeking back and forward.
     */
    override fun canPause(): Boolean {
        return pauseAllowed
    }

    override fun canSeekBackward(): Boolean {
        return seekBackAllowed
    }

    override fun canSeekForward(): Boolean {
        return seekForwardAllowed
    }

    /**
     * Locking hides the controller before showing the lock button with its 2-second message.
     * Unlocking clears locked before showControls, which would otherwise keep the controller
     * hidden.
     */
    fun toggleLock() {
        if (!locked) {
            locked = true
            hideController()
            ViewVisibility.setVisible(binding?.lockButton, true)
            eventHandler.sendEmptyMessageDelayed(9, 2000L)
        } else {
            locked = false
            showControls()
            ViewVisibility.setGone(binding?.lockButton, true)
        }
    }

    /**
     * Builds the track dialog from subtitle_layout by binding its views by hand, and throws
     * NullPointerException naming the first required view that is missing. Each call reads the
     * player's track list again and adds one Disable button per track type plus one button per
     * IjkMediaFormat track, using the track's index as the radio id.
     */
    fun showSubtitleDialog() {
        val rootView = LayoutInflater.from(mActivity).inflate(R.layout.subtitle_layout, null, false)
        // Bind the required views of subtitle_layout, failing on the first one that is missing
        var missingId = R.id.endLayout
        // missingId is moved forward before each lookup, so when a lookup fails and leaves the run
        // block it names the absent view.
        run bind@{
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.endLayout) == null) return@bind
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivBack) ?: return@bind
            missingId = R.id.radioGroupAudioTrack
            val radioGroupAudioTrack =
                ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.radioGroupAudioTrack) ?: return@bind
            missingId = R.id.radioGroupSubtitleTrack
            val radioGroupSubtitleTrack =
                ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.radioGroupSubtitleTrack) ?: return@bind
            missingId = R.id.radioGroupVideoTrack
            val radioGroupVideoTrack =
                ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.radioGroupVideoTrack) ?: return@bind
            missingId = R.id.rl_audio_track
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.rl_audio_track) == null) return@bind
            val root = rootView as ConstraintLayout
            missingId = R.id.rl_subtitle_settings
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.rl_subtitle_settings) == null) return@bind
            missingId = R.id.rl_subtitle_track
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.rl_subtitle_track) == null) return@bind
            missingId = R.id.rl_video_track
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.rl_video_track) == null) return@bind
            missingId = R.id.spinnerSubtitleFontSize
            val spinnerSubtitleFontSize =
                ViewBindings.findChildViewById<Spinner>(rootView, R.id.spinnerSubtitleFontSize) ?: return@bind
            missingId = R.id.startingLayout
            val startingLayout = ViewBindings.findChildViewById<View>(rootView, R.id.startingLayout) ?: return@bind
            missingId = R.id.textSetting
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.textSetting) == null) return@bind
            missingId = R.id.tvNoAudioTrack
            val tvNoAudioTrack =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNoAudioTrack) ?: return@bind
            missingId = R.id.tvNoSubtitleTrack
            val tvNoSubtitleTrack =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNoSubtitleTrack) ?: return@bind
            missingId = R.id.tvNoVideoTrack
            val tvNoVideoTrack =
                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNoVideoTrack) ?: return@bind
            missingId = R.id.tv_subtitle_font_size
            if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_subtitle_font_size) == null) return@bind

            val dialogPlayerSubtitle = SubtitleLayoutBinding(
                root, ivBack, radioGroupAudioTrack, radioGroupSubtitleTrack, radioGroupVideoTrack,
                spinnerSubtitleFontSize, startingLayout, tvNoAudioTrack, tvNoSubtitleTrack, tvNoVideoTrack
            )
            // Listeners are set inside try, so a failure there is only printed and the dialog is
            // still configured and shown.
            val subtitleDialog = UiUtils.createDialog(context, root)
            try {
                startingLayout.setOnClickListener(DialogClickListener(subtitleDialog, 19))
                ivBack.setOnClickListener(DialogClickListener(subtitleDialog, 18))

                val fontSize = LiveTvPrefs.prefs?.getInt("subtitleFontSize", 20) ?: 20
                // The spinner position is the preference minus 14, so the default 20 selects
                // position 6.
                spinnerSubtitleFontSize.setSelection(fontSize - 14)

                // Set a listener to handle selection changes
                spinnerSubtitleFontSize.onItemSelectedListener =
                    FontSizeSelectionListener(dialogPlayerSubtitle, 2)

                ivBack.isFocusable = true
                ivBack.requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The window has no dim, slides in from the right and fills the screen over a
            // transparent background. Off a TV it is made not focusable, so it does not take key
            // focus.
            subtitleDialog.window?.apply {
                setDimAmount(0f)
                attributes?.windowAnimations =
                    R.style.DialogAnimationRightToLeft

                if (!(LiveTvPrefs.prefs?.getBoolean("isAppRunningInTV", false) ?: false)) {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                }

                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // Runs only when a player exists; otherwise the dialog is shown with its radio groups
            // as inflated.
            mediaPlayer?.let { mp ->
                this.subtitleTrackListed = false
                this.audioTrackListed = false
                this.videoTrackListed = false
                this.audioTrackFound = false
                this.videoTrackFound = false
                this.subTitleFound = false

                // A selected index of -1 checks the Disable button; otherwise the button whose
                // index matches is checked.
                val videoTrack = PlayerUtils.getSelectedTrack(mp, ITrackInfo.MEDIA_TRACK_TYPE_VIDEO)
                val audioTrack = PlayerUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
                val subtitleTrack = PlayerUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)

                val trackInfoArray = mediaPlayer!!.trackInfo

                val subtitleTextView = dialogPlayerSubtitle.tvNoSubtitleTrack
                val videoTextView = dialogPlayerSubtitle.tvNoVideoTrack

                // A null or empty track list shows all three no-track texts.
                if (trackInfoArray == null || trackInfoArray.isEmpty()) {
                    videoTextView.visibility = View.VISIBLE
                    dialogPlayerSubtitle.tvNoAudioTrack.visibility = View.VISIBLE
                    subtitleTextView.visibility = View.VISIBLE
                } else {
                    for (counter in 0 until trackInfoArray.size) {
                        val trackInfo = trackInfoArray[counter]

                        val trackType = trackInfo.trackType
                        val trackFormat = trackInfo.format

                        // Tracks whose format is not an IjkMediaFormat are skipped and get no
                        // button.
                        if (trackFormat is IjkMediaFormat) {
                            when (trackType) {
                                /*Subtitle SET*/
                                ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT -> {
                                    subtitleTrackListed = true
                                    val subtitleRadioGroup = dialogPlayerSubtitle.radioGroupSubtitleTrack

                                    // The Disable entry is added before the first track of this
                                    // type, so it sits at the top of the group.
                                    if (!subTitleFound) {
                                        subTitleFound = true
                                        val radioButton =
                                            RadioButtonFactory.create(mActivity, 11111111, "Disable")
                                        // The group's listener is cleared before a pre-checked
                                        // button is added, so the initial check is not delivered
                                        // to a TrackSelectionListener. After each add the listener
                                        // is set again with the originally selected index and type
                                        // code 2 for subtitles, 1 for audio and 0 for video.
                                        if (subtitleTrack == -1) {
                                            radioButton.isChecked = true
                                            subtitleRadioGroup.setOnCheckedChangeListener(null)
                                        }
                                        radioButton.tag = "2"
                                        subtitleRadioGroup.addView(radioButton)
                                    }

                                    // The label is the index plus inline info; for example, track
                                    // 2 reads "2, " followed by its infoInline. The radio id is
                                    // that same index, which selectTrack and deselectTrack take.
                                    val trackName = counter.toString() + ", " + trackInfo.infoInline
                                    val subtitleTrackId = if (counter == -1) 111 else counter

                                    val addRadioButton =
                                        RadioButtonFactory.create(mActivity, subtitleTrackId, trackName)

                                    if (counter == subtitleTrack) {
                                        addRadioButton.isChecked = true
                                        subtitleRadioGroup.setOnCheckedChangeListener(null)
                                    }

                                    addRadioButton.tag = "2"
                                    subtitleRadioGroup.addView(addRadioButton)

                                    subtitleRadioGroup.setOnCheckedChangeListener(
                                        TrackSelectionListener(this, subtitleTrack, subtitleDialog, 2)
                                    )

                                    subtitleTextView.visibility = View.GONE
                                }
                                /*Audio SET*/
                                ITrackInfo.MEDIA_TRACK_TYPE_AUDIO -> {
                                    audioTrackListed = true
                                    val audioRadioGroup = dialogPlayerSubtitle.radioGroupAudioTrack

                                    if (!audioTrackFound) {
                                        audioTrackFound = true
                                        val audioRadioButton =
                                            RadioButtonFactory.create(mActivity, 11111111, "Disable")

                                        if (audioTrack == -1) {
                                            audioRadioButton.isChecked = true
                                            audioRadioGroup.setOnCheckedChangeListener(null)
                                        }

                                        audioRadioButton.tag = "2"
                                        audioRadioGroup.addView(audioRadioButton)
                                    }

                                    val infoInline = trackInfo.infoInline
                                    var language = trackInfo.language
                                    // An empty language is shown as und, so the third track of a
                                    // file with no language tag reads "2, " plus its infoInline
                                    // plus ", und".
                                    if (TextUtils.isEmpty(language)) {
                                        language = "und"
                                    }
                                    val name = counter.toString() + ", " + infoInline + ", " + language

                                    val id = if (counter == -1) 111 else counter

                                    val audioTrackRadioButton = RadioButtonFactory.create(mActivity, id, name)

                                    // Set radio button checked if it's the current audio track
                                    if (counter == audioTrack) {
                                        audioTrackRadioButton.isChecked = true
                                        audioRadioGroup.setOnCheckedChangeListener(null)
                                    }

                                    // Set tag and add radio button to group
                                    audioTrackRadioButton.tag = "2"
                                    audioRadioGroup.addView(audioTrackRadioButton)

                                    // Set listener on radio group
                                    audioRadioGroup.setOnCheckedChangeListener(
                                        TrackSelectionListener(this, audioTrack, subtitleDialog, 1)
                                    )

                                    dialogPlayerSubtitle.tvNoAudioTrack.visibility = View.GONE
                                }
                                /*Video SET*/
                                ITrackInfo.MEDIA_TRACK_TYPE_VIDEO -> {
                                    videoTrackListed = true
                                    val videoRadioGroup = dialogPlayerSubtitle.radioGroupVideoTrack

                                    if (!videoTrackFound) {
                                        videoTrackFound = true
                                        val videoTrackRadioButton =
                                            RadioButtonFactory.create(
                                                mActivity,
                                                11111111,
                                                "Disable"
                                            )

                                        if (videoTrack == -1) {
                                            videoTrackRadioButton.isChecked = true
                                            videoRadioGroup.setOnCheckedChangeListener(null)
                                        }

                                        videoTrackRadioButton.tag = "2"
                                        videoRadioGroup.addView(videoTrackRadioButton)
                                    }

                                    val videoTrackName = counter.toString() + ", " + trackInfo.infoInline

                                    val newVideoTrackId = if (counter == -1) 111 else counter

                                    val videoRadioButton =
                                        RadioButtonFactory.create(mActivity, newVideoTrackId, videoTrackName)

                                    if (counter == videoTrack) {
                                        videoRadioButton.isChecked = true
                                        videoRadioGroup.setOnCheckedChangeListener(null)
                                    }

                                    videoRadioButton.tag = "2"

                                    videoRadioGroup.addView(videoRadioButton)

                                    videoRadioGroup.setOnCheckedChangeListener(
                                        TrackSelectionListener(this, videoTrack, subtitleDialog, 0)
                                    )

                                    videoTextView.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // After the loop, each type with no listed IjkMediaFormat track shows its
                    // no-track text.
                    if (!videoTrackListed) {
                        videoTextView.visibility = View.VISIBLE
                    }
                    if (!audioTrackListed) {
                        dialogPlayerSubtitle.tvNoAudioTrack.visibility = View.VISIBLE
                    }
                    if (!subtitleTrackListed) {
                        subtitleTextView.visibility = View.VISIBLE
                    }
                }
            }

            // Reached only when every view was found; the throw below runs only when the run block
            // was left early.
            subtitleDialog.show()
            return
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Accumulates skips for the on-screen counter. Two forward taps from 0 give 20000 ms and
     * "+20s", one rewind from 0 gives -10000 and "-10s", and a forward after a rewind returns to 0
     * and "0s". Only tvCenterText changes here; no seek is made.
     */
    fun skipRewindForward(rewind: Boolean) {
        val skipMilliseconds = if (rewind) -10000 else 10000

        rewindForwardSkipMilliseconds += skipMilliseconds
        val secs = rewindForwardSkipMilliseconds / 1000
        if (rewindForwardSkipMilliseconds > 0) {
            val skipText = "+${secs}s"
            controls?.let {
                it.select(R.id.tvCenterText)
                val centerText = it.view
                if (centerText is TextView) centerText.text = skipText
            }
        } else {
            val skipText = "${secs}s"
            controls?.let {
                it.select(R.id.tvCenterText)
                val centerText = it.view
                if (centerText is TextView) centerText.text = skipText
            }
        }

        controls?.let {
            it.select(R.id.tvCenterText)
            it.show()
        }
        // Clearing every callback and message on eventHandler also cancels pending messages such
        // as 4, 7, 8 and 9 before the DelayedTask is queued for 2 seconds later.
        eventHandler.apply {
            removeCallbacksAndMessages(null)
            postDelayed(DelayedTask(this@IJKPlayerHelper, 24), 2000)
        }
    }

    /**
     * adjustVolume changes the volume, then STREAM_MUSIC is read to show a percentage; for
     * example, 7 of 15 gives 46 after truncation, and 0 shows off with the mute icon.
     */
    fun changeVolume(raise: Boolean) {
        val localAudioManager = audioManager
        if (localAudioManager != null) {
            if (raise) {
                localAudioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND)
            } else {
                localAudioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND)
            }
            val currentVolumePercent =
                (localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                        localAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100).toInt()

            binding?.apply {
                volumeProgress.progress = currentVolumePercent

                /* showing current volume progress in volume text view */
                val progress = "$currentVolumePercent%"
                volumeText.text = if (currentVolumePercent == 0) "off" else progress

                /* changing the icon based on current volume progress */
                val drawable = if (currentVolumePercent == 0) R.drawable.ic_volume_mute
                else R.drawable.ic_volume
                volumeIcon.setImageResource(drawable)
                ViewVisibility.setVisible(volumeLayout, true)

                // Removing message 4 first means a run of presses keeps only the last 500 ms
                // message pending.
                eventHandler.removeMessages(4)
                eventHandler.sendEmptyMessageDelayed(4, 500)
            }
        }
    }

    override fun getAudioSessionId(): Int {
        return 0
    }

    /**
     * Returns 0 without a player; otherwise the last buffer value, which openVideo resets to 0.
     */
    override fun getBufferPercentage(): Int {
        return if (mediaPlayer != null) bufferPercentage else 0
    }

    /**
     * Outside the playable states the position is 0 and the duration -1; the player's Long
     * milliseconds are narrowed to Int.
     */
    override fun getCurrentPosition(): Int {
        return if (isPlayable()) (mediaPlayer?.currentPosition ?: 0L).toInt() else 0
    }

    override fun getDuration(): Int {
        return if (isPlayable()) (mediaPlayer?.duration ?: 0L).toInt() else -1
    }

    /**
     * Returns null when no player exists; positions in this array are the track numbers
     * selectTrack takes.
     */
    fun getTrackInfo(): Array<ITrackInfo>? {
        return mediaPlayer?.trackInfo
    }

    /**
     * Hides each gesture feedback overlay; bindControls calls this so none shows at start.
     */
    fun hideGestureOverlays() {
        binding?.let { b ->
            ViewVisibility.setGone(b.brightnessLayout, true)
            ViewVisibility.setGone(b.volumeLayout, true)
            ViewVisibility.setGone(b.seekForwardLayout, true)
            ViewVisibility.setGone(b.seekRewindLayout, true)
            ViewVisibility.setGone(b.speedLayout, true)
            ViewVisibility.setGone(b.infoLayout, true)
        }
    }

    /**
     * Hides the controller views.
     */
    fun hideController() {
        // Cancels everything on uiHandler and calls updateOverlay(View.GONE), which only affects
        // the lock indicator. It then tells the activity and sets flags on contentLayout that hide
        // the status and navigation bars.
        ViewVisibility.setGone(binding?.controller?.controllerLayout, true)
        controllerVisible = false
        uiHandler?.removeCallbacksAndMessages(null)

        updateOverlay(View.GONE)

        appPlayerStatus?.onControllerVisibilityChanged(View.GONE)
        binding?.contentLayout?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Needs a playable state as well as the player's own playing flag.
     */
    override fun isPlaying(): Boolean {
        return isPlayable() && mediaPlayer?.isPlaying == true
    }

    /**
     * controls
     *
     */
    fun bindControls(
        activity: PlayerActivity, streamType: String, binding: PlayerViewBinding,
        appPlayerStatus: PlayerActivity?, listener: PlayerListener?
    ) {
        // The binding must be stored before setActivity and the visibility calls below, which read
        // this.binding; the layout below branches on the stored streamType.
        this.binding = binding
        this.streamType = streamType
        this.appPlayerStatus = appPlayerStatus
        setActivity(activity)
        try {
            // The native libraries are loaded once; a load failure is printed and not rethrown.
            IjkMediaPlayer.loadLibrariesOnce(null)
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        hideGestureOverlays()
        updateDecoderLabel()
        ViewVisibility.setVisible(this.binding?.videoContainer, true)
        ViewVisibility.setGone(this.binding?.controller?.liveControls, true)

        this.binding?.let { b ->
            val controller = b.controller
            ViewVisibility.setGone(controller.extraPanel, true)
            ViewVisibility.setGone(controller.extraButton, true)
            ViewVisibility.setVisible(controller.optionsButton, true)
            ViewVisibility.setGone(controller.secondaryPanel, true)
            ViewVisibility.setVisible(controller.decoderLabel, true)
            ViewVisibility.setVisible(controller.settingsButton, true)

            // Live shows the live controls and live button and hides the VOD panel, restart and
            // retry. Movie shows the auto-play-next controls per auto_play_next_movies, plus the
            // seek bar. Any other type hides the live button and shows the seek bar.
            if (this.streamType == "live") {
                ViewVisibility.setVisible(controller.liveControls, true)
                ViewVisibility.setGone(controller.vodPanel, true)
                ViewVisibility.setGone(controller.restartButton, true)
                ViewVisibility.setGone(controller.retryButton, true)
                ViewVisibility.setVisible(controller.liveButton, true)
            } else if (this.streamType == "movie") {
                ViewVisibility.setVisible(
                    controller.autoPlayNextButton,
                    LiveTvPrefs.prefs?.getBoolean("auto_play_next_movies", false) ?: false
                )
                ViewVisibility.setVisible(
                    controller.autoPlayNextLabel,
                    LiveTvPrefs.prefs?.getBoolean("auto_play_next_movies", false) ?: false
                )
                ViewVisibility.setGone(controller.liveButton, true)
                ViewVisibility.setVisible(controller.seekBar, true)
            } else {
                ViewVisibility.setGone(controller.liveButton, true)
                ViewVisibility.setVisible(controller.seekBar, true)
            }
        }

        this.binding?.let { b ->
            val controller = b.controller
            // Each listener gets this view and a numeric code; several listener classes reuse the
            // same small codes, so a code only means something together with its class.
            controller.liveButton.setOnClickListener(ControlClickListener(this, 0))
            controller.autoPlayNextButton.setOnClickListener(ControlClickListener(this, 1))
            controller.autoPlayNextLabel.setOnClickListener(ControlClickListener(this, 2))
            controller.clickView.setOnClickListener(ControllerClickListener(13, this, controller))
            ViewActions.bind(controller.rewindButton, ControlAction(this, 3))
            ViewActions.bind(controller.forwardButton, ControlAction(this, 4))
            controller.volumeUpButton.setOnClickListener(ControlClickListener(this, 3))
            controller.volumeDownButton.setOnClickListener(ControlClickListener(this, 4))
            ViewActions.bind(controller.playPauseButton, ControlAction(this, 5))
            controller.decoderLabel?.let { ViewActions.bind(it, ControllerAction(6, this, controller)) }
            this.binding?.let { ViewActions.bind(it.lockButton, ControlAction(this, 0)) }
            controller.settingsButton?.let { ViewActions.bind(it, ControlAction(this, 1)) }
            controller.optionsButton.setOnClickListener(ControlClickListener(this, 5))
            ViewActions.bind(controller.epgButton, ControlAction(this, 2))
            controller.retryButton.setOnClickListener(ControlClickListener(this, 6))
            controller.restartButton.setOnClickListener(ControlClickListener(this, 7))
        }
    }

    /**
     * Reads the layout's visibility instead of controllerVisible; with no binding it returns
     * false.
     */
    fun isControllerShowing(): Boolean {
        val controllerLayout = binding?.controller?.controllerLayout
        return controllerLayout != null && controllerLayout.visibility == View.VISIBLE
    }

    // player states: -1 error, 0 idle, 1 preparing
    fun isPlayable(): Boolean {
        // Any state other than those three counts as playable, for example 3 after start or 4
        // after pause; a null player is never playable.
        return mediaPlayer != null && playerState != -1 && playerState != 0 && playerState != 1
    }

    /**
     * Does nothing unless both videoUri and displayHolder are set. Otherwise it releases any
     * current player while keeping targetState, then starts asynchronous preparation.
     */
    fun openVideo() {
        if (videoUri != null && displayHolder != null) {
            releasePlayer(false)
            val am: AudioManager =
                appContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Focus is requested with no listener, matching the abandonAudioFocus(null) calls in
            // releasePlayer and stopPlayback.
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)

            try {
                val player = createPlayer()
                mediaPlayer = player
                if (player != null) {
                    player.setOnPreparedListener(preparedCallback)
                    player.setOnVideoSizeChangedListener(mSizeChangedListener)
                    player.setOnCompletionListener(completionCallback)
                    player.setOnErrorListener(errorCallback)
                    player.setOnInfoListener(infoCallback)
                    player.setOnBufferingUpdateListener(bufferingCallback)
                    player.setOnSeekCompleteListener(seekCompleteCallback)
                    player.setOnTimedTextListener(timedTextCallback)

                    bufferPercentage = 0

                    val scheme = videoUri!!.scheme
                    if ((LiveTvPrefs.prefs?.getBoolean("decoder", true) ?: true) &&
                        (TextUtils.isEmpty(scheme) || scheme.equals("file", ignoreCase = true))
                    ) {
                        val file = File(videoUri!!.path!!)
                        val source = FileDataSource(file)
                        player.setDataSource(source)
                    } else {
                        player.setDataSource(appContext, videoUri)
                    }

                    // The display holder is bound after the data source is set and before
                    // prepareAsync.
                    val currentPlayer = mediaPlayer
                    val holder = displayHolder
                    if (currentPlayer != null) {
                        if (holder == null) currentPlayer.setDisplay(null) else holder.bindToMediaPlayer(currentPlayer)
                    }

                    player.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    player.setScreenOnWhilePlaying(true)

                    // Preparation runs asynchronously; playerState becomes 1 only after the
                    // gesture, seek-bar and formatter setup below completes without throwing.
                    player.prepareAsync()

                    screenWidth = mActivity.resources.displayMetrics.widthPixels
                    val manager = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audioManager = manager
                    maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                    gestureDetector = PlayerGestureDetector(
                        mActivity,
                        GestureCallback(this)
                    )
                    setupGestures()

                    binding?.controller?.seekBar?.apply {
                        setOnSeekBarChangeListener(seekListener)
                        // The max of 1000 matches updateProgress, which maps the position to a
                        // per-mille value.
                        max = 1000
                    }

                    mFormatBuilder = StringBuilder()
                    mFormatter = Formatter(mFormatBuilder, Locale.getDefault())

                    playerState = 1
                }
            } catch (ex: IOException) {
                Log.w(customLog, "Unable to open content: $videoUri", ex)
                playerState = -1
                targetState = -1
                errorCallback.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            } catch (ex: IllegalArgumentException) {
                Log.w(customLog, "Unable to open content: $videoUri", ex)
                playerState = -1
                targetState = -1
                errorCallback.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            } catch (ex: NullPointerException) {
                Log.w(customLog, "Unable to open content: $videoUri", ex)
                playerState = -1
                targetState = -1
                errorCallback.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            } catch (ex: Exception) {
                Log.w(customLog, "Unable to open content: $videoUri", ex)
                playerState = -1
                targetState = -1
                errorCallback.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            }
        }
    }

    /**
     * Flips a playable player between start (state 3) and pause (state 4). When nothing is
     * playable only targetState changes, to 3 unless playerState is already 4.
     */
    fun togglePlayPause() {
        if (isPlayable()) {
            mediaPlayer?.let {
                val newState: Int
                if (it.isPlaying) {
                    it.pause()
                    updatePlayPauseIcon(true)
                    newState = 4
                } else {
                    it.start()
                    updatePlayPauseIcon(false)
                    newState = 3
                }
                playerState = newState
            }
        }
        targetState = if (playerState == 4) 4 else 3
    }

    /**
     * Release the player and cleanup resources
     */
    fun releasePlayer(clearTargetState: Boolean) {
        // reset runs before release. With clearTargetState false, the requested state is kept
        // across the reopen in openVideo.
        mediaPlayer?.let {
            it.reset()
            it.release()
            mediaPlayer = null
            playerState = 0
            if (clearTargetState) {
                targetState = 0
            }
            // mActivity must already be set when a player exists here.
            val am = mActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.abandonAudioFocus(null)
        }
    }

    fun selectTrack(track: Int) {
        PlayerUtils.asIjkPlayer(mediaPlayer)?.selectTrack(track)
    }

    /**
     * targetState becomes 4 even when nothing is playing, so a pause asked for during preparation
     * is recorded.
     */
    override fun pause() {
        if (isPlayable() && mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            playerState = 4
            updatePlayPauseIcon(isPlaying = true)
        }
        targetState = 4
    }

    /**
     * Returns the position shown, or 0 while the user drags the bar.
     */
    fun updateProgress(): Int {
        if (isDraggingSeekbar) {
            return 0
        }
        val position: Int
        // A pending seek-bar choice is applied first: its value is sought to and displayed, then
        // the flag is cleared so the next call reads the player again.
        if (seekBarProgress) {
            position = currentPositionSeekbar
            seekTo(position)
            seekBarProgress = false
        } else {
            position = getCurrentPosition()
        }
        binding?.let { b ->
            val seekBar: ProgressBar = b.controller.seekBar
            if (getDuration() > 0) {
                // Long arithmetic avoids overflow; at 40 minutes, 2400000 ms times 1000 exceeds
                // Int's range. Example: 30000 of 120000 ms gives 250 of 1000, and 50 percent
                // buffered gives a secondary progress of 500.
                seekBar.progress = (position * 1000L / getDuration()).toInt()
            }
            seekBar.secondaryProgress = getBufferPercentage() * 10
        }
        // A duration of -1 when not playable still passes this check; formatTime(-1) gives 0
        // seconds and 00:00.
        if (getDuration() != 0) {
            val time = formatTime(position)
            // formatTime returns the string null when openVideo has not yet created mFormatter,
            // hence the check before showing the time.
            binding?.controller?.currentTimeText?.text =
                if (time != "null" && time.isNotEmpty()) formatTime(position) else "00:00"
            binding?.controller?.durationText?.text = formatTime(getDuration())
        }
        return position
    }

    /**
     * Shows the controller if hidden and syncs the icon, sends message 1 now, and replaces any
     * pending message 7 with one after timeout; a timeout of 0 or less leaves no message 7 queued.
     */
    fun showControllerDelayed(timeout: Long) {
        if (!controllerVisible) {
            showControls()
            mediaPlayer?.let { updatePlayPauseIcon(it.isPlaying) }
        }
        eventHandler.apply {
            sendEmptyMessage(1)
            removeMessages(7)
            if (timeout > 0) sendEmptyMessageDelayed(7, timeout)
        }
    }

    /**
     * Besides switching the progress bar, this always shows mVideoView.
     */
    fun setLoadingVisible(visible: Boolean) {
        controls?.let {
            it.select(R.id.progressBar)
            it.view?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        controls?.let {
            it.select(R.id.mVideoView)
            it.show()
        }
    }

    /**
     * While not playable, the target is kept in pendingSeek instead of reaching the player; a
     * direct seek clears it.
     */
    override fun seekTo(msec: Int) {
        if (isPlayable()) {
            mediaPlayer?.seekTo(msec.toLong())
            pendingSeek = 0
        } else {
            pendingSeek = msec
        }
    }

    fun setBackgroundPlayEnabled(enabled: Boolean) {
        backgroundPlayEnabled = enabled
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * Adds listener for detecting completion of the video playback.
     */
    fun setOnCompletionListener(listener: IMediaPlayer.OnCompletionListener?) {
        // Only stores the listener; the player keeps completionCallback, registered in openVideo.
        completionListener = listener
    }

    /**
     * Adds listener for detecting errors.
     */
    fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        errorListener = listener
    }

    fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        infoListener = listener
    }

    /**
     * Adds listener for when the player is ready and the content has been loaded.
     */
    fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        preparedListener = listener
    }

    fun setSpeedChecked(checked: Boolean) {
    }

    /**
     * Acts only on ijkMediaPlayer, the createPlayer field, and passes soundtouch 1 for pitch
     * correction, else 0.
     */
    fun setSpeedPlaying(usePitchCorrection: Boolean) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer?.setSpeed(playingSpeed)
            ijkMediaPlayer?.setOption(
                IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                "soundtouch",
                if (usePitchCorrection) 1L else 0L
            )
        }
    }

    /**
     * Unlike pause, targetState is set only when a player exists, so a start before openVideo is
     * not recorded.
     */
    override fun start() {
        if (isPlayable()) {
            mediaPlayer?.start()
            playerState = 3
            updatePlayPauseIcon(isPlaying = false)
        }
        if (mediaPlayer != null) {
            targetState = 3
        }
    }

    /**
     * Shows the controller views unless the screen is locked.
     */
    fun showControls() {
        // While locked the controller stays hidden, but the overlay update and activity
        // notification still run, which shows the lock indicator again.
        if (!locked) {
            ViewVisibility.setVisible(binding?.controller?.controllerLayout, true)
            controllerVisible = true
        }
        updateOverlay(View.VISIBLE)
        appPlayerStatus?.onControllerVisibilityChanged(View.VISIBLE)
    }

    /**
     * Stores the code and reacts to it; codes without a branch, such as 0 or 5, only update
     * status.
     */
    fun onStatusChanged(status: Int) {
        this.status = status

        when (status) {
            -1 -> {
                // Once retryCount has reached maxRetries, the progress and status views are
                // hidden, the error layout shows the small_problem string and playback is stopped,
                // with no further retry.
                if (retryCount >= maxRetries) {
                    controls?.let {
                        it.select(R.id.progressBar)
                        it.view?.visibility = View.GONE
                    }
                    controls?.let {
                        it.select(R.id.appVideoStatus)
                        it.view?.visibility = View.GONE
                    }
                    hideController()

                    val error = mActivity.resources.getString(R.string.small_problem)
                    binding?.apply {
                        ViewVisibility.setGone(contentLayout, true)
                        ViewVisibility.setVisible(errorLayout, true)
                        errorText.text = error
                    }

                    stopPlayback()
                    retrying = false
                } else {
                    // A position over one second is saved under seekTime. Any earlier message 8 is
                    // then removed and a new one queued for 5 seconds later, so only one retry is
                    // pending.
                    val currentPosition = mediaPlayer?.currentPosition ?: 0L

                    if (currentPosition > 1_000L) {
                        LiveTvPrefs.editor?.apply {
                            putLong("seekTime", currentPosition)
                            apply()
                        }
                    }

                    retrying = true

                    eventHandler.removeMessages(8)
                    eventHandler.sendEmptyMessageDelayed(8, 5000)
                }
            }

            6 -> {
                retryCount = 0
                updatePlayPauseIcon(true)
                setLoadingVisible(false)
            }

            10 -> {
                // When offline, a toast is shown and message 8 is queued again for 5 seconds
                // later; the loading indicator is shown either way.
                if (!PlayerUtils.isOnline(mActivity, false)) {
                    val msg = "Your are offline, please check your internet connection"
                    Toaster.make(UiUtils.appContext(), 3000, 2, msg).show()
                    eventHandler.removeMessages(8)
                    eventHandler.sendEmptyMessageDelayed(8, 5000)
                }
                setLoadingVisible(true)
            }

            1 -> {
                setLoadingVisible(true)
            }

            2 -> {
                val videoTrack = PlayerUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_VIDEO)
                val audioTrack = PlayerUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO)
                val subtitleTrack =
                    PlayerUtils.getSelectedTrack(mediaPlayer, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)

                // Get saved subtitle track ID
                val savedSubtitleId = LiveTvPrefs.prefs?.getInt("selected_subtitle_id", -2) ?: -2

                // Saved ids use -2 for no saved choice and -1 for disabled. With subtitles
                // enabled, a saved choice that differs from the current track is applied. With
                // them disabled and nothing saved, the current track is deselected, so saved -2
                // and current 3 gives deselectTrack(3). Disabled with a saved choice behaves like
                // enabled.
                if (LiveTvPrefs.prefs?.getBoolean("subTitleEnable", true) ?: true) {
                    if (savedSubtitleId != -2 && savedSubtitleId != subtitleTrack) {
                        if (savedSubtitleId == -1) {
                            deselectTrack(subtitleTrack)
                        } else {
                            selectTrack(savedSubtitleId)
                        }
                    }
                } else if (savedSubtitleId == -2) {
                    if (subtitleTrack != -1) {
                        deselectTrack(subtitleTrack)
                    }
                } else if (savedSubtitleId != subtitleTrack) {
                    if (savedSubtitleId == -1) {
                        deselectTrack(subtitleTrack)
                    } else {
                        selectTrack(savedSubtitleId)
                    }
                }

                // Apply saved audio track
                val savedAudioId = LiveTvPrefs.prefs?.getInt("selected_audio_id", -2) ?: -2
                // Audio and video follow the same rule whatever subTitleEnable says: -2 keeps the
                // player's choice, -1 deselects the current track, and any other differing id is
                // selected.
                if (savedAudioId != -2 && savedAudioId != audioTrack) {
                    if (savedAudioId == -1) {
                        deselectTrack(audioTrack)
                    } else {
                        selectTrack(savedAudioId)
                    }
                }

                // Apply saved video track
                val savedVideoId = LiveTvPrefs.prefs?.getInt("selected_video_id", -2) ?: -2
                if (savedVideoId != -2 && savedVideoId != videoTrack) {
                    if (savedVideoId == -1) {
                        deselectTrack(videoTrack)
                    } else {
                        selectTrack(savedVideoId)
                    }
                }

                // After the tracks are applied, the controller is shown with a 9000 ms auto-hide
                // timeout and, outside live streams, the progress bar is refreshed.
                retryCount = 0
                showControllerDelayed(retryDelayMs)
                if (streamType != "live") {
                    updateProgress()
                }
                setLoadingVisible(false)
                updatePlayPauseIcon(true)
            }

            3 -> {
                retryCount = 0
                updatePlayPauseIcon(false)
                setLoadingVisible(false)
            }

            // A paused status shows the controller with the same 9000 ms timeout.
            4 -> {
                updatePlayPauseIcon(true)
                showControllerDelayed(retryDelayMs)
            }
        }
    }

    /**
     * Unlike releasePlayer, this stops the player before releasing it, always clears targetState,
     * and gets the audio service from appContext, so it does not need mActivity.
     */
    fun stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer?.release()
            mediaPlayer = null
            playerState = 0
            targetState = 0
            val am =
                appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            am.abandonAudioFocus(null)
        }
    }

    /**
     * 3725000 ms gives 3725 s, that is 1 hour, 2 minutes and 5 seconds, or "1:02:05"; 65000 ms
     * gives "01:05". The shared builder is cleared first because mFormatter appends to it; with no
     * formatter the result is the string null.
     */
    fun formatTime(position: Int): String {
        val totalSeconds = position / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        mFormatBuilder?.setLength(0)

        return if (hours > 0) {
            mFormatter?.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter?.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * openVideo creates the detector just before calling this, so the null branch matters only for
     * other callers; the touch view is made clickable and given a GestureTouchListener.
     */
    fun setupGestures() {
        if (gestureDetector == null) {
            gestureDetector = PlayerGestureDetector(
                mActivity,
                GestureCallback(this)
            )
        }

        binding?.touchView?.isClickable = true
        binding?.let { b ->
            b.touchView?.setOnTouchListener(GestureTouchListener(this, 2))
        }
    }

    /**
     * Shows HW when the decoder preference is on (default true), matching createPlayer's
     * mediacodec option.
     */
    fun updateDecoderLabel() {
        val label = if (LiveTvPrefs.prefs?.getBoolean("decoder", true) ?: true) "HW" else "SW"
        binding?.controller?.decoderLabel?.text = label
    }

    /**
     * true selects ic_pause and false ic_play; this view is also made focusable, but only when
     * controls exists.
     */
    fun updatePlayPauseIcon(isPlaying: Boolean) {
        controls?.let {
            it.select(R.id.exo_play_pause)
            val iconRes = if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play
            val playPauseButton = it.view
            if (playPauseButton is ImageView) {
                playPauseButton.setImageResource(iconRes)
            }
            isFocusable = true
        }
    }
}
