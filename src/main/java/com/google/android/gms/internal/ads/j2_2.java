package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

import app.ads.CryptoInfoHolder2;

// A buffer holding one sample for a decoder: flags (g), encryption info (o), data (p), waiting for keys (q),
// time in microseconds (r) and supplemental data (s). Its data grows by replacement: 1 on the heap, 2 direct.
public class j2_2 {
    public int g;
    public final CryptoInfoHolder2 o = new CryptoInfoHolder2();
    public ByteBuffer p;
    public boolean q;
    public long r;
    public ByteBuffer s;
    public final int t;

    public j2_2(int bufferReplacementMode) {
        this.t = bufferReplacementMode;
    }

    public final boolean g(int flag) {
        return (this.g & flag) == flag;
    }

    public void h() {
        this.g = 0;
        if (this.p != null) {
            this.p.clear();
        }
        if (this.s != null) {
            this.s.clear();
        }
        this.q = false;
    }

    // Makes room for length more bytes after the data's position, keeping what was written.
    public final void i(int length) {
        ByteBuffer data = this.p;
        if (data == null) {
            this.p = create(length);
            return;
        }
        int position = data.position();
        int required = position + length;
        if (data.capacity() >= required) {
            return;
        }
        ByteBuffer replacement = create(required);
        replacement.order(data.order());
        if (position > 0) {
            data.flip();
            replacement.put(data);
        }
        this.p = replacement;
    }

    public final ByteBuffer create(int size) {
        if (this.t == 1) {
            return ByteBuffer.allocate(size);
        }
        if (this.t == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        throw new IllegalStateException();
    }
}
