/*
 * Holds a list of registry items; static helpers search ServiceContainer.INSTANCE.formatter by key
 * identity.
 */
package app.ads;

import ads.signals.ServiceContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewRegistry implements Iterable<RegistryItem> {
  public final List<RegistryItem> items = new ArrayList<>();

  public static final RegistryItem findItem(AdViewHost key) {
    for (RegistryItem item : ServiceContainer.INSTANCE.formatter) {
      // Reference comparison: the first item holding this exact key object wins, and the method
      // returns null when none does.
      if (item.key == key) {
        return item;
      }
    }
    return null;
  }

  /** Closes the handle of the registered item for the given key, if there is one. */
  public static final boolean stopItem(AdViewHost key) {
    RegistryItem item = findItem(key);

    if (item != null) {
      item.handle.close();
      return true;
    }
    return false;
  }

  @Override
  public final Iterator<RegistryItem> iterator() {
    return items.iterator();
  }
}
