/*
 * Robolectric tests of the player screen's controls, each starting from a stream player opened
 * through PlayerScreen.open and advancing time with idle to check timed behaviour. They press the
 * controller's buttons, use the track dialog and the subtitle-size spinner, and drag on the touch
 * view. They then assert what is shown, what was stored in LiveTvPrefs and what the IJK player
 * did: its position, its selected tracks and whether a new player instance was made. The last test
 * uses a narrow landscape configuration with native graphics, so real layout sizes can be checked.
 */
package com.player.chernobyl.players.exo

import android.graphics.Rect
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.player.chernobyl.R
import com.player.chernobyl.players.exo.PlayerScreen.describe
import com.player.chernobyl.players.exo.PlayerScreen.idle
import com.player.chernobyl.players.exo.PlayerScreen.open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tv.danmaku.ijk.media.player.IjkTimedText
import tv.danmaku.ijk.media.player.misc.ITrackInfo
import unnamed.LiveTvPrefs
import unnamed.StatusText

@RunWith(RobolectricTestRunner::class)
class ControlsTest {
    /**
     * Typed as the base activity, so the tests reach player, binding and controller through it;
     * the last test replaces it with a freshly opened screen.
     */
    private lateinit var screen: NewBaseExoIJKPlayerActivity
    private val player get() = screen.player
    private val controller get() = screen.binding.controller
    private val lockButton get() = screen.binding.lockButton

    @Before
    fun openMovie() {
        screen = open(StreamExoIJKPlayerActivity::class.java)
    }

    /**
     * Positions keep moving while time is advanced, so they are compared within 50 ms.
     */
    private fun near(expected: Int, actual: Int) = assertEquals(expected.toDouble(), actual.toDouble(), 50.0)

    @Test
    fun clickAreaShowsAndHidesTheControllerWhichHidesItselfAfterNineSeconds() {
        assertTrue(player.isControllerShowing())
        // Right after opening, the controller is showing with the current status text.
        assertEquals(StatusText.current(), controller.statusText.text)
        idle(9000)
        assertFalse(player.isControllerShowing())
        // The click area toggles the controller on each press.
        controller.clickView.performClick()
        assertTrue(player.isControllerShowing())
        controller.clickView.performClick()
        assertFalse(player.isControllerShowing())
        // A play/pause press and a seek bring the controller back, and it hides again nine seconds
        // later.
        controller.playPauseButton.performClick()
        player.seekTo(1000)
        idle()
        assertTrue(player.isControllerShowing())
        idle(9000)
        assertFalse(player.isControllerShowing())
    }

    @Test
    fun skipPressesAddUpAndSeekTwoSecondsAfterTheLast() {
        val centre = screen.requireViewById<TextView>(R.id.tvCenterText)
        repeat(3) { controller.forwardButton.performClick() }
        // Each forward press adds ten seconds to a pending skip shown in the centre text, and a
        // rewind press takes ten off: three forwards give +30s, then one rewind gives +20s.
        assertEquals("+30s", centre.text)
        idle(1500)
        controller.rewindButton.performClick()
        assertEquals("+20s", centre.text)
        val pressedAt = player.getCurrentPosition()
        // The seek waits until two seconds after the last press. At 1.9 s the text is still shown;
        // at 2.0 s the skip is applied from where playback has reached, pressedAt + 2000 + 20000.
        idle(1900)
        assertTrue(centre.isShown)
        idle(100)
        near(pressedAt + 2000 + 20000, player.getCurrentPosition())
        assertFalse(centre.isShown)
        // The pending total resets after the seek, so the next rewind starts from zero.
        assertEquals(0, player.rewindForwardSkipMilliseconds)
        controller.rewindButton.performClick()
        assertEquals("-10s", centre.text)
    }

    @Test
    fun volumeButtonsShowTheVolumeAndHideHalfASecondLater() {
        val audio = screen.getSystemService(AudioManager::class.java)!!
        val binding = screen.binding
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0)
        controller.volumeUpButton.performClick()
        // The expected text is the integer percentage of the stream's maximum volume, the same
        // number the progress bar shows.
        val percent = audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertEquals("$percent%", binding.volumeText.text)
        assertEquals(percent, binding.volumeProgress.progress)
        assertTrue(binding.volumeLayout.isShown)
        idle(400)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        controller.volumeDownButton.performClick()
        // A volume of 0 is shown as off.
        assertEquals("off", binding.volumeText.text)
        idle(400)
        // The second press restarted the half-second timer, so the overlay is still shown 400 ms
        // after it and gone 100 ms later.
        assertTrue(binding.volumeLayout.isShown)
        idle(100)
        assertFalse(binding.volumeLayout.isShown)
    }

    @Test
    fun lockKeepsTheControllerHiddenUntilUnlocked() {
        assertTrue(lockButton.isShown)
        lockButton.performClick()
        // While locked, the lock button hides itself after two seconds, and tapping the click area
        // brings back only the lock button, never the controller.
        assertFalse(player.isControllerShowing())
        idle(2000)
        assertFalse(lockButton.isShown)
        controller.clickView.performClick()
        assertFalse(player.isControllerShowing())
        assertTrue(lockButton.isShown)
        lockButton.performClick()
        assertTrue(player.isControllerShowing())
    }

    @Test
    fun decoderLabelFlipsTheDecoderAndReopensTheVideoWhereItWas() {
        val label = controller.decoderLabel!!
        assertEquals("HW", label.text)
        idle(1000)
        val hardware = player.mediaPlayer
        // Switching the decoder stores false under the decoder key, builds a new player and
        // resumes near the one-second position the old player had reached.
        label.performClick()
        idle()
        assertEquals("SW", label.text)
        assertFalse(LiveTvPrefs.getBoolean("decoder", true))
        assertNotSame(hardware, player.mediaPlayer)
        assertTrue(player.isPlaying())
        near(1000, player.getCurrentPosition())
    }

    private fun trackDialog(): Map<Int, RadioGroup> {
        // Opens the settings dialog and returns its three radio groups keyed by ITrackInfo track
        // type, so getValue(1), (2) and (3) are the video, audio and subtitle groups, as their
        // labels show.
        controller.settingsButton!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        return mapOf(ITrackInfo.MEDIA_TRACK_TYPE_VIDEO to R.id.radioGroupVideoTrack, ITrackInfo.MEDIA_TRACK_TYPE_AUDIO to
            R.id.radioGroupAudioTrack, ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT to R.id.radioGroupSubtitleTrack)
            .mapValues { dialog.requireViewById<RadioGroup>(it.value) }
    }

    private fun RadioGroup.labels() = (0 until childCount).map { (getChildAt(it) as RadioButton).text.toString() }

    @Test
    fun trackDialogListsTheTracksAndStoresTheChoiceForTheNextPrepare() {
        val groups = trackDialog()
        // Each group starts with a Disable option, followed by one button per track labelled with
        // index, type, codec and details.
        assertEquals(listOf("Disable", "0, VIDEO, avc1, 64x48"), groups.getValue(1).labels())
        assertEquals(listOf("Disable", "1, AUDIO, mp4a, 8000 Hz, eng"), groups.getValue(2).labels())
        assertEquals(listOf("Disable", "2, TIMEDTEXT, tx3g"), groups.getValue(3).labels())
        assertEquals(listOf(0, 1, 11111111), groups.values.map { it.checkedRadioButtonId })
        assertFalse(ShadowDialog.getLatestDialog().requireViewById<View>(R.id.tvNoSubtitleTrack).isShown)
        (groups.getValue(3).getChildAt(1) as RadioButton).performClick()
        // The subtitle pick just made also closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        (trackDialog().getValue(2).getChildAt(0) as RadioButton).performClick()
        // Choosing Disable for audio, just above, deselects audio on the player (-1) and stores -1
        // under selected_audio_id. Both choices carry over to the new player that a retry builds.
        val mp = player.mediaPlayer!!
        assertEquals(2 to -1, mp.getSelectedTrack(3) to mp.getSelectedTrack(2))
        assertEquals(-1, LiveTvPrefs.prefs!!.getInt("selected_audio_id", -2))
        player.retryButton()
        assertNotSame(mp, player.mediaPlayer)
        assertEquals(2 to -1, player.mediaPlayer!!.getSelectedTrack(3) to player.mediaPlayer!!.getSelectedTrack(2))
    }

    private fun com.player.chernobyl.players.ijk.activities.IJKPlayerHelper.retryButton() {
        controller.retryButton.performClick()
        idle()
    }

    @Test
    fun subtitleSizeIsStoredFromTheSpinnerAndUsedByTheSubtitles() {
        trackDialog()
        val spinner = ShadowDialog.getLatestDialog().requireViewById<Spinner>(R.id.spinnerSubtitleFontSize)
        // Position 6 is preselected. Choosing position 10 stores 24, and the subtitle view then
        // uses 24 as its text size.
        assertEquals(6, spinner.selectedItemPosition)
        spinner.setSelection(10)
        idle()
        assertEquals(24, LiveTvPrefs.prefs!!.getInt("subtitleFontSize", 20))
        // Timed text from the player appears in the subtitle view.
        player.timedTextCallback.onTimedText(player.mediaPlayer!!, IjkTimedText("Hello"))
        assertEquals("Hello", player.subtitleDisplay!!.text)
        assertEquals(24f, player.subtitleDisplay!!.textSize)
    }

    /**
     * Sends a down, four evenly spaced moves 20 ms apart and an up at 100 ms; whileDown runs
     * before the up so overlays can be checked mid-gesture. Going from 0.1 to 0.6 of the width,
     * the moves land at 0.225, 0.35, 0.475 and 0.6.
     */
    private fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float, whileDown: () -> Unit) {
        val view = screen.binding.touchView!!
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        for (step in 1..4) {
            val x = fromX + (toX - fromX) * step / 4
            val y = fromY + (toY - fromY) * step / 4
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        whileDown()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, toX, toY, 0))
    }

    @Test
    fun gesturesDriveTheBrightnessVolumeAndSeekOverlaysWhichHideOnRelease() {
        val b = screen.binding
        val width = player.width.toFloat()
        val height = player.height.toFloat()
        // An upward drag on the left quarter sets the window brightness, shown as the percentage
        // of player.brightness.
        drag(width / 4, height * 0.9f, width / 4, height * 0.3f) {
            assertTrue(b.brightnessLayout.isShown)
            assertEquals("${(player.brightness * 100).toInt()}%", b.brightnessLayout.text)
            assertEquals(player.brightness, screen.window.attributes.screenBrightness)
        }
        assertFalse(b.brightnessLayout.isShown)
        // The same drag on the right side shows the volume overlay instead.
        drag(width * 0.75f, height * 0.9f, width * 0.75f, height * 0.3f) { assertTrue(b.volumeLayout.isShown) }
        assertFalse(b.volumeLayout.isShown)
        val before = player.getCurrentPosition()
        val controllerShown = player.isControllerShowing()
        // A horizontal drag across half the width shows and applies a 45-second forward seek, and
        // it leaves the controller's visibility as it was.
        drag(width * 0.1f, height / 2, width * 0.6f, height / 2) {
            assertTrue(b.seekForwardLayout.isShown)
            assertEquals("+45s", b.seekForwardLayout.text)
        }
        assertFalse(b.seekForwardLayout.isShown)
        near(before + 45000, player.getCurrentPosition())
        assertEquals(controllerShown, player.isControllerShowing())
    }

    @Test
    fun remainingButtonsDoWhatTheirNamesSay() {
        controller.epgButton.performClick()
        // The EPG button toggles the extra panel.
        assertTrue(controller.extraPanel.isShown)
        controller.epgButton.performClick()
        assertFalse(controller.extraPanel.isShown)
        controller.optionsButton.performClick()
        assertTrue(controller.secondaryPanel.isShown && controller.volumeUpButton.isShown)
        // The auto-play button and its label both toggle the same selected state.
        controller.autoPlayNextButton.performClick()
        assertTrue(controller.autoPlayNextButton.isSelected)
        controller.autoPlayNextLabel.performClick()
        assertFalse(controller.autoPlayNextButton.isSelected)
        idle(3000)
        // Restart returns to the start and keeps playing; the live button then reopens the video
        // with a new player.
        controller.restartButton.performClick()
        idle()
        near(0, player.getCurrentPosition())
        assertTrue(player.isPlaying())
        val first = player.mediaPlayer
        controller.liveButton.performClick()
        idle()
        assertNotSame(first, player.mediaPlayer)
        assertTrue(describe(screen).startsWith("video 64x48, playing"))
    }

    @Test
    @Config(qualifiers = "w732dp-h412dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun everyControllerButtonCanBeBroughtOntoANarrowScreenUnsqueezed() {
        // Turned on before opening, so the auto-play-next button is among the controls.
        LiveTvPrefs.editor!!.putBoolean("auto_play_next_movies", true).commit()
        screen = open(StreamExoIJKPlayerActivity::class.java)
        controller.optionsButton.performClick()
        idle()
        val row = controller.optionsButton.parent as ViewGroup
        // Takes the shown children of the options row, flattening nested groups one level.
        val shown = (0 until row.childCount).map { row.getChildAt(it) }
            .flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else listOf(it) }
            .filter { it.isShown }
        assertEquals(12, shown.size)
        val at = IntArray(2)
        for (view in shown) {
            // Each control is scrolled into view and must then lie within the window's width, with
            // any text on a single line.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            view.getLocationOnScreen(at)
            assertTrue(at[0] >= 0 && at[0] + view.width <= screen.window.decorView.width)
            if (view is TextView) assertEquals(1, view.lineCount)
        }
    }
}
