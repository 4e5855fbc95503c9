// Stand-in for the native IJK player (not served by any registry): it probes MP4 media with isoparser and plays it on the clock; it decodes and renders nothing.
package tv.danmaku.ijk.media.player;

public final class IjkTimedText {
  private final String text;

  public IjkTimedText(String text) { this.text = text; }

  public String getText() { return text; }
}
