package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/** A MAC made of a pseudo-random function: the tag is the function's first tagSize bytes over the data. */
public final class PrimitiveWrapper3 implements ByteTransform2 {
    public final BytesTransform prf;
    public final int tagSize;

    public PrimitiveWrapper3(BytesTransform prf, int tagSize) throws GeneralSecurityException {
        this.prf = prf;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException(StringDecoder.decode(""));
        }
        prf.transform(new byte[0], tagSize);
    }

    @Override
    public final byte[] transform(byte[] data) throws GeneralSecurityException {
        return this.prf.transform(data, this.tagSize);
    }
}
