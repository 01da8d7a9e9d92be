/*
 * Holds one byte region of a stream and hands it to a subclass's writeBuffer. write records where
 * the region starts and how long it is, moves the stream past it, clears both flags and calls
 * flushBuffer. flushBuffer first has ensureLoaded slice the region out of the stream, then rewinds
 * it, passes it to writeBuffer and drops the reference. Both flags start true, so no slice is
 * taken until write has reset them. ensureLoaded and flushBuffer are synchronized on the instance.
 */
package app.ads;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import app.ads.StringDecoder;

public abstract class AbstractByteBuffer implements StreamSink {
   public static final TagLogger logger = TagLogger.forClass(AbstractByteBuffer.class);
   public ByteBuffer buffer;
   public long position;
   public ByteBufferReader stream;
   /**
    * Holds the size passed to write, in bytes of the stream; it stays -1 until the first write.
    */
   public long offsetUs = -1L;
   public final String tag;
   public boolean loaded;
   public boolean flushed;

   public final synchronized void ensureLoaded() {
      if(!this.loaded) {
         try {
            String prefix = StringDecoder.decode("");
            String tag = this.tag;
            logger.log(tag.length() != 0 ? prefix.concat(tag) : new String(prefix));
            // Slices from the saved start with the saved size. An IOException is rethrown
            // unchecked and leaves loaded false, so a later call tries the slice again.
            this.buffer = this.stream.slice(this.position, this.offsetUs);
         } catch (IOException e) {
            throw new RuntimeException(e);
         }

         this.loaded = true;
      }
   }

   public final synchronized void flushBuffer() {
      this.ensureLoaded();
      String tag = this.tag;
      String prefix = StringDecoder.decode("");
      logger.log(tag.length() != 0 ? prefix.concat(tag) : new String(prefix));
      ByteBuffer current = this.buffer;
      if(current != null) {
         this.flushed = true;
         ((Buffer)current).rewind();
         this.writeBuffer(current);
         if(current.remaining() > 0) {
            current.slice();
         }

         // Dropping the buffer makes a second flushBuffer without a new write find null and do
         // nothing, because ensureLoaded sees loaded already true.
         this.buffer = null;
      }

   }

   @Override
   public final void write(ByteBufferReader stream, ByteBuffer header, long size, Marker3 marker) {
      this.position = stream.getPosition();
      header.remaining();
      this.offsetUs = size;
      this.stream = stream;
      // The stream is advanced past the region before the slice is taken, so the caller continues
      // after it; the slice uses the saved start instead.
      stream.setPosition(stream.getPosition() + size);
      this.loaded = false;
      this.flushed = false;
      this.flushBuffer();
   }

   public AbstractByteBuffer(String tag) {
      this.tag = tag;
      this.loaded = true;
      this.flushed = true;
   }

   @Override
   public final String getName() {
      return this.tag;
   }

   public abstract void writeBuffer(ByteBuffer buffer);

   @Override
   public final void setListener(ListenerMarker listener) {
   }
}
