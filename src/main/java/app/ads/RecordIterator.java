package app.ads;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import app.ads.StringDecoder;
import text.TextFormat;

/**
 * An iterator over records that are read lazily from a channel.
 */
public class RecordIterator implements Iterator<StreamSink>, Closeable, ListenerMarker {
    public static final StreamSink endSentinel;

    public StreamSink peeked = null;  // Next record, if already read.
    public ByteBufferReader channel;  // The source reader, if any.
    public long position = 0, limit = 0;  // Boundaries in source.
    public final List<StreamSink> items = new ArrayList<>();
    public Marker3 source;  // Reads one record from the channel.

    static {
        StringDecoder.decode("");
        endSentinel = new EmptyBufferSink();
        LogHelper.forClass(RecordIterator.class);
    }

    public RecordIterator() {
    }

    @Override
    public final boolean hasNext() {
        if (peeked == endSentinel) {
            return false;
        }
        if (peeked != null) {
            return true;  // A next record is cached.
        }
        try {
            peeked = next();
        } catch (NoSuchElementException e) {
            peeked = endSentinel;  // No more records.
            return false;
        }
        return true;
    }

    /**
     * Returns the records as a list.
     *
     * While a channel is set and the end has not been reached, the returned
     * list is a view that shares the records with this iterator.
     */
    public final List<StreamSink> asList() {
        if (channel != null && peeked != endSentinel) {
            return new RecordListView<>(items, this);
        } else {
            return items;
        }
    }

    @Override
    public final StreamSink next() {
        if (peeked != null && peeked != endSentinel) {
            StreamSink next = peeked;
            peeked = null;
            return next;
        } else if (channel == null || position >= limit) {
            peeked = endSentinel;
            throw new NoSuchElementException();
        } else {
            try {
                synchronized (channel) {
                    channel.setPosition(position);
                    StreamSink box = ((AbstractBoxReader) source).readBox(channel, this);
                    position = channel.getPosition();
                    return box;
                }
            } catch (EOFException e) {
                throw new NoSuchElementException();
            } catch (IOException e) {
                throw new NoSuchElementException();
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append(getClass().getSimpleName());
        s.append(StringDecoder.decode(""));
        for (int i = 0; i < items.size(); ++i) {
            if (i > 0) {
                s.append(StringDecoder.decode(""));
            }
            s.append(items.get(i).toString());
        }
        return TextFormat.format("", s);
    }
}
