/*
 * Concrete BaseEntry built from an EntryDescriptor, adding no behaviour of its own.
 */
package app.ads;

public final class WrappedEntry extends BaseEntry {
  public WrappedEntry(EntryDescriptor entryDescriptor) {
    super(entryDescriptor);
  }
}
