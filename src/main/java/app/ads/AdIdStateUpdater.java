/*
 * Runs a reflectively loaded static method through its TimedMethodTask base and records the
 * boolean result in the shared parameters as one of two payload values, after first storing a
 * third payload value before the call.
 */
package app.ads;

import app.ads.StringDecoder;

import java.lang.reflect.InvocationTargetException;

public final class AdIdStateUpdater extends TimedMethodTask {
  public AdIdStateUpdater(DexModuleLoader dexModuleLoader, MessageBuilder4 messageBuilder, int index) {
    super(dexModuleLoader, StringDecoder.decode(""),
      StringDecoder.decode(""),
      messageBuilder, index, 48);
  }

  @Override
  public final void invoke() throws IllegalAccessException, InvocationTargetException {
    parameters.setPayload(com.google.android.gms.internal.ads.a0_2.p);
    // Static call with a null receiver; the result is unboxed, so a null return throws
    // NullPointerException.
    boolean enabled = (Boolean) method.invoke(null, target.argument);
    
    synchronized (parameters) {
      if (enabled) {
        parameters.setPayload(com.google.android.gms.internal.ads.a0_2.o);
      } else {
        parameters.setPayload(com.google.android.gms.internal.ads.a0_2.g);
      }
    }
  }
}
