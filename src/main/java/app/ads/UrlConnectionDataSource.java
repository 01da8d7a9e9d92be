/*
 * Streams the bytes of a DataSpec over HttpURLConnection. open connects, follows at most 20
 * redirects itself, checks for a 2xx status, works out how many bytes to skip and how many remain,
 * then opens the input stream. read first discards the skip bytes, then returns data up to the
 * remaining count. close may release an unfinished stream on SDK 19 or 20, then closes it and
 * disconnects. The three calls share the connection, stream and counters, so they must come in
 * that order, on one thread at a time.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.util.LogUtils;
import app.ads.StringDecoder;

public final class UrlConnectionDataSource extends ListenerSet implements Flags2 {
   /**
    * Compiled once; open parses its capture groups 1 and 2 as the first and last positions of a
    * range.
    */
   public static final Pattern CONTENT_RANGE_PATTERN = Pattern.compile(StringDecoder.decode(""));
   /**
    * One shared 4096-byte skip buffer. getAndSet(null) hands it to one reader at a time; others
    * allocate their own, and whichever finishes skipping last leaves its buffer here.
    */
   public static final AtomicReference<byte[]> BUFFER_POOL = new AtomicReference<>();
   public final SSLSocketFactory sslSocketFactory;
   public final int connectTimeout;
   public final int readTimeout;
   public final String userAgent;
   /**
    * Every entry of its map is set on each connection, including each redirect hop.
    */
   public final Timeout defaultRequestProperties;
   /**
    * Handed to nothing but the socket factory here; close clears it each time.
    */
   public final Set<Socket> openSockets;
   public DataSpec dataSpec;
   public HttpURLConnection connection;
   public InputStream inputStream;
   public boolean opened;
   public int responseCode;
   /**
    * Counts bytes already discarded toward bytesOffset.
    */
   public long bytesSkipped;
   public long bytesRead;
   /**
    * Bytes to discard before the first data byte; this is non-zero only when a positioned request
    * got a full 200 response.
    */
   public long bytesOffset;
   /**
    * Data bytes expected after the skip, or -1 when unknown.
    */
   public long bytesRemaining;
   public int redirectLimit;

   public UrlConnectionDataSource(String userAgent, SessionListener listener, int connectTimeout, int readTimeout, int redirectLimit) {
      super(true);
      this.sslSocketFactory = new TrackingSocketFactory(this);
      this.openSockets = new HashSet<>();
      // TextUtils.isEmpty is true for null too, so both null and "" are rejected.
      if (TextUtils.isEmpty(userAgent)) {
         throw new IllegalArgumentException();
      } else {
         this.userAgent = userAgent;
         this.defaultRequestProperties = new Timeout(0);
         this.connectTimeout = connectTimeout;
         this.readTimeout = readTimeout;
         this.redirectLimit = redirectLimit;
         if (listener != null) {
            this.addTransferListener(listener);
         }
      }
   }

   @Override
   public final Uri getUri() {
      HttpURLConnection current = this.connection;
      // Gives the URL after redirects, because connection holds the last hop; null before open and
      // after close or disconnect.
      return current == null ? null : Uri.parse(current.getURL().toString());
   }

   @Override
   public final Map<String, List<String>> getResponseHeaders() {
      HttpURLConnection current = this.connection;
      return current == null ? null : current.getHeaderFields();
   }

   @Override
   public final long open(DataSpec spec) {
      try {
         this.dataSpec = spec;
         // Counters from any earlier open are cleared here; bytesOffset and bytesRemaining are set
         // once the response is known.
         this.bytesRead = 0L;
         this.bytesSkipped = 0L;

         HttpURLConnection urlConnection;
         try {
            URL url = new URL(spec.uri.toString());
            long position = spec.position;
            long length = spec.length;
            // When flag 1 is clear, one extra request property is sent, and a missing length is
            // worked out from response headers.
            boolean flagged = spec.isFlagSet(1);
            int attempt = 0;

            while(true) {
               int nextAttempt = attempt + 1;
               // attempt runs 0 to 20, so at most 21 requests and 20 redirects; a redirect on the
               // 21st request fails on the next pass.
               if (attempt > 20) {
                  String limitMessage = StringDecoder.decode("");
                  StringBuilder limitBuilder = new StringBuilder(31 + limitMessage.length());
                  limitBuilder.append(limitMessage);
                  limitBuilder.append(nextAttempt);
                  throw new NoRouteToHostException(limitBuilder.toString());
               }

               urlConnection = (HttpURLConnection)url.openConnection();
               // The tracking socket factory is installed only on HTTPS connections.
               if (urlConnection instanceof HttpsURLConnection) {
                  ((HttpsURLConnection)urlConnection).setSSLSocketFactory(this.sslSocketFactory);
               }

               urlConnection.setConnectTimeout(this.connectTimeout);
               urlConnection.setReadTimeout(this.readTimeout);
               Iterator properties = this.defaultRequestProperties.asMap().entrySet().iterator();

               while(properties.hasNext()) {
                  Entry property = (Entry)properties.next();
                  urlConnection.setRequestProperty((String)property.getKey(), (String)property.getValue());
               }

               // The value is a prefix, the start position, a separator and, for a known length,
               // the inclusive end. For example, position 100 with length 50 ends in 149; with
               // length -1 it stops after the separator.
               if (position != 0L || length != -1L) {
                  String rangePrefix = StringDecoder.decode("");
                  StringBuilder rangeBuilder = new StringBuilder(rangePrefix.length() + 27);
                  rangeBuilder.append(rangePrefix);
                  rangeBuilder.append(position);
                  rangeBuilder.append(StringDecoder.decode(""));
                  String range = rangeBuilder.toString();
                  String rangeValue = range;
                  if (length != -1L) {
                     String start = String.valueOf(range);
                     rangeBuilder = new StringBuilder(start.length() + 20);
                     rangeBuilder.append(start);
                     rangeBuilder.append(position + length + -1L);
                     rangeValue = rangeBuilder.toString();
                  }

                  urlConnection.setRequestProperty(StringDecoder.decode(""), rangeValue);
               }

               // The user agent goes out on every hop.
               urlConnection.setRequestProperty(StringDecoder.decode(""), this.userAgent);
               if (!flagged) {
                  urlConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
               }

               // Automatic redirects are off so this loop can count hops and check each target's
               // protocol itself.
               urlConnection.setInstanceFollowRedirects(false);
               urlConnection.setDoOutput(false);
               urlConnection.connect();
               int status = urlConnection.getResponseCode();
               // Only these six codes count as redirects; any other status, errors included, ends
               // the loop and is judged after it.
               if (status != 300 && status != 301 && status != 302 && status != 303 && status != 307 && status != 308) {
                  this.connection = urlConnection;
                  break;
               }

               // The target is read from a response header before disconnecting; a redirect
               // without it fails with ProtocolException.
               String location = urlConnection.getHeaderField(StringDecoder.decode(""));
               urlConnection.disconnect();
               if (location == null) {
                  throw new ProtocolException(StringDecoder.decode(""));
               }

               // Resolving against the current URL lets relative targets work.
               url = new URL(url, location);
               String protocol = url.getProtocol();
               // A target whose protocol matches neither of the two allowed names stops the
               // redirect chain.
               if (!StringDecoder.decode("").equals(protocol) && !StringDecoder.decode("").equals(protocol)) {
                  String protocolPrefix = StringDecoder.decode("");
                  String protocolName = String.valueOf(protocol);
                  String protocolMessage;
                  if (protocolName.length() != 0) {
                     protocolMessage = protocolPrefix.concat(protocolName);
                  } else {
                     protocolMessage = new String(protocolPrefix);
                  }

                  throw new ProtocolException(protocolMessage);
               }

               attempt = nextAttempt;
            }
         } catch (IOException e) {
            String uriText = String.valueOf(spec.uri.toString());
            String prefix = StringDecoder.decode("");
            String message;
            if (uriText.length() != 0) {
               message = prefix.concat(uriText);
            } else {
               message = new String(prefix);
            }

            throw new DataSourceException(message, e, spec);
         }

         int status;
         try {
            // On the same connection this call returns the status already fetched; if it still
            // fails, the connection is dropped first.
            status = urlConnection.getResponseCode();
            this.responseCode = status;
         } catch (IOException e) {
            this.disconnect();
            String uriText = String.valueOf(spec.uri.toString());
            String prefix = StringDecoder.decode("");
            String message;
            if (uriText.length() != 0) {
               message = prefix.concat(uriText);
            } else {
               message = new String(prefix);
            }

            throw new DataSourceException(message, e, spec);
         }

         if (status < 200 || status > 299) {
            // Headers are captured before disconnect, which clears connection.
            Map headers = this.connection.getHeaderFields();
            this.disconnect();
            IOException error = new InvalidResponseCodeException(this.responseCode, null, headers, spec, DeviceUtils2.EMPTY_BYTE_ARRAY);
            // A 416 response carries a DataException as its cause.
            if (this.responseCode == 416) {
               error.initCause(new DataException());
            }

            throw error;
         }

         long offset;
         // A 200 means the server sent the whole body despite a requested position, so read must
         // discard position bytes first. For example, position 1000 gives bytesOffset 1000 after a
         // 200 and 0 after a 206.
         if (status != 200 || (offset = spec.position) == 0L) {
            offset = 0L;
         }

         this.bytesOffset = offset;
         if (!spec.isFlagSet(1)) {
            long length = spec.length;
            // A length from the spec wins; headers are consulted only for an unbounded request.
            if (length != -1L) {
               this.bytesRemaining = length;
            } else {
               HttpURLConnection current = this.connection;
               long contentLength = -1L;
               String lengthHeader = current.getHeaderField(StringDecoder.decode(""));
               if (!TextUtils.isEmpty(lengthHeader)) {
                  try {
                     // A malformed length header is logged and treated as unknown (-1).
                     contentLength = Long.parseLong(lengthHeader);
                  } catch (NumberFormatException e) {
                     String lengthPrefix = StringDecoder.decode("");
                     StringBuilder lengthMessage = new StringBuilder(28 + String.valueOf(lengthHeader).length() + lengthPrefix.length());
                     lengthMessage.append(lengthPrefix);
                     lengthMessage.append(lengthHeader);
                     lengthMessage.append(StringDecoder.decode(""));
                     LogUtils.logError(lengthMessage.toString());
                     contentLength = -1L;
                  }
               }

               String rangeHeader = current.getHeaderField(StringDecoder.decode(""));
               if (!TextUtils.isEmpty(rangeHeader)) {
                  Matcher matcher = CONTENT_RANGE_PATTERN.matcher(rangeHeader);
                  if (matcher.find()) {
                     try {
                        // Last minus first plus one. For example, groups 0 and 999 give 1000
                        // bytes.
                        long rangeLength = Long.parseLong(matcher.group(2)) - Long.parseLong(matcher.group(1)) + 1L;
                        if (contentLength < 0L) {
                           contentLength = rangeLength;
                        } else if (contentLength != rangeLength) {
                           String mismatchPrefix = StringDecoder.decode("");
                           StringBuilder mismatchMessage = new StringBuilder(26 + String.valueOf(lengthHeader).length() + mismatchPrefix.length() + String.valueOf(rangeHeader).length());
                           mismatchMessage.append(mismatchPrefix);
                           mismatchMessage.append(lengthHeader);
                           mismatchMessage.append(StringDecoder.decode(""));
                           mismatchMessage.append(rangeHeader);
                           mismatchMessage.append(StringDecoder.decode(""));
                           LogUtils.logWarning(mismatchMessage.toString());
                           contentLength = Math.max(contentLength, rangeLength);
                        }
                     } catch (NumberFormatException e) {
                        String rangePrefix = StringDecoder.decode("");
                        StringBuilder rangeMessage = new StringBuilder(27 + String.valueOf(rangeHeader).length() + rangePrefix.length());
                        rangeMessage.append(rangePrefix);
                        rangeMessage.append(rangeHeader);
                        rangeMessage.append(StringDecoder.decode(""));
                        LogUtils.logError(rangeMessage.toString());
                     }
                  }
               }

               if (contentLength != -1L) {
                  // Bytes left after the skip. For example, a 200 response of 5000 bytes with
                  // offset 1000 leaves 4000 to read.
                  this.bytesRemaining = contentLength - this.bytesOffset;
               } else {
                  this.bytesRemaining = -1L;
               }
            }
         } else {
            this.bytesRemaining = spec.length;
         }

         try {
            this.inputStream = this.connection.getInputStream();
         } catch (IOException e) {
            // Disconnecting before rethrowing means a failed open leaves no live connection.
            this.disconnect();
            throw new DataSourceException(e, spec);
         }

         // opened is set only after the stream exists, so close notifies only for opens that fully
         // succeeded.
         this.opened = true;
         this.notifyUpdate(spec);
         return this.bytesRemaining;
      } catch (Throwable thrown) {
         // Every throwable, checked IOExceptions included, leaves unwrapped; the call itself
         // throws, so the throw keyword only lets the catch block end in a throw statement.
         throw rethrowUnchecked(thrown);
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws DataSourceException {
      try {
         long skipped = this.bytesSkipped;
         long toSkip = this.bytesOffset;
         int result = 0;
         // The skip runs only until bytesSkipped reaches bytesOffset, normally on the first read
         // after a 200 response to a positioned request.
         if (skipped != toSkip) {
            byte[] skipBuffer = BUFFER_POOL.getAndSet(null);
            if (skipBuffer == null) {
               skipBuffer = new byte[4096];
            }

            while(true) {
               skipped = this.bytesSkipped;
               toSkip = this.bytesOffset;
               if (skipped == toSkip) {
                  break;
               }

               // Chunks are at most the buffer size. For example, 10,000 bytes to skip with a
               // 4096-byte buffer take reads of 4096, 4096 and 1808.
               int chunk = (int)Math.min(toSkip - skipped, skipBuffer.length);
               int skippedNow = this.inputStream.read(skipBuffer, 0, chunk);
               // Thread.interrupted also clears the flag; an interrupted load stops between chunks
               // with InterruptedIOException.
               if (Thread.interrupted()) {
                  throw new InterruptedIOException();
               }

               if (skippedNow == -1) {
                  // The stream ended before all skip bytes were consumed.
                  throw new EOFException();
               }

               this.bytesSkipped += (long)skippedNow;
               // Discarded bytes are still reported as transfer progress.
               this.notifyProgress(skippedNow);
            }

            // The buffer goes back to the pool only after a complete skip; on an exception it is
            // simply dropped.
            BUFFER_POOL.set(skipBuffer);
         }

         // A zero-length request returns 0 without touching the stream.
         if (length != 0) {
            long remaining = this.bytesRemaining;
            if (remaining != -1L) {
               long left = remaining - this.bytesRead;
               if (left == 0L) {
                  return -1;
               }

               // Reads never pass the expected end. For example, with 100 remaining and 90 already
               // read, a request for 4096 reads at most 10.
               length = (int)Math.min(length, left);
            }

            result = this.inputStream.read(buffer, offset, length);
            if (result != -1) {
               this.bytesRead += (long)result;
               this.notifyProgress(result);
               return result;
            }

            // With a known length, an early end of stream is an error; with an unknown one, -1 is
            // the normal end.
            if (this.bytesRemaining != -1L) {
               throw new EOFException();
            }

            result = -1;
         }

         return result;
      } catch (IOException e) {
         // EOF and interrupt failures are wrapped here too, tagged with the current spec.
         throw new DataSourceException(e, this.dataSpec);
      }
   }

   @Override
   public final void close() throws DataSourceException {
      try {
         if (this.inputStream != null) {
            HttpURLConnection current = this.connection;
            // Data bytes still unread, or -1 when the length is unknown.
            long remaining = this.bytesRemaining;
            if (remaining != -1L) {
               remaining -= this.bytesRead;
            }

            int sdkVersion = DeviceUtils2.sdkVersion;
            // This step applies only when DeviceUtils2.sdkVersion is 19 or 20. With an unknown
            // length, one byte is read to test for the end; with a known one, at most 2048 unread
            // bytes count as finished.
            if (sdkVersion == 19 || sdkVersion == 20) {
               try {
                  InputStream stream = current.getInputStream();
                  boolean unfinished = true;
                  if (remaining == -1L) {
                     if (stream.read() == -1) {
                        unfinished = false;
                     }
                  } else if (remaining <= 2048L) {
                     unfinished = false;
                  }

                  // Unread data is left: invoke a method of the stream's superclass reflectively.
                  if (unfinished) {
                     String className = stream.getClass().getName();
                     if (className.equals(StringDecoder.decode("")) || className.equals(StringDecoder.decode(""))) {
                        Method method = stream.getClass().getSuperclass().getDeclaredMethod(StringDecoder.decode(""));
                        method.setAccessible(true);
                        method.invoke(stream);
                     }
                  }
               } catch (Exception ignored) {
               }
            }

            try {
               this.inputStream.close();
            } catch (IOException e) {
               throw new DataSourceException(e, this.dataSpec);
            }
         }
      } finally {
         // The finally block always clears the stream and connection. It notifies once only if
         // open had succeeded, and resetting opened keeps a second close silent.
         this.inputStream = null;
         this.disconnect();
         if (this.opened) {
            this.opened = false;
            this.notifyBegin();
         }

         this.openSockets.clear();
      }
   }

   public final void disconnect() {
      HttpURLConnection current = this.connection;
      if (current != null) {
         try {
            current.disconnect();
         } catch (Exception e) {
            // A failing disconnect is logged, not thrown, and connection is cleared either way, so
            // repeat calls do nothing.
            LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
         }

         this.connection = null;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable object is thrown with its own type.
      throw (T)thrown;
   }
}
