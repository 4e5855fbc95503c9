// Stand-in for the native IJK player (not served by any registry): it probes MP4 media with isoparser and plays it on the clock; it decodes and renders nothing.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.*;
import java.io.IOException;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * Declares only part of the real ijkplayer interface, which also has setDataSource overloads for a
 * path string or a FileDescriptor, plus setLooping and setVolume; code calling those won't compile
 * against this stub.
 */
public interface IMediaPlayer {
  int MEDIA_ERROR_UNKNOWN = 1;
  int MEDIA_ERROR_IO = -1004;
  int MEDIA_INFO_VIDEO_RENDERING_START = 3;
  int MEDIA_INFO_BUFFERING_START = 701;
  int MEDIA_INFO_BUFFERING_END = 702;

  void setDisplay(SurfaceHolder sh);
  void setSurface(Surface s);
  void setDataSource(Context context, Uri uri) throws IOException;
  void setDataSource(IMediaDataSource source);
  void prepareAsync();
  void start();
  void stop();
  void pause();
  void release();
  void reset();
  void seekTo(long msec);
  boolean isPlaying();
  long getCurrentPosition();
  long getDuration();
  int getVideoWidth();
  int getVideoHeight();
  int getVideoSarNum();
  int getVideoSarDen();
  void setAudioStreamType(int type);
  void setScreenOnWhilePlaying(boolean on);
  ITrackInfo[] getTrackInfo();

  void setOnPreparedListener(OnPreparedListener l);
  void setOnCompletionListener(OnCompletionListener l);
  void setOnBufferingUpdateListener(OnBufferingUpdateListener l);
  void setOnSeekCompleteListener(OnSeekCompleteListener l);
  void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);
  void setOnErrorListener(OnErrorListener l);
  void setOnInfoListener(OnInfoListener l);
  void setOnTimedTextListener(OnTimedTextListener l);

  interface OnPreparedListener { void onPrepared(IMediaPlayer mp); }
  interface OnCompletionListener { void onCompletion(IMediaPlayer mp); }
  interface OnBufferingUpdateListener { void onBufferingUpdate(IMediaPlayer mp, int percent); }
  interface OnSeekCompleteListener { void onSeekComplete(IMediaPlayer mp); }
  interface OnVideoSizeChangedListener { void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen); }
  interface OnErrorListener { boolean onError(IMediaPlayer mp, int what, int extra); }
  interface OnInfoListener { boolean onInfo(IMediaPlayer mp, int what, int extra); }
  interface OnTimedTextListener { void onTimedText(IMediaPlayer mp, IjkTimedText text); }
}
