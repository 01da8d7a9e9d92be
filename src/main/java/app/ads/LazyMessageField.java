/*
 * Holds a message either as bytes or as a parsed Key2 value, and converts between the two lazily.
 * getBytes serializes the value under the object's lock the first time bytes are missing. setValue
 * accepts only the first value given. equals fills in a missing value from the other side before
 * comparing, so comparing two fields can change both of them.
 */
package app.ads;

public class LazyMessageField {
    public volatile ByteString        bytes;
    public volatile Key2 value;

    /**
     * Prefers the byte form; this cast requires bytes to be an ArrayByteString, and any other
     * ByteString type throws ClassCastException. With neither form set the size is 0.
     */
    public final int getSerializedSize() {
        if (this.bytes != null) {
            return ((ArrayByteString) bytes).bytes.length;
        }
        if (this.value != null) {
            return this.value.getSerializedSize();
        }
        return 0;
    }

    public final ByteString getBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        // Double-checked: the lock ensures only one thread computes bytes, and the volatile field
        // publishes the result to lock-free readers.
        synchronized (this) {
            if (this.bytes != null) {
                return this.bytes;
            }
            // With no value the bytes become ByteString.EMPTY, so an empty field always yields a
            // non-null result.
            if (this.value == null) {
                this.bytes = ByteString.EMPTY;
            } else {
                this.bytes = value.toByteString();
            }
            return this.bytes;
        }
    }

    /**
     * The first value wins; once value is set, later calls return without changing anything.
     */
    public final void setValue(Key2 key2) {
        if (this.value != null) {
            return;
        }
        synchronized (this) {
            if (this.value != null) {
                return;
            }
            try {
                if (false) {
                    throw (AdIoException) null;
                }
                this.value = key2;
                this.bytes = ByteString.EMPTY;
            } catch (AdIoException e) {

                this.value = key2;
                this.bytes = ByteString.EMPTY;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyMessageField)) {
            return false;
        }
        LazyMessageField other = (LazyMessageField) o;
        AdSignalProvider value1 = this.value;
        AdSignalProvider value2 = other.value;
        // With no parsed value on either side, equality falls back to comparing the byte forms,
        // serializing each side if needed.
        if (value1 == null && value2 == null) {
            return getBytes().equals(other.getBytes());
        } else if (value1 != null && value2 != null) {
            return value1.equals(value2);
        } else if (value1 != null) {
            // Only one side has a value, so the other side is given one built from getSignals and
            // then the two values are compared.
            other.setValue(value1.getSignals());
            return value1.equals(other.value);
        } else {
            setValue(value2.getSignals());
            return this.value.equals(value2);
        }
    }

        @Override
    public int hashCode() {
        // A constant hash keeps the equals and hashCode contract, because equal fields may hold
        // different forms that would hash differently.
        return 1;
    }


    static {
        // Loading this class also forces the shared ExtensionIndex to be created.
        ExtensionIndex.getGlobalInstance();
    }

}
