/*
 * Holds one shared ConstantProvider, created with 1 when the class loads.
 */
package app.ads;

public final class SharedSchedulerHolder {

  public static final ConstantProvider DEFAULT_INSTANCE = new ConstantProvider(1);
}
