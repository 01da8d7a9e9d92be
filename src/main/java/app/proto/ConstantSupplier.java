/*
 * Supplier that always returns the value it was built with, and compares, hashes and prints by
 * that value.
 */
package app.proto;

import support.TextConcat;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier<T> implements Serializable, Supplier<T> {


    public ConstantSupplier(T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ConstantSupplier) {
            ConstantSupplier that = (ConstantSupplier)object;
            Object obj1 = this.value;
            Object obj2 = that.value;
            return obj1 == obj2 || obj1.equals(obj2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[1];
        objArr[0] = this.value;
        // Hashing a one-element array gives 31 plus the value's hash, or 31 for null, so equal
        // values give equal hashes.
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        String valueToString = String.valueOf(this.value);
        // Presizes the buffer for the value text plus the fixed text around it.
        StringBuilder sb = new StringBuilder(valueToString.length() + 22);
        return TextConcat.wrap("", sb, valueToString, "");
    }

    public final T value;

    @Override
    public final T get() {
        return this.value;
    }
}
