/*
 * Wraps an AdLoader4 into a DecryptingAead. It reports SymmetricCipher as both its primitive and
 * its wrapper class.
 */
package app.ads;

import java.util.logging.Logger;

public final class ConfigFactory implements PrimitiveWrapper2 {
static {
   // The logger is created but not stored.
   Logger.getLogger(ConfigFactory.class.getName());
}

@Override
public final Object wrap(AdLoader4 loader) {
   return new DecryptingAead(loader);
}

@Override
public final Class<SymmetricCipher> getPrimitiveClass() {
   return SymmetricCipher.class;
}

@Override
public final Class<SymmetricCipher> getWrapperClass() {
   return SymmetricCipher.class;
}
}
