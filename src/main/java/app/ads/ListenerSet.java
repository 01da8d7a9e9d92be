/*
 * Keeps a list of session listeners for a data source and broadcasts update, progress, begin and
 * end notifications to them, passing its recordable flag each time. notifyUpdate stores the
 * current DataSpec, notifyProgress and notifyBegin reuse it, and notifyBegin then clears it. As a
 * result, progress reported after a begin carries null.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class ListenerSet implements DataSource {
    public DataSpec dataSpec;
    public final ArrayList<SessionListener> listeners;
    public final boolean recordable;
    /**
     * Kept equal to listeners.size(), and every notify loop is bounded by it.
     */
    public int listenerCount;

    public ListenerSet(boolean recordable) {
        this.recordable = recordable;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public Map getResponseHeaders() {
        // Always an immutable empty map.
        return Collections.emptyMap();
    }

    public final void notifyAll(DataSpec dataSpec) {
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onEndSession(this, dataSpec, this.recordable);
        }
    }

    @Override
    public final void addTransferListener(SessionListener listener) {
        // A null listener throws NullPointerException here, and a listener already present by
        // equals is not added a second time.
        listener.getClass();
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            this.listenerCount++;
        }
    }

    public final void notifyUpdate(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onUpdate(this, dataSpec, this.recordable);
        }
    }

    public final void notifyProgress(int i) {
        DataSpec dataSpec = this.dataSpec;
        int size = DeviceUtils2.sdkVersion;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            this.listeners.get(i2).onProgress(this, dataSpec, this.recordable, i);
        }
    }

    public final void notifyBegin() {
        DataSpec dataSpec = this.dataSpec;
        int size = DeviceUtils2.sdkVersion;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onBeginSession(this, dataSpec, this.recordable);
        }
        this.dataSpec = null;
    }
}
