package com.player.chernobyl.players.exo

import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import com.player.chernobyl.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens a player screen on a media file or URL under Robolectric as a device would, and reads what it shows. */
object PlayerScreen {
    const val SAMPLE = "src/test/resources/sample.mp4"

    fun <T : NewBaseExoIJKPlayerActivity> open(type: Class<T>, media: String = SAMPLE): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).setData(Uri.parse(media))
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        createSurface(activity)
        return activity
    }

    /** The device creates the render view's surface, as it does once the view is laid out. */
    fun createSurface(activity: NewBaseExoIJKPlayerActivity) {
        when (val view = activity.player.renderView?.getView()) {
            is SurfaceView -> shadowOf(view).fakeSurfaceHolder.let { holder ->
                holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
            }
            is TextureView -> view.surfaceTextureListener?.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 360)
        }
        idle()
    }

    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun shown(view: View?) = view != null && view.isShown

    /** What the screen shows: the video, the controller's texts and icons, the overlays and any error. */
    fun describe(activity: NewBaseExoIJKPlayerActivity): String {
        val player = activity.player
        val b = activity.binding
        val c = b.controller
        val icon = when (shadowOf((c.playPauseButton as ImageView).drawable).createdFromResId) {
            R.drawable.ic_play -> "play"
            R.drawable.ic_pause -> "pause"
            else -> "none"
        }
        return buildString {
            append("video ${player.videoWidth}x${player.videoHeight}, ${if (player.isPlaying()) "playing" else "not playing"}")
            val seconds = player.getCurrentPosition() / 1000
            append(" at %02d:%02d".format(seconds / 60, seconds % 60))
            if (shown(c.controllerLayout)) {
                append("\ncontroller: ${c.statusText.text} | ${c.currentTimeText.text} / ${c.durationText.text}")
                append(" | seek bar ${c.seekBar.progress}/${c.seekBar.max} | icon $icon | decoder ${c.decoderLabel?.text}")
            }
            if (shown(activity.findViewById<View>(R.id.progressBar))) append("\nloading")
            if (shown(b.errorLayout)) append("\nerror: ${b.errorText.text}")
        }
    }
}
