/*
 * Holds one shared ThreadPool built with argument 4, created on class load.
 */
package app.ads;

public final class ExecutorHolder {
    public static final ThreadPool threadPool = new ThreadPool(4);
}
