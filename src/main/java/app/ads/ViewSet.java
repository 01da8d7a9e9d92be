package app.ads;

import java.util.AbstractSet;

// A set that is a view over another structure (a map's keys, ...).
public abstract class ViewSet<E> extends AbstractSet<E> {
}
