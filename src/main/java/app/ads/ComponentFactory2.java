/*
 * Declares four abstract factory methods; the last two build components from a TaskHandler plus
 * either a ConfigStore or a FunctionValue.
 */
package app.ads;

public abstract class ComponentFactory2 {
  public abstract EventDispatcher createFirst();

  public abstract AdInstance<ConfigData> createSecond();

  public abstract CreatedComponent createThird(TaskHandler adConfig, ConfigStore uiExecutor);

  public abstract AppComponent2 createFourth(TaskHandler adConfig, controls.FunctionValue firstComponent);
}
