package app.ads;

/** Reads a value kept in storage (for {@link TaskRunner#run}). */
public interface StoredValueSource {
    Object getStoredValue();
}
