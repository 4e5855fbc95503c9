// Stand-in for the native IJK player (not served by any registry): it probes MP4 media with isoparser and plays it on the clock; it decodes and renders nothing.
package tv.danmaku.ijk.media.player;

import java.io.IOException;

public interface IMediaDataSource {
  int readAt(long position, byte[] buffer, int offset, int size) throws IOException;
  long getSize() throws IOException;
  void close() throws IOException;
}
