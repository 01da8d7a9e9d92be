package app.ads;

import android.media.MediaCodec;
import android.os.Build;

public final class CryptoInfoHolder2 {

    public CryptoInfoHolder2() {
        this.cryptoInfo = DeviceUtils2.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN ? new MediaCodec.CryptoInfo() : null;
        this.cryptoInfoWrapper = DeviceUtils2.sdkVersion >= Build.VERSION_CODES.N ? new CryptoInfoHolder(this.cryptoInfo) : null;
    }

    public int[] numBytesOfClearData;

    public int[] numBytesOfEncryptedData;

    public byte[] key;

    public byte[] iv;

    /** Platform crypto info, or null below API level 16. */
    public final MediaCodec.CryptoInfo cryptoInfo;

    /** Holder around {@link #cryptoInfo} on API level 24 and higher, else null. */
    public final CryptoInfoHolder cryptoInfoWrapper;
}
