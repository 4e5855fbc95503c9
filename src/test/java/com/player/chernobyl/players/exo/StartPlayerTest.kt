package com.player.chernobyl.players.exo

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: plays the media file or URL of the "media" property (the sample if
 * none) on the file player screen, and prints what the screen shows while it plays, or while a
 * source that fails is retried, up to the error screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartPlayerTest {
    @Test
    fun playsTheMediaAndPrintsTheScreen() {
        val media = System.getProperty("media")?.takeIf { it.isNotBlank() } ?: PlayerScreen.SAMPLE
        val activity = PlayerScreen.open(FileExoIJKPlayerActivity::class.java, media)
        println("Player screen on $media:\n" + PlayerScreen.describe(activity))
        val seconds = (activity.player.getDuration() / 1000).coerceIn(0, 10)
        for (second in 1..seconds) {
            PlayerScreen.idle(1000)
            println("after $second s:\n" + PlayerScreen.describe(activity))
        }
        // A source that fails is retried every 5 s, five times at most, before the error screen shows.
        var waited = 0
        while (activity.player.retrying && waited < 30) {
            PlayerScreen.idle(5000)
            waited += 5
            println("retry ${activity.player.retryCount}, after $waited s:\n" + PlayerScreen.describe(activity))
        }
        if (media == PlayerScreen.SAMPLE) assertTrue(PlayerScreen.describe(activity).contains("playing at 00:10"))
    }
}
