/*
 * Robolectric tests of the player screens. Each test opens an activity through PlayerScreen.open,
 * on the sample MP4 unless it is given another path or URI, and then moves time forward with idle.
 * Idle advances the main looper's clock, so playback position, retries and controller updates are
 * expected to follow it. Assertions read the player object (status, retryCount, position,
 * renderView, mediaPlayer) and the controller's views. Preferences written with prefs are
 * committed to LiveTvPrefs before a screen opens, and they stay in force for later opens in the
 * same test.
 */
package com.player.chernobyl.players.exo

import android.content.Context
import android.net.ConnectivityManager
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import com.player.chernobyl.R
import com.player.chernobyl.players.exo.PlayerScreen.SAMPLE
import com.player.chernobyl.players.exo.PlayerScreen.describe
import com.player.chernobyl.players.exo.PlayerScreen.idle
import com.player.chernobyl.players.exo.PlayerScreen.open
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.danmaku.ijk.media.player.IMediaPlayer
import unnamed.LiveTvPrefs

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Booleans are stored with putBoolean and every other value is cast to Int, so a Long or
     * String value would throw ClassCastException. The commit is synchronous, so a screen opened
     * on the next line already reads the values. A null editor fails at the double-bang.
     */
    private fun prefs(vararg values: Pair<String, Any>) = LiveTvPrefs.editor!!.apply {
        values.forEach { (key, value) -> if (value is Boolean) putBoolean(key, value) else putInt(key, value as Int) }
    }.commit()

    @Test
    fun fileIsPreparedAndPlayedWithProgressAndControls() {
        val screen = open(FileExoIJKPlayerActivity::class.java)
        val player = screen.player
        val controller = screen.binding.controller
        assertEquals(3, player.status)
        assertTrue(player.isPlaying())
        assertEquals("01:00", controller.durationText.text)
        assertFalse(screen.requireViewById<View>(R.id.progressBar).isShown)
        idle(2000)
        assertEquals("00:02", controller.currentTimeText.text)
        assertEquals(33.0, controller.seekBar.progress.toDouble(), 2.0)
        controller.playPauseButton.performClick()
        assertFalse(player.isPlaying())
        assertTrue(describe(screen).contains("icon pause"))
        idle(1000)
        // A paused player must not move: after 1 s of idle time the position is still 2000, within
        // 50 ms.
        assertEquals(2000.0, player.getCurrentPosition().toDouble(), 50.0)
        controller.playPauseButton.performClick()
        assertTrue(describe(screen).contains("icon play"))
        idle(1500)
        assertEquals("00:03", controller.currentTimeText.text)
        // The clock stands at 3500 ms here: 2000 before the pause, none while paused, and 1500
        // after resuming, which the text shows as 00:03.
        assertEquals(50, controller.seekBar.progress)
        // Between these calls no looper time passes, so start must resume exactly at the seek
        // target, and the position reads 5000 with no tolerance.
        player.pause()
        player.seekTo(5000)
        player.start()
        assertEquals(5000, player.getCurrentPosition())
        player.pause()
        assertFalse(player.mediaPlayer!!.isPlaying)
    }

    @Test
    fun fileUriPlaysAsWellAsAPath() {
        // The same sample given as a file: URI instead of a plain path must prepare and play,
        // reporting the full 60000 ms duration.
        val screen = open(FileExoIJKPlayerActivity::class.java, File(SAMPLE).toURI().toString())
        assertTrue(screen.player.isPlaying())
        assertEquals(60000, screen.player.getDuration())
    }

    @Test
    fun streamTypesShowTheirControls() {
        // Written before any screen opens, so the movie screen below is expected to show the
        // auto-play-next button.
        prefs("auto_play_next_movies" to true)
        val live = open(StreamLiveExoIJKPlayerActivity::class.java).binding.controller
        assertTrue(live.liveControls.isShown && live.liveButton.isShown)
        assertFalse(live.seekBar.isShown)
        val movie = open(StreamExoIJKPlayerActivity::class.java).binding.controller
        assertTrue(movie.seekBar.isShown && movie.autoPlayNextButton.isShown)
        assertFalse(movie.liveButton.isShown)
        val file = open(FileExoIJKPlayerActivity::class.java).binding.controller
        assertTrue(file.seekBar.isShown)
        assertFalse(file.liveButton.isShown || file.autoPlayNextButton.isShown)
    }

    @Test
    fun failedSourceIsRetriedFiveTimesThenShowsTheErrorScreen() {
        val screen = open(FileExoIJKPlayerActivity::class.java, "/no/such/video.mp4")
        val player = screen.player
        // A path that does not exist is expected to leave status at -1 as soon as open returns.
        assertEquals(-1, player.status)
        // Each 5 s of idle is expected to add exactly one retry. After the fifth, the error layout
        // shows small_problem and mediaPlayer is null, and a further 5 s must not add a sixth
        // retry.
        for (retry in 1..5) {
            idle(5000)
            assertEquals(retry, player.retryCount)
        }
        assertTrue(screen.binding.errorLayout.isShown)
        assertEquals(app.getString(R.string.small_problem), screen.binding.errorText.text)
        assertNull(player.mediaPlayer)
        idle(5000)
        assertEquals(5, player.retryCount)
    }

    @Test
    fun mediaThatCannotBePlayedReportsAnErrorAndRetriesFromTheSavedPosition() {
        // The temp file has an .mp4 name but is not playable media, so preparing it is expected to
        // fail and leave status -1.
        val notMedia = File.createTempFile("no-movie", ".mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 8) + "free".toByteArray()) }
        assertEquals(-1, open(FileExoIJKPlayerActivity::class.java, notMedia.path).player.status)

        val player = open(FileExoIJKPlayerActivity::class.java).player
        idle(2500)
        val failedAt = player.getCurrentPosition()
        val failed = player.mediaPlayer
        // The error is raised by hand through the player's own callback at about 2500 ms. That
        // position is expected to be saved as seekTime in LiveTvPrefs, and after the 5 s retry a
        // different media player resumes there, within 50 ms.
        player.errorCallback.onError(player.mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertEquals(failedAt.toLong(), LiveTvPrefs.prefs!!.getLong("seekTime", 0))
        idle(5000)
        assertNotSame(failed, player.mediaPlayer)
        assertTrue(player.isPlaying())
        assertEquals(failedAt.toDouble(), player.getCurrentPosition().toDouble(), 50.0)
    }

    @Test
    fun offlineStreamShowsTheOfflineToastAndRetries() {
        val screen = open(StreamExoIJKPlayerActivity::class.java)
        val player = screen.player
        // With no active network, a buffering-start info on a stream URL is expected to set status
        // 10, show the offline toast and the progress bar, and leave message 8 queued on the event
        // handler.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        player.videoUri = android.net.Uri.parse("http://localhost:9/live.mp4")
        player.infoCallback.onInfo(player.mediaPlayer!!, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0)
        assertEquals(10, player.status)
        assertEquals("Your are offline, please check your internet connection", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.requireViewById<View>(R.id.progressBar).isShown)
        assertTrue(player.eventHandler.hasMessages(8))
    }

    @Test
    fun renderViewFollowsThePreferences() {
        // With no render preferences written, the player is expected to use a SurfaceView.
        assertTrue(open(FileExoIJKPlayerActivity::class.java).player.renderView is SurfaceView)
        prefs("enableSurfaceView" to false, "ijkAspectRatio" to 0)
        val texture = open(FileExoIJKPlayerActivity::class.java).player
        assertTrue(texture.renderView is TextureView)
        assertTrue(texture.isPlaying())
        val view = texture.renderView!!.getView()
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        // Within an at-most 400x200 bound and with ijkAspectRatio 0, the height is the limit. The
        // width is 200 × 4 / 3, rounded down to 266.
        assertEquals(266 to 200, view.measuredWidth to view.measuredHeight)
        prefs("ijkAspectRatio" to 3)
        val stretched = open(FileExoIJKPlayerActivity::class.java).player.renderView!!.getView()
        stretched.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        // With ijkAspectRatio 3, the view is expected to take the whole 400x200 bound.
        assertEquals(400 to 200, stretched.measuredWidth to stretched.measuredHeight)
        // enableSurfaceView is still false from the earlier write. With texture also disabled and
        // no-view on, no render view and no media player are expected.
        prefs("enableTextureView" to false, "enableNoView" to true)
        val none = open(FileExoIJKPlayerActivity::class.java).player
        assertNull(none.renderView)
        assertNull(none.mediaPlayer)
    }
}
