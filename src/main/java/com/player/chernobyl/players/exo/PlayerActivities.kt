package com.player.chernobyl.players.exo

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.player.chernobyl.R
import com.player.chernobyl.players.ijk.activities.IJKPlayerHelper
import unnamed.BaseActivity
import unnamed.PlayerDialogManager
import unnamed.PlayerViewBinding
import unnamed.ViewVisibility

/** The base of the player screens: the system bars show with the controller and hide with it. */
abstract class PlayerActivity : BaseActivity() {
    @Suppress("DEPRECATION")
    open fun onControllerVisibilityChanged(visibility: Int) {
        window.decorView.systemUiVisibility = if (visibility == View.VISIBLE) View.SYSTEM_UI_FLAG_VISIBLE
        else View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

/**
 * The player screen: IJKPlayerHelper with its controller, playing the file or URL of the intent (its
 * data, or the "url" extra) as the stream type of the "streamType" extra ("movie" if none).
 */
open class NewBaseExoIJKPlayerActivity : PlayerActivity() {
    lateinit var dialogManager: PlayerDialogManager

    lateinit var binding: PlayerViewBinding

    lateinit var player: IJKPlayerHelper

    protected open val streamType: String
        get() = intent.getStringExtra("streamType") ?: "movie"

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        binding = PlayerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        player = requireViewById(R.id.mVideoView)
        player.bindControls(this, streamType, binding, this, null)
        player.videoUri = intent.data ?: intent.getStringExtra("url")?.let(Uri::parse)
    }

    protected open fun inject() = activityComponent.injectNewBaseExoIJKPlayerActivity(this)

    /** While the screen is unlocked, the lock button shows and hides with the controller. */
    override fun onControllerVisibilityChanged(visibility: Int) {
        super.onControllerVisibilityChanged(visibility)
        if (!player.locked) ViewVisibility.setVisible(binding.lockButton, visibility == View.VISIBLE)
    }

    override fun onDestroy() {
        player.eventHandler.removeCallbacksAndMessages(null)
        player.releasePlayer(true)
        super.onDestroy()
    }
}

/** Plays a local file. */
class FileExoIJKPlayerActivity : NewBaseExoIJKPlayerActivity() {
    override val streamType get() = "file"

    override fun inject() = activityComponent.injectFileExoIJKPlayerActivity(this)
}

/** Plays a movie stream. */
class StreamExoIJKPlayerActivity : NewBaseExoIJKPlayerActivity() {
    override val streamType get() = "movie"

    override fun inject() = activityComponent.injectStreamExoIJKPlayerActivity(this)
}

/** Plays a live stream. */
class StreamLiveExoIJKPlayerActivity : NewBaseExoIJKPlayerActivity() {
    override val streamType get() = "live"

    override fun inject() = activityComponent.injectStreamLiveExoIJKPlayerActivity(this)
}
