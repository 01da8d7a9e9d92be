/*
 * Keeps only the kind it is given and refuses every Throttler call with
 * UnsupportedOperationException, so any code that closes it, listens to it or asks it for a track
 * slot fails at once.
 */
package shared;

import app.ads.MediaTrackSink;
import app.ads.Throttler;
import app.ads.TimeSource;

// Kind 5: the placeholder extractor output (Throttler.EMPTY), which no extractor may output to.
public final class MultiKindHandler implements Throttler {
    public final int kind;

    public MultiKindHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addListener(TimeSource timeSource) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MediaTrackSink getSlot(int id, int type) {
        throw new UnsupportedOperationException();
    }
}
