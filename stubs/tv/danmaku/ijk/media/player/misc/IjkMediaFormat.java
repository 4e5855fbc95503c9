// Stand-in for the native IJK player (not served by any registry): it probes MP4 media with isoparser and plays it on the clock; it decodes and renders nothing.
package tv.danmaku.ijk.media.player.misc;

public record IjkMediaFormat(String codec, int width, int height, long sampleRate) {
  public String toString() {
    return codec + (width > 0 ? ", " + width + "x" + height : "") + (sampleRate > 0 ? ", " + sampleRate + " Hz" : "");
  }
}
