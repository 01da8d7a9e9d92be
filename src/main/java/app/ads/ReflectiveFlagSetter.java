/*
 * Timed task that calls a dynamically loaded static method with the loader's context. It then
 * records the method's boolean result as a toggle on the SignalMessage being built.
 */
package app.ads;

import com.google.android.gms.internal.ads.a0_2;
import java.lang.reflect.InvocationTargetException;

import text.Strings;

public final class ReflectiveFlagSetter extends TimedMethodTask {

  public ReflectiveFlagSetter(DexModuleLoader dexLoader, MessageBuilder4 parameters, int requestId) {
    super(dexLoader, Strings.decode(""),
		  Strings.decode(""), parameters,
		  requestId, 76);
  }

  @Override
  public final void invoke() throws IllegalAccessException, InvocationTargetException {
    // The method is called with a null receiver, so it must be static; a non-Boolean or null
    // result fails at the cast or the unboxing.
    boolean override = (boolean) method.invoke(null, loader.context);

	MessageBuilder2 builder = this.builder;
	a0_2 value = override ? a0_2.o : a0_2.g;
	// When the builder is marked built, copyOnWrite runs before the write, and the flag is cleared
	// so later writes skip the copy.
	if (builder.isBuilt) {
	  builder.copyOnWrite();
	  builder.isBuilt = false;
	}
	SignalMessage.setToggle((SignalMessage) builder.instance, value);
  }
}
