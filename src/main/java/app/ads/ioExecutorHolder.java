/*
 * Holds one shared FixedPoolExecutorFactory, created once with the argument 2.
 */
package app.ads;

public final class ioExecutorHolder {

	public final static FixedPoolExecutorFactory ioExecutor = new FixedPoolExecutorFactory(2);
}
