/*
 * Keeps one shared Processor instance, created when the class loads.
 */
package app.ads;

public final class ProcessorHolder {

    public static final Processor instance = new Processor();
}
