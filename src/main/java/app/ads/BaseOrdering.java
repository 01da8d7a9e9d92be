package app.ads;

import java.util.Comparator;

// A comparator that knows its reverse.
public abstract class BaseOrdering<T> implements Comparator<T> {
    public abstract BaseOrdering reverse();
}
