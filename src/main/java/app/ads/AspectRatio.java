/*
 * Immutable pair of width and height ratios with value equality, plus an integer key holding the
 * width scaled by 1000.
 */
package app.ads;

import app.ads.StringDecoder;

public final class AspectRatio {

    public static final AspectRatio IDENTITY = new AspectRatio(1.0f, 1.0f);
    public final float heightRatio;
    public final int ratioKey;
    public final float widthRatio;

    public AspectRatio(float widthRatio, float heightRatio) {
        com.google.android.gms.internal.ads.c_2.a(widthRatio > 0.0f);
        com.google.android.gms.internal.ads.c_2.a(heightRatio > 0.0f);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        // Rounds the width to thousandths, so 1.5f gives 1500 and 0.3334f gives 333.
        this.ratioKey = Math.round(widthRatio * 1000.0f);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AspectRatio.class == obj.getClass()) {
            AspectRatio aspectRatio = (AspectRatio) obj;
            // Compares floats exactly; for positive finite ratios this agrees with the raw-bit
            // hash below.
            return this.widthRatio == aspectRatio.widthRatio && this.heightRatio == aspectRatio.heightRatio;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 = 527 and folds in both float bit patterns, so equal objects give
        // equal hashes.
        return Float.floatToRawIntBits(this.heightRatio) + ((Float.floatToRawIntBits(this.widthRatio) + 527) * 31);
    }

    @Override
    public String toString() {
        return DeviceUtils2.formatInvariant(StringDecoder.decode(""), new Object[]{Float.valueOf(this.widthRatio), Float.valueOf(this.heightRatio)});
    }
}
