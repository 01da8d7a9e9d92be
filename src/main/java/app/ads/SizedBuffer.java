package app.ads;

import app.ads.PpsData;

public final class SizedBuffer extends PpsData
{
    public final ByteArrayReader buffer;
    
    public SizedBuffer(final int size, final ByteArrayReader buffer) {
        super(size, 12);
        this.buffer = buffer;
    }
}
