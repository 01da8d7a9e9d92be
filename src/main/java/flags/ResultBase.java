package flags;

// A value that may be missing: whether it is there, and the value when it is.
public abstract class ResultBase<T> {
    public abstract T getValue();

    public abstract boolean isPresent();
}
