/*
 * Holds a value that isPresent always reports as there; getValue returns it as given, even when it
 * is null.
 */
package flags;

// A value that is there.
public final class PresentResult<T> extends ResultBase<T> {
    public final T value;

    public PresentResult(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }
}
