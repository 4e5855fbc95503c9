/*
 * Holds the player screen's views as typed fields, each looked up once by id when a binding is
 * built. PlayerViewBinding inflates activity_player, resolves its own views, then builds a
 * ControllerBinding over the same root, so both sets of fields point into one view tree.
 * SubtitleLayoutBinding instead receives its views ready-made through its constructor and only
 * exposes them. Views read with requireViewById must exist in the layout or construction fails;
 * the few read with findViewById are nullable.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.player.chernobyl.R

/** The views of the player screen (layout activity_player) that the player view works with. */
class PlayerViewBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when the id is absent, so a layout missing
     * any required view fails here, at construction, not at first use.
     */
    val contentLayout: View = rootView.requireViewById(R.id.contentLayout)
    val videoContainer: View = rootView.requireViewById(R.id.videoContainer)
    /**
     * Nullable because findViewById returns null for a missing id; callers must handle null.
     */
    val touchView: View? = rootView.findViewById(R.id.touchView)
    val lockButton: View = rootView.requireViewById(R.id.lockButton)
    /**
     * A TextView, not a container: the brightness gesture writes its percent straight into it, so
     * a brightness of 0.5 shows "50%".
     */
    val brightnessLayout: TextView = rootView.requireViewById(R.id.brightnessLayout)
    val volumeLayout: View = rootView.requireViewById(R.id.volumeLayout)
    val volumeIcon: ImageView = rootView.requireViewById(R.id.volumeIcon)
    val volumeText: TextView = rootView.requireViewById(R.id.volumeText)
    val volumeProgress: ProgressBar = rootView.requireViewById(R.id.volumeProgress)
    /**
     * The sideways-scroll gesture writes its signed offset in seconds into whichever of these two
     * matches its direction.
     */
    val seekForwardLayout: TextView = rootView.requireViewById(R.id.seekForwardLayout)
    val seekRewindLayout: TextView = rootView.requireViewById(R.id.seekRewindLayout)
    val speedLayout: View = rootView.requireViewById(R.id.speedLayout)
    val infoLayout: View = rootView.requireViewById(R.id.infoLayout)
    val errorLayout: View = rootView.requireViewById(R.id.errorLayout)
    val errorText: TextView = rootView.requireViewById(R.id.errorText)
    val controller = ControllerBinding(rootView)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent and attachToRoot false, so the caller must add the returned root
         * to a window or container itself.
         */
        fun inflate(inflater: LayoutInflater) = PlayerViewBinding(inflater.inflate(R.layout.activity_player, null, false))
    }
}

/** The controller's views; its click area is the player screen's touch view. */
class ControllerBinding(root: View) {
    val controllerLayout: View = root.requireViewById(R.id.controllerLayout)
    /**
     * The same view as PlayerViewBinding.touchView, but required here, so a layout without
     * touchView throws once the controller binding is built.
     */
    val clickView: View = root.requireViewById(R.id.touchView)
    val statusText: TextView = root.requireViewById(R.id.statusText)
    val liveControls: View = root.requireViewById(R.id.liveControls)
    val liveButton: View = root.requireViewById(R.id.liveButton)
    val epgButton: View = root.requireViewById(R.id.epgButton)
    val extraPanel: View = root.requireViewById(R.id.extraPanel)
    val extraButton: View = root.requireViewById(R.id.extraButton)
    val vodPanel: View = root.requireViewById(R.id.vodPanel)
    val seekBar: SeekBar = root.requireViewById(R.id.seekBar)
    val currentTimeText: TextView = root.requireViewById(R.id.currentTimeText)
    val durationText: TextView = root.requireViewById(R.id.durationText)
    val rewindButton: View = root.requireViewById(R.id.rewindButton)
    val forwardButton: View = root.requireViewById(R.id.forwardButton)
    val playPauseButton: ImageView = root.requireViewById(R.id.exo_play_pause)
    val restartButton: View = root.requireViewById(R.id.restartButton)
    val retryButton: View = root.requireViewById(R.id.retryButton)
    val autoPlayNextButton: View = root.requireViewById(R.id.autoPlayNextButton)
    val autoPlayNextLabel: View = root.requireViewById(R.id.autoPlayNextLabel)
    val optionsButton: View = root.requireViewById(R.id.optionsButton)
    val secondaryPanel: View = root.requireViewById(R.id.secondaryPanel)
    val volumeUpButton: View = root.requireViewById(R.id.volumeUpButton)
    val volumeDownButton: View = root.requireViewById(R.id.volumeDownButton)
    /**
     * Optional controls: null when the layout does not declare them.
     */
    val decoderLabel: TextView? = root.findViewById(R.id.decoderLabel)
    val settingsButton: View? = root.findViewById(R.id.settingsButton)
}

/** The track dialog's views (layout subtitle_layout). */
class SubtitleLayoutBinding(
    private val rootView: ConstraintLayout, val ivBack: ImageView, val radioGroupAudioTrack: RadioGroup,
    val radioGroupSubtitleTrack: RadioGroup, val radioGroupVideoTrack: RadioGroup, val spinnerSubtitleFontSize: Spinner,
    val startingLayout: View, val tvNoAudioTrack: TextView, val tvNoSubtitleTrack: TextView, val tvNoVideoTrack: TextView
) : ViewBinding {
    /**
     * There is no inflate here; whoever builds this binding passes the root and every view in.
     */
    override fun getRoot() = rootView
}
