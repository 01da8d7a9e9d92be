package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.Mac;

/**
 * Keeps the network type that the phone state listener (app.ads.DisplayStateListener) last reported.
 * As a pseudo-random function over a MAC: its algorithm (g), its key (o) and one MAC engine a thread.
 */
public final class e_2 implements app.ads.BytesTransform {
    public int networkType = 0;
    public final Object g;
    public final Object o;
    public final ThreadLocal mac;
    public final int maxOutputLength;
    // As a transport stream's elementary stream info: its stream type (p), language, DVB subtitle entries (g) and
    // descriptor bytes (o).
    public int p;
    public String language;

    public e_2() {
        this.g = null;
        this.o = null;
        this.mac = null;
        this.maxOutputLength = 0;
    }

    public e_2(int streamType, String language, java.util.List dvbSubtitleInfos, byte[] descriptorBytes) {
        this.p = streamType;
        this.language = language;
        this.g = dvbSubtitleInfos;
        this.o = descriptorBytes;
        this.mac = null;
        this.maxOutputLength = 0;
    }

    public e_2(String algorithm, Key key) throws GeneralSecurityException {
        this.g = algorithm;
        this.o = key;
        // Keys shorter than 16 bytes are refused.
        if (key.getEncoded().length < 16) {
            throw new InvalidAlgorithmParameterException(app.ads.StringDecoder.decode(""));
        }
        this.mac = new app.ads.ThreadLocalMac(this);
        Mac engine = (Mac) this.mac.get();
        if (engine == null) {
            throw new InvalidKeyException(algorithm);
        }
        this.maxOutputLength = engine.getMacLength();
    }

    public static void g(e_2 owner, int networkType) {
        synchronized (owner) {
            owner.networkType = networkType;
        }
    }

    // The first outputLength bytes of the MAC of data.
    @Override
    public final byte[] transform(byte[] data, int outputLength) throws GeneralSecurityException {
        if (outputLength > this.maxOutputLength) {
            throw new InvalidAlgorithmParameterException(app.ads.StringDecoder.decode(""));
        }
        Mac engine = (Mac) this.mac.get();
        engine.update(data);
        return Arrays.copyOf(engine.doFinal(), outputLength);
    }
}
