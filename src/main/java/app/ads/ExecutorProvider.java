/*
 * Supplies an AdRenderer together with an Executor.
 */
package app.ads;

import java.util.concurrent.Executor;

public interface ExecutorProvider {
  AdRenderer getRenderer();

  Executor getExecutor();
}
