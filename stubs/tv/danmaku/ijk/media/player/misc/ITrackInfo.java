// Stand-in for the native IJK player (not served by any registry): it probes MP4 media with isoparser and plays it on the clock; it decodes and renders nothing.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
  int MEDIA_TRACK_TYPE_UNKNOWN = 0;
  int MEDIA_TRACK_TYPE_VIDEO = 1;
  int MEDIA_TRACK_TYPE_AUDIO = 2;
  int MEDIA_TRACK_TYPE_TIMEDTEXT = 3;

  IjkMediaFormat getFormat();
  String getLanguage();
  int getTrackType();
  String getInfoInline();
}
