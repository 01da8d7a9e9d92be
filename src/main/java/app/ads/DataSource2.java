/*
 * Contract for a readable byte source. open takes a spec and returns a length, read fills a buffer
 * range, getUri reports the source, and close releases it.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;

public interface DataSource2 {
   void close() throws IOException;

   Uri getUri();

   long open(DataSpec2 dataSpec) throws IOException;

   int read(byte[] buffer, int offset, int length) throws IOException;
}
