// Stand-in for the native IJK player (not served by any registry): it probes MP4 media with isoparser and plays it on the clock; it decodes and renders nothing.
package tv.danmaku.ijk.media.player;

import static tv.danmaku.ijk.media.player.misc.ITrackInfo.*;

import android.content.Context;
import android.net.Uri;
import android.os.*;
import android.view.*;
import java.io.*;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.*;
import java.util.*;
import org.mp4parser.IsoFile;
import org.mp4parser.boxes.iso14496.part12.*;
import org.mp4parser.boxes.sampleentry.*;
import tv.danmaku.ijk.media.player.misc.*;

public class IjkMediaPlayer implements IMediaPlayer {
  public static final int IJK_LOG_DEBUG = 3, OPT_CATEGORY_FORMAT = 1, OPT_CATEGORY_CODEC = 2, OPT_CATEGORY_PLAYER = 4;
  public static final int SDL_FCC_RV32 = 'R' | 'V' << 8 | '3' << 16 | '2' << 24;
  private static final Probe NONE = new Probe();

  /**
   * These do nothing in this stub, whereas the real IjkMediaPlayer loads its native libraries in
   * loadLibrariesOnce and passes the log level and profiling calls to native code.
   */
  public static void native_setLogLevel(int level) {}
  public static void loadLibrariesOnce(IjkLibLoader loader) {}
  public static void native_profileBegin(String libName) {}

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Map<String, String> options = new HashMap<>();
  private final int[] selected = {-1, -1, -1, -1};
  private Probe probe = NONE;
  private IMediaDataSource source;
  private InputStream stream;
  private boolean playing, screenOn;
  private long basePos, baseTime;
  private float speed = 1;
  private Object display;
  private int streamType;
  private OnPreparedListener onPrepared;
  private OnCompletionListener onCompletion;
  private OnBufferingUpdateListener onBuffering;
  private OnSeekCompleteListener onSeek;
  private OnVideoSizeChangedListener onSize;
  private OnErrorListener onError;
  private OnInfoListener onInfo;
  private OnTimedTextListener onTimedText;
  private final Runnable completion = () -> {
    basePos = probe.durationMs;
    playing = false;
    if (onCompletion != null) onCompletion.onCompletion(this);
  };

  public void setOption(int category, String name, long value) { setOption(category, name, "" + value); }
  /**
   * Options are only stored, keyed "category:name", and this stub reads just the player option
   * start-on-prepared. The real player passes every option to its native core.
   */
  public void setOption(int category, String name, String value) { options.put(category + ":" + name, value); }

  public void setSpeed(float speed) {
    basePos = getCurrentPosition();
    baseTime = SystemClock.uptimeMillis();
    this.speed = speed;
    if (playing) schedule();
  }

  public void selectTrack(int i) { if (i >= 0 && i < probe.tracks.size()) selected[probe.tracks.get(i).type] = i; }
  public void deselectTrack(int i) { for (int t = 0; t < 4; t++) if (i >= 0 && selected[t] == i) selected[t] = -1; }
  public int getSelectedTrack(int trackType) { return trackType >= 0 && trackType < 4 ? selected[trackType] : -1; }

  /**
   * The display is only kept. This stub draws nothing on it, unlike the real player, which renders
   * decoded video to the holder or surface.
   */
  public void setDisplay(SurfaceHolder sh) { display = sh; }
  public void setSurface(Surface s) { display = s; }
  public void setAudioStreamType(int type) { streamType = type; }
  public void setScreenOnWhilePlaying(boolean on) { screenOn = on; }

  public void setDataSource(Context context, Uri uri) throws IOException {
    String scheme = Objects.toString(uri.getScheme(), "file");
    InputStream in = scheme.isEmpty() || scheme.equals("file") ? new FileInputStream(Objects.toString(uri.getPath(), ""))
        : scheme.equals("content") || scheme.equals("android.resource") ? context.getContentResolver().openInputStream(uri)
        : new URL(uri.toString()).openStream();
    if (in == null) throw new FileNotFoundException(uri.toString());
    closeSources();
    stream = in;
  }

  public void setDataSource(IMediaDataSource source) { closeSources(); this.source = source; }

  /**
   * The real player prepares on a native thread. This stub instead parses the whole source on the
   * calling thread before returning and only posts the callbacks to the main looper. Any probe
   * failure becomes MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO.
   */
  public void prepareAsync() {
    if (source == null && stream == null) throw new IllegalStateException("no data source");
    Probe p;
    try (InputStream in = stream) {
      p = probe(source != null ? channel(source) : Channels.newChannel(in));
    } catch (Exception | OutOfMemoryError e) {
      p = null;
    }
    stream = null;
    reset(false);
    if (p == null) {
      handler.post(() -> { if (onError != null) onError.onError(this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO); });
      return;
    }
    probe = p;
    for (int t = MEDIA_TRACK_TYPE_VIDEO; t <= MEDIA_TRACK_TYPE_AUDIO; t++) selected[t] = p.first[t];
    handler.post(() -> {
      if (probe.hasVideo() && onSize != null) onSize.onVideoSizeChanged(this, probe.width, probe.height, 1, 1);
      if (onBuffering != null) onBuffering.onBufferingUpdate(this, 100);
      if (onPrepared != null) onPrepared.onPrepared(this);
      if ("1".equals(options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared"))) {
        start();
        handler.post(() -> { if (onInfo != null) onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0); });
      }
    });
  }

  public void start() {
    if (probe == NONE || playing) return;
    if (basePos >= probe.durationMs) basePos = 0;
    baseTime = SystemClock.uptimeMillis();
    playing = true;
    schedule();
  }

  public void pause() {
    basePos = getCurrentPosition();
    playing = false;
    handler.removeCallbacks(completion);
  }

  public void stop() { pause(); }

  public void seekTo(long msec) {
    if (probe == NONE) return;
    basePos = Math.max(0, Math.min(msec, probe.durationMs));
    baseTime = SystemClock.uptimeMillis();
    if (playing) schedule();
    handler.post(() -> { if (onSeek != null) onSeek.onSeekComplete(this); });
  }

  public void reset() { reset(true); }

  private void reset(boolean dropSource) {
    handler.removeCallbacksAndMessages(null);
    if (dropSource) closeSources();
    probe = NONE;
    playing = false;
    basePos = 0;
    Arrays.fill(selected, -1);
  }

  public void release() {
    reset();
    onPrepared = null; onCompletion = null; onBuffering = null; onSeek = null;
    onSize = null; onError = null; onInfo = null; onTimedText = null;
  }

  public boolean isPlaying() { return playing; }

  public long getCurrentPosition() {
    // Position comes from the uptime clock rather than from decoding: basePos plus elapsed uptime
    // times speed, clamped to the duration. For example, starting at 2000 ms and reading 1500 ms
    // later at speed 1 gives 3500.
    long pos = playing ? basePos + (long) ((SystemClock.uptimeMillis() - baseTime) * speed) : basePos;
    return Math.max(0, Math.min(pos, probe.durationMs));
  }

  public long getDuration() { return probe.durationMs; }
  public int getVideoWidth() { return probe.width; }
  public int getVideoHeight() { return probe.height; }
  public int getVideoSarNum() { return probe.hasVideo() ? 1 : 0; }
  public int getVideoSarDen() { return getVideoSarNum(); }
  public ITrackInfo[] getTrackInfo() { return probe.tracks.toArray(new ITrackInfo[0]); }

  public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
  public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
  public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { onBuffering = l; }
  public void setOnSeekCompleteListener(OnSeekCompleteListener l) { onSeek = l; }
  public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { onSize = l; }
  public void setOnErrorListener(OnErrorListener l) { onError = l; }
  public void setOnInfoListener(OnInfoListener l) { onInfo = l; }
  public void setOnTimedTextListener(OnTimedTextListener l) { onTimedText = l; }

  private void schedule() {
    handler.removeCallbacks(completion);
    if (speed > 0) handler.postDelayed(completion, (long) Math.ceil((probe.durationMs - getCurrentPosition()) / speed));
  }

  private void closeSources() {
    try {
      if (stream != null) stream.close();
      if (source != null) source.close();
    } catch (IOException ignored) {}
    source = null;
    stream = null;
  }

  static Probe probe(ReadableByteChannel channel) throws IOException {
    try (IsoFile iso = new IsoFile(channel)) {
      MovieBox moov = iso.getMovieBox();
      if (moov == null) throw new IOException("no moov");
      MovieHeaderBox mvhd = moov.getMovieHeaderBox();
      Probe p = new Probe();
      p.durationMs = mvhd.getDuration() * 1000 / mvhd.getTimescale();
      for (TrackBox trak : moov.getBoxes(TrackBox.class)) {
        MediaBox mdia = trak.getMediaBox();
        SampleEntry e = mdia.getMediaInformationBox().getSampleTableBox().getSampleDescriptionBox().getSampleEntry();
        String h = mdia.getHandlerBox().getHandlerType(), lang = mdia.getMediaHeaderBox().getLanguage();
        int type = h.equals("vide") ? MEDIA_TRACK_TYPE_VIDEO : h.equals("soun") ? MEDIA_TRACK_TYPE_AUDIO
            : List.of("sbtl", "text", "subt").contains(h) ? MEDIA_TRACK_TYPE_TIMEDTEXT : MEDIA_TRACK_TYPE_UNKNOWN;
        int w = e instanceof VisualSampleEntry v ? v.getWidth() : 0, ht = e instanceof VisualSampleEntry v ? v.getHeight() : 0;
        if (p.first[type] < 0) {
          p.first[type] = p.tracks.size();
          if (type == MEDIA_TRACK_TYPE_VIDEO) { p.width = w; p.height = ht; }
        }
        p.tracks.add(new Track(type, lang == null || lang.isBlank() ? "und" : lang, new IjkMediaFormat(
            e == null ? "none" : e.getType(), w, ht, e instanceof AudioSampleEntry a ? a.getSampleRate() : 0)));
      }
      if (p.tracks.isEmpty()) throw new IOException("no tracks");
      return p;
    }
  }

  static ReadableByteChannel channel(IMediaDataSource src) {
    return new ReadableByteChannel() {
      long pos;

      public int read(ByteBuffer dst) throws IOException {
        if (!dst.hasRemaining()) return 0;
        byte[] buf = new byte[Math.min(dst.remaining(), 65536)];
        int n = src.readAt(pos, buf, 0, buf.length);
        if (n <= 0) return -1;
        dst.put(buf, 0, n);
        pos += n;
        return n;
      }

      public boolean isOpen() { return true; }
      public void close() {}
    };
  }

  static final class Probe {
    long durationMs;
    int width, height;
    final List<Track> tracks = new ArrayList<>();
    final int[] first = {-1, -1, -1, -1};

    boolean hasVideo() { return first[MEDIA_TRACK_TYPE_VIDEO] >= 0; }
  }

  record Track(int type, String language, IjkMediaFormat format) implements ITrackInfo {
    public IjkMediaFormat getFormat() { return format; }
    public String getLanguage() { return language; }
    public int getTrackType() { return type; }
    public String getInfoInline() { return new String[] {"UNKNOWN", "VIDEO", "AUDIO", "TIMEDTEXT"}[type] + ", " + format; }
  }
}
