/*
 * Logs errors, either every time or sampled at a given rate.
 */
package app.ads;

public interface ErrorLogger2 {
    void logError(Throwable cause, String message);

    void logSampledError(Throwable cause, String message, float rate);
}
