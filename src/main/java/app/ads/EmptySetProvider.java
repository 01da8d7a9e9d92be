/*
 * Provider that returns the immutable empty set on each get. The module set passed to the
 * constructor is not stored.
 */
package app.ads;

import app.util.Checks;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements Provider2 {
   @Override
   public final Object get() {
      Set set = Collections.emptySet();
      Checks.requireNonNull(set);
      return set;
   }

   public EmptySetProvider(ModuleSet moduleSet) {
   }
}
