package unnamed

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.IBinder
import android.view.View
import android.view.Window
import android.widget.RadioButton
import android.widget.Toast
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.danmaku.ijk.media.player.IMediaDataSource
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/** The app's preferences, opened when the app starts. */
object LiveTvPrefs {
    var prefs: SharedPreferences? = null

    var editor: SharedPreferences.Editor? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("LiveTvPrefs", Context.MODE_PRIVATE).also { editor = it.edit() }
    }

    fun getBoolean(key: String, defaultValue: Boolean) = prefs?.getBoolean(key, defaultValue) ?: defaultValue

    fun getString(key: String, defaultValue: String) = prefs?.getString(key, defaultValue) ?: defaultValue
}

object UiUtils {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun appContext(): Context = context

    /** A dialog without a title that shows the given view. */
    fun createDialog(context: Context, view: View) = Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
    }
}

object Toaster {
    /** A toast of the message, long when it is to show for more than 2 s; [type] is the caller's kind of message. */
    fun make(context: Context, durationMs: Int, @Suppress("UNUSED_PARAMETER") type: Int, message: String): Toast =
        Toast.makeText(context, message, if (durationMs > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
}

object RadioButtonFactory {
    fun create(activity: Activity, id: Int, text: String) = RadioButton(activity).also {
        it.id = id
        it.text = text
    }
}

object StatusText {
    /** The controller's status line: the time of day. */
    fun current(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
}

object ViewVisibility {
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setGone(view: View?, gone: Boolean) = setVisible(view, !gone)
}

object ViewActions {
    fun bind(view: View, action: Runnable) = view.setOnClickListener { action.run() }
}

object PlayerUtils {
    fun asIjkPlayer(player: IMediaPlayer?) = player as? IjkMediaPlayer

    /** The index of the player's selected track of the type, or -1. */
    fun getSelectedTrack(player: IMediaPlayer?, trackType: Int) = asIjkPlayer(player)?.getSelectedTrack(trackType) ?: -1

    @Suppress("DEPRECATION")
    fun isOnline(context: Context, showToast: Boolean): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = manager.activeNetworkInfo?.isConnected == true
        if (!online && showToast) Toaster.make(context, 2000, 2, "No internet connection").show()
        return online
    }
}

/** Selects views of the activity by id, one at a time. */
class ViewQuery(private val activity: Activity) {
    var view: View? = null
        private set

    fun select(id: Int) = apply { view = activity.findViewById(id) }

    fun show() {
        view?.visibility = View.VISIBLE
    }
}

/** The service that the player view starts; a player it holds is taken over by a new player view. */
class PlayerService : Service() {
    companion object {
        @JvmField
        var player: IjkMediaPlayer? = null
    }

    override fun onBind(intent: Intent?): IBinder? = null
}

/** Reads a local file for the player. */
class FileDataSource(file: File) : IMediaDataSource {
    private val input = RandomAccessFile(file, "r")

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        input.seek(position)
        return input.read(buffer, offset, size)
    }

    override fun getSize() = input.length()

    override fun close() = input.close()
}

class PlayerExtras

interface PlayerListener
