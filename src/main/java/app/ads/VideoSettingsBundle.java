package app.ads;

import android.os.Bundle;

import app.ads.StringDecoder;

/**
 * Immutable set of eight video settings that accept copies into a Bundle, each under a key from
 * StringDecoder and with the put method that matches its type.
 */
public final class VideoSettingsBundle implements Callback5 {
    public final int mode;

    public final boolean enabled;

    public final boolean muted;

    public final int width;

    public final int height;

    public final int rate;

    public final float volume;

    public final boolean looping;

    @Override // Callback5
    public final void accept(Object obj) {
        // The argument must be a Bundle; any other type throws ClassCastException.
        Bundle bundle = (Bundle) obj;
        bundle.putInt(StringDecoder.decode(""), this.mode);
        bundle.putBoolean(StringDecoder.decode(""), this.enabled);
        bundle.putBoolean(StringDecoder.decode(""), this.muted);
        bundle.putInt(StringDecoder.decode(""), this.width);
        bundle.putInt(StringDecoder.decode(""), this.height);
        bundle.putInt(StringDecoder.decode(""), this.rate);
        bundle.putFloat(StringDecoder.decode(""), this.volume);
        bundle.putBoolean(StringDecoder.decode(""), this.looping);
    }

    public VideoSettingsBundle(int mode, boolean enabled, boolean muted, int width, int height, int rate, float volume, boolean looping) {
        this.mode = mode;
        this.enabled = enabled;
        this.muted = muted;
        this.width = width;
        this.height = height;
        this.rate = rate;
        this.volume = volume;
        this.looping = looping;
    }
}
