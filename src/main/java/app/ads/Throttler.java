/*
 * Interface to close, add a time-source listener and fetch a track sink for two int keys; EMPTY is
 * a shared MultiKindHandler built with 5.
 */
package app.ads;

import shared.MultiKindHandler;

public interface Throttler {

    Throttler EMPTY = new MultiKindHandler(5);

    void close();

    void addListener(TimeSource timeSource);

    MediaTrackSink getSlot(int n, int n2);

}
