/*
 * Stores an array plus a position and a count whose meaning depends on the constructor: a byte
 * array that open windows and read copies out, a payload that sendToRemote pushes to a
 * RemoteModuleLoader, or a ring of Object slots in uri that poll drains. Because data and uri are
 * plain Object fields, each method casts them to the form its role expects.
 */
package app.ads;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import app.util.Checks;
import text.Strings;

import java.io.IOException;
import java.util.Arrays;

public final class DataSourceBuffer<V> implements DataSource2 {
    public Object data;
    public int readPosition;
    public Object uri;
    public int bytesRemaining;

    @Override
    public Uri getUri() {
        return (Uri) this.uri;
    }

    @Override
    public long open(DataSpec2 dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        long position = dataSpec.position;
        int start = (int) position;
        this.readPosition = start;
        long length = dataSpec.length;
        // A length of -1 means up to the end of data, so 100 bytes opened at position 20 give 80.
        // Both values are truncated to int.
        int available = (int) (length == -1L ? ((byte[]) this.data).length - position : length);
        this.bytesRemaining = available;
        // An empty window or one running past the end throws, such as position 90 with length 20
        // over 100 bytes. By then uri, readPosition and bytesRemaining are already set.
        if (available <= 0 || start + available > ((byte[]) this.data).length) {
            byte[] content = (byte[]) this.data;
            String message = new StringBuilder(77).append(Strings.get("")).append(start)
                    .append(Strings.get("")).append(length).append(Strings.get("")).append(content.length).toString();
            throw new IOException(message);
        }
        return available;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            // Never copies beyond the opened window: a 50-byte request with 30 left returns 30,
            // and the next call returns -1.
            int bytesToRead = Math.min(length, bytesRemaining);
            System.arraycopy((byte[]) this.data, readPosition, buffer, offset, bytesToRead);
            readPosition += bytesToRead;
            bytesRemaining -= bytesToRead;
            return bytesToRead;
        }
    }

    @Override
    public void close() {
        uri = null;
    }

    public synchronized void sendToRemote() {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Here uri holds the loader given to the two-argument constructor. The remote is
            // fetched from it again before each transaction, and a disconnected loader sends
            // nothing.
            RemoteModuleLoader loader = (RemoteModuleLoader) this.uri;
            if (loader.connected) {
                BinderProxyBase remote = loader.remote;
                byte[] content = (byte[]) data;
                Parcel parcel = remote.obtainParcel();
                parcel.writeByteArray(content);
                remote.transact(5, parcel);
                remote = ((RemoteModuleLoader) this.uri).remote;
                int position = readPosition;
                parcel = remote.obtainParcel();
                parcel.writeInt(position);
                remote.transact(6, parcel);
                remote = ((RemoteModuleLoader) this.uri).remote;
                int remaining = bytesRemaining;
                parcel = remote.obtainParcel();
                parcel.writeInt(remaining);
                remote.transact(7, parcel);
                remote = ((RemoteModuleLoader) this.uri).remote;
                parcel = remote.obtainParcel();
                parcel.writeIntArray(null);
                remote.transact(4, parcel);
                remote = ((RemoteModuleLoader) this.uri).remote;
                remote.transact(3, remote.obtainParcel());
            }
        } catch (RemoteException e) {
            Log.d(Strings.get(""), Strings.get(""), e);
        }
    }

    public synchronized void reset() {
        readPosition = 0;
        bytesRemaining = 0;
        // Expects uri to be the Object[] from the no-argument constructor, and nulls its slots so
        // they stop holding items.
        Arrays.fill((Object[]) uri, null);
    }

    public V poll() {
        com.google.android.gms.internal.ads.c_2.c(bytesRemaining > 0);
        Object[] items = (Object[]) this.uri;
        int position = this.readPosition;
        Object item = items[position];
        items[position] = null;
        // Wraps at the array end: with 10 slots, head 9 moves to 0.
        this.readPosition = (position + 1) % items.length;
        bytesRemaining--;
        return (V) item;
    }

    public DataSourceBuffer(byte[] content) {
        // An empty array is refused because open would reject every window over it.
        Checks.checkArgument(content.length > 0);
        this.data = content;
    }

    public DataSourceBuffer(RemoteModuleLoader remoteVideo, byte[] content) {
        this.uri = remoteVideo;
        this.data = content;
    }

    public DataSourceBuffer(int maxCapacity, int type) {
        if (type != 4) {
            this.data = new BufferEntry[maxCapacity];
            this.bytesRemaining = 0;
            return;
        }
        this.data = new CodecSpec[maxCapacity];
        this.bytesRemaining = 0;
    }

    public DataSourceBuffer() {
        this.data = new long[10];
        this.uri = new Object[10];
    }
}
