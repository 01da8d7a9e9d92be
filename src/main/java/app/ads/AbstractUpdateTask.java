/*
 * Abstract BinderBase2 that is also a ResultCallback9 and passes null to its parent.
 */
package app.ads;

public abstract class AbstractUpdateTask extends BinderBase2 implements ResultCallback9 {
  public static final int DEFAULT_TYPE = 0;

  protected AbstractUpdateTask() {
    super(null);
  }
}
