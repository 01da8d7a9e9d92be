package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * A data source over an input stream that a subclass opens for a data spec (an asset, a content URI, a raw
 * resource, a data URI): skips to the spec's position and reads up to its length.
 */
public abstract class InputStreamDataSource extends ListenerSet {
    public Uri uri;
    public InputStream inputStream;
    public long bytesRemaining;
    public boolean opened;

    public InputStreamDataSource() {
        super(false);
    }

    /** Opens the stream of the spec's URI from its start; returns its length, or -1 when unknown. */
    public abstract long openStream(DataSpec dataSpec) throws IOException;

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        notifyAll(dataSpec);
        long length;
        try {
            length = openStream(dataSpec);
            long skipped = 0;
            while (skipped < dataSpec.position) {
                long n = inputStream.skip(dataSpec.position - skipped);
                if (n <= 0) {
                    if (inputStream.read() < 0) {
                        throw new java.io.EOFException();
                    }
                    n = 1;
                }
                skipped += n;
            }
        } catch (IOException e) {
            throw new SourceException(e);
        }
        if (dataSpec.length != -1L) {
            bytesRemaining = dataSpec.length;
        } else {
            bytesRemaining = length == -1L ? -1L : length - dataSpec.position;
        }
        opened = true;
        notifyUpdate(dataSpec);
        return bytesRemaining;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        int toRead = bytesRemaining == -1L ? length : (int) Math.min(bytesRemaining, length);
        int read;
        try {
            read = inputStream.read(buffer, offset, toRead);
        } catch (IOException e) {
            throw new SourceException(e);
        }
        if (read == -1) {
            return -1;
        }
        if (bytesRemaining != -1L) {
            bytesRemaining -= read;
        }
        notifyProgress(read);
        return read;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws SourceException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new SourceException(e);
        } finally {
            inputStream = null;
            if (opened) {
                opened = false;
                notifyBegin();
            }
        }
    }
}
