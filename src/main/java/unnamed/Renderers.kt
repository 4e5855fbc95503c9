/*
 * Gives the player two interchangeable video views, one built on SurfaceView and one on
 * TextureView, that share their sizing and surface bookkeeping. The video size, sample aspect
 * ratio, rotation and aspect mode go into a SizeMeasurer, which requests a new layout. Each view's
 * onMeasure then calls doMeasure and takes the measuredWidth and measuredHeight it leaves. The
 * platform's surface callbacks feed a SurfaceEvents subclass, which remembers the current surface
 * and passes its creation, size changes and destruction on to the registered RenderCallbacks.
 * SurfaceRenderCallback is the callback that ties those events to the IJK player helper.
 */
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import com.player.chernobyl.players.ijk.activities.IJKPlayerHelper
import tv.danmaku.ijk.media.player.IMediaPlayer

/** A view that the player draws its video into, sized by its measurer, its surface told of by its callback. */
interface RenderView {
    /**
     * Declared var so the views can leave it lateinit. The default setters below all forward to
     * it, so it must be assigned before any of them runs.
     */
    var measurer: SizeMeasurer

    /**
     * Each view narrows this to its own SurfaceEvents subclass, and render callbacks are added and
     * removed through it.
     */
    val surfaceCallback: SurfaceEvents

    fun getView(): View

    fun setAspectRatio(aspectRatio: Int) = measurer.setAspectRatio(aspectRatio)

    fun setVideoSize(width: Int, height: Int) = measurer.setVideoSize(width, height)

    fun setVideoSampleAspectRatio(sarNum: Int, sarDen: Int) = measurer.setVideoSampleAspectRatio(sarNum, sarDen)

    fun setVideoRotation(degree: Int) = measurer.setVideoRotation(degree)

    fun addRenderCallback(callback: RenderCallback) = surfaceCallback.addRenderCallback(callback)

    fun removeRenderCallback(callback: RenderCallback) = surfaceCallback.removeRenderCallback(callback)
}

/**
 * For one surface the order is created, then any number of changed, then destroyed. A callback
 * added while a surface exists is sent created at once, and also changed if the stored size is
 * positive.
 */
interface RenderCallback {
    fun onSurfaceCreated(holder: RenderSurfaceHolder, width: Int, height: Int)

    fun onSurfaceChanged(holder: RenderSurfaceHolder, format: Int, width: Int, height: Int)

    fun onSurfaceDestroyed(holder: RenderSurfaceHolder)
}

/** A render view's surface, handed to a player. */
fun interface RenderSurfaceHolder {
    /**
     * Each view kind builds its own: the SurfaceView one calls setDisplay with its holder, and the
     * TextureView one wraps the texture in a new Surface.
     */
    fun bindToMediaPlayer(player: IMediaPlayer)
}

/**
 * Sizes a render view for the video: its size, sample aspect ratio and rotation, and the
 * aspect-ratio mode (0 fit, 1 fill, 2 the video's own size, 3 the whole view, 4 16:9, 5 4:3).
 */
class SizeMeasurer(private val view: View) {
    private var videoWidth = 0
    private var videoHeight = 0
    private var sarNum = 0
    private var sarDen = 0
    private var rotation = 0
    /**
     * Holds one of the modes listed in the class comment; it is 0, fit, until setAspectRatio is
     * called.
     */
    private var aspectRatio = 0
    /**
     * Results of the last doMeasure, which onMeasure reads right after the call; both are 0 before
     * the first measure.
     */
    var measuredWidth = 0
        private set
    var measuredHeight = 0
        private set

    fun setVideoSize(width: Int, height: Int) {
        // Non-positive sizes are dropped, so the last good size stays in use, because the fitting
        // in doMeasure needs both dimensions above zero.
        if (width <= 0 || height <= 0) return
        videoWidth = width
        videoHeight = height
        view.requestLayout()
    }

    /**
     * Stored as given; doMeasure treats a non-positive numerator or denominator as a ratio of 1.
     */
    fun setVideoSampleAspectRatio(num: Int, den: Int) {
        sarNum = num
        sarDen = den
        view.requestLayout()
    }

    fun setVideoRotation(degree: Int) {
        rotation = degree
        view.requestLayout()
    }

    fun setAspectRatio(mode: Int) {
        aspectRatio = mode
        view.requestLayout()
    }

    fun doMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For a quarter turn, the available width and height are swapped before fitting and the
        // result is swapped back, so a turned video is fitted into the rotated frame. Only the
        // size part of each spec is read.
        val turned = rotation == 90 || rotation == 270
        val maxWidth = View.MeasureSpec.getSize(if (turned) heightMeasureSpec else widthMeasureSpec)
        val maxHeight = View.MeasureSpec.getSize(if (turned) widthMeasureSpec else heightMeasureSpec)
        var width = maxWidth
        var height = maxHeight
        // Mode 3, an unknown video size or a spec of size 0 skip the fitting and keep the full
        // available size in both dimensions.
        if (videoWidth > 0 && videoHeight > 0 && maxWidth > 0 && maxHeight > 0 && aspectRatio != 3) {
            val sar = if (sarNum > 0 && sarDen > 0) sarNum.toFloat() / sarDen else 1f
            val ratio = when (aspectRatio) {
                4 -> 16f / 9f
                5 -> 4f / 3f
                else -> videoWidth * sar / videoHeight
            }
            // Fit mode shrinks the axis that would overflow, and so do modes 2, 4 and 5 when they
            // reach this branch; fill mode (1) grows the other axis instead. Example: space
            // 1000x1000 and video 1600x900 give a ratio of about 1.78, so wider is false. Fit
            // gives height 1000/1.78 = 562, for 1000x562, while fill gives width 1000*1.78 = 1777,
            // for 1777x1000.
            val wider = maxWidth.toFloat() / maxHeight > ratio
            // Mode 2 uses the video's own size only when it fits the space; otherwise it is fitted
            // the same way as mode 0.
            if (aspectRatio == 2 && videoWidth * sar <= maxWidth && videoHeight <= maxHeight) {
                width = (videoWidth * sar).toInt()
                height = videoHeight
            } else if (wider == (aspectRatio == 1)) {
                height = (maxWidth / ratio).toInt()
            } else {
                width = (maxHeight * ratio).toInt()
            }
        }
        measuredWidth = if (turned) height else width
        measuredHeight = if (turned) width else height
    }
}

/** Keeps a render view's surface and tells each render callback when it comes, changes and goes. */
abstract class SurfaceEvents {
    /**
     * Keeps insertion order, and adding the same callback twice keeps a single entry.
     */
    private val callbacks = LinkedHashSet<RenderCallback>()
    /**
     * Null between destroyed and the next created; while it is null, changed and destroyed do
     * nothing.
     */
    private var surface: RenderSurfaceHolder? = null
    private var format = 0
    private var width = 0
    private var height = 0

    fun addRenderCallback(callback: RenderCallback) {
        callbacks.add(callback)
        // A late callback is sent the current surface at once, so it does not have to wait for the
        // next platform event.
        surface?.let {
            callback.onSurfaceCreated(it, width, height)
            if (width > 0 && height > 0) callback.onSurfaceChanged(it, format, width, height)
        }
    }

    fun removeRenderCallback(callback: RenderCallback) {
        callbacks.remove(callback)
    }

    protected fun created(holder: RenderSurfaceHolder, width: Int, height: Int) {
        surface = holder
        this.width = width
        this.height = height
        // A copy is iterated, so a callback may add or remove callbacks during dispatch without a
        // ConcurrentModificationException.
        callbacks.toList().forEach { it.onSurfaceCreated(holder, width, height) }
    }

    protected fun changed(format: Int, width: Int, height: Int) {
        val holder = surface ?: return
        this.format = format
        this.width = width
        this.height = height
        callbacks.toList().forEach { it.onSurfaceChanged(holder, format, width, height) }
    }

    protected fun destroyed() {
        val holder = surface ?: return
        // Cleared before notifying, so a callback added from inside onSurfaceDestroyed is not sent
        // the dying surface.
        surface = null
        callbacks.toList().forEach { it.onSurfaceDestroyed(holder) }
    }
}

class SurfaceRenderer(context: Context) : SurfaceView(context), RenderView {
    /**
     * Must be assigned before the first measure; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var measurer: SizeMeasurer

    override lateinit var surfaceCallback: SurfaceHolderCallback

    override fun getView(): View = this

    override fun setVideoSize(width: Int, height: Int) {
        // The surface buffer takes the video's pixel size, while the measurer decides the view's
        // size on screen.
        if (width > 0 && height > 0) holder.setFixedSize(width, height)
        measurer.setVideoSize(width, height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measurer.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measurer.measuredWidth, measurer.measuredHeight)
    }
}

class SurfaceHolderCallback(private val renderer: SurfaceRenderer) : SurfaceEvents(), SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        // surfaceCreated carries no size, so the view's current width and height are reported;
        // surfaceChanged follows with the surface's own size.
        created({ it.setDisplay(holder) }, renderer.width, renderer.height)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = changed(format, width, height)

    override fun surfaceDestroyed(holder: SurfaceHolder) = destroyed()
}

class TextureRenderer(context: Context) : TextureView(context), RenderView {
    override lateinit var measurer: SizeMeasurer

    override lateinit var surfaceCallback: TextureSurfaceCallback

    /** Binds a player to the texture's current surface, or to none before the texture exists. */
    fun getSurfaceHolder() = RenderSurfaceHolder { it.setSurface(surfaceTexture?.let(::Surface)) }

    override fun getView(): View = this

    override fun setVideoRotation(degree: Int) {
        // The TextureView itself is rotated so the picture turns, while the measurer swaps the
        // fitted size to match.
        rotation = degree.toFloat()
        measurer.setVideoRotation(degree)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measurer.doMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measurer.measuredWidth, measurer.measuredHeight)
    }
}

class TextureSurfaceCallback(private val renderer: TextureRenderer) : SurfaceEvents(), TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) =
        created(renderer.getSurfaceHolder(), width, height)

    /**
     * TextureView reports no pixel format, so 0 is sent as the format.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = changed(0, width, height)

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself once the callbacks
     * have dropped it.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        destroyed()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}

/**
 * The player view's surface events: it keeps the surface, opens the video once a surface exists and
 * lets the player go when the surface is destroyed (with background play on, the player only loses
 * its display).
 */
class SurfaceRenderCallback(private val helper: IJKPlayerHelper) : RenderCallback {
    override fun onSurfaceCreated(holder: RenderSurfaceHolder, width: Int, height: Int) {
        helper.displayHolder = holder
        val player = helper.mediaPlayer
        // A player kept across a destroyed surface, as with background play, is bound to the new
        // surface; with no player, the video is opened instead.
        if (player != null) holder.bindToMediaPlayer(player) else helper.openVideo()
    }

    override fun onSurfaceChanged(holder: RenderSurfaceHolder, format: Int, width: Int, height: Int) {
        helper.surfaceWidth = width
        helper.surfaceHeight = height
    }

    override fun onSurfaceDestroyed(holder: RenderSurfaceHolder) {
        helper.displayHolder = null
        if (helper.backgroundPlayEnabled) helper.mediaPlayer?.setDisplay(null) else helper.releasePlayer(true)
    }
}
