package app.ads;

import app.util.Checks;
import buffers.ByteVector;

/**
 * On each get, reads a string from the ByteVector and requires it to be non-null through Checks.
 */
public final class StringSupplier implements Provider2 {

    public final ByteVector source;

    @Override // Provider2
    public final Object get() {
        String value = this.source.readString();
        Checks.requireNonNull(value);
        return value;
    }

    public StringSupplier(ByteVector byteVector) {
        this.source = byteVector;
    }
}
