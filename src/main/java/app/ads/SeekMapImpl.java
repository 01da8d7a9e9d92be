package app.ads;

import app.ads.dw1;
import app.ads.ew1;
import app.ads.tw1;
import app.ads.uw1;
import app.ads.vw1;

public final class SeekMapImpl implements uw1 {

    public final ew1 timeConverter;

    public final long durationUs;

    public final long ceilingTimePosition;

    public final long floorPosition;

    public final long ceilingPosition;

    public final long approxBytesPerFrame;

    public SeekMapImpl(ew1 timeConverter, long durationUs, long ceilingTimePosition, long floorPosition, long ceilingPosition, long approxBytesPerFrame) {
        this.timeConverter = timeConverter;
        this.durationUs = durationUs;
        this.ceilingTimePosition = ceilingTimePosition;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.approxBytesPerFrame = approxBytesPerFrame;
    }

    @Override
    public final long c() {
        return this.durationUs;
    }

    @Override
    public final boolean zza() {
        return true;
    }

    @Override
    public final tw1 f(long timeUs) {
        // the lower time bound of the search is always 0
        long position = dw1.a(this.timeConverter.e(timeUs), 0L, this.ceilingTimePosition, this.floorPosition, this.ceilingPosition, this.approxBytesPerFrame);
        vw1 seekPoint = new vw1(timeUs, position);
        return new tw1(seekPoint, seekPoint);
    }
}
