/*
 * Timed task that calls a reflected static method with the loader's context and a preference flag,
 * then stores the returned long as a signal in the shared builder.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

import text.Strings;

public final class ReflectiveLongTask extends TimedMethodTask {
  public final boolean flag;

  public ReflectiveLongTask(
          DexModuleLoader context,
          MessageBuilder4 task,
          int timeout) {
    super(context, Strings.decode(""),
        Strings.decode(""),
        task, timeout, 61);
    // The flag is read once here, so later preference changes do not reach invoke.
    flag = context.preferences.enabled;
  }

  @Override
  public final void invoke() throws IllegalAccessException,
      InvocationTargetException {
    long id = (Long) method.invoke(
        null, target.context, flag);
    // Under the builder's lock, a built message is copied first, the same copy-on-write step
    // MessageBuilder2 uses, so the long is not written into a message already handed out.
    synchronized (parameters) {
      MessageBuilder2 builder = parameters;
      if (builder.isBuilt) {
        builder.ensureOwnInstance();
        builder.isBuilt = false;
      }
      SignalMessage.setLongSignal((SignalMessage) builder.instance, id);
    }
  }
}
