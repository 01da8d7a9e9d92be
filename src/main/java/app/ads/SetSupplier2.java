/*
 * Supplies one of a ModuleSet's sets, chosen by kind: 0 gives an empty set, 1 the primary set, 2
 * the secondary set and any other kind the extra set. The source field is read on each get, so its
 * current value is returned.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

import app.util.Checks;

public final class SetSupplier2 implements Provider2 {
  public final int kind;
  
  public final ModuleSet source;
  
  public SetSupplier2(ModuleSet source, int kind) {
    this.kind = kind;
    switch (kind) {
      default:
        this.source = source;
        return;
      case 1:
        break;
    } 
    this.source = source;
  }
  
  @Override
  public final Object get() {
    Set set;
    switch (kind) {
      default:
        return source.extraSet;
      case 2:
        return source.secondarySet;
      case 1:
        return source.primarySet;
      case 0:
        break;
    } 
    set = Collections.emptySet();
    Checks.requireNonNull(set);
    return set;
  }
}
