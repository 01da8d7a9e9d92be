/*
 * Contract for a named sink that accepts a listener and writes buffer data read at an offset,
 * tagged with a marker.
 */
package app.ads;

import java.nio.ByteBuffer;

public interface StreamSink {
    String getName();

    void setListener(ListenerMarker listenerMarker);

    void write(ByteBufferReader reader, ByteBuffer buffer, long offset, Marker3 marker);
}
