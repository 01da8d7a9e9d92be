package common;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

// A concurrent map with weak keys: the map, and the queue its cleared keys arrive on.
public final class Holder {
    public final Object first;
    public final Object second;

    public Holder(int concurrencyLevel) {
        this.first = new ConcurrentHashMap(16, 0.75f, concurrencyLevel);
        this.second = new ReferenceQueue();
    }
}
