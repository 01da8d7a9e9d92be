package app.ads;

import java.security.GeneralSecurityException;

/**
 * Base for factories that turn a key of type KeyT into a primitive of type PrimitiveT. The class
 * object of the produced type is stored in primitiveClass.
 */
public abstract class PrimitiveFactory<PrimitiveT, KeyT> {
   public final Class<PrimitiveT> primitiveClass;

   public PrimitiveFactory(Class<PrimitiveT> primitiveClass) {
      this.primitiveClass = primitiveClass;
   }

   public abstract PrimitiveT getPrimitive(KeyT key) throws GeneralSecurityException;
}
