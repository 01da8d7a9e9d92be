/*
 * Declares callbacks for start, status codes, progress as current of total, warnings, completion
 * with success flag and duration, and errors.
 */
package app.ads;

public interface Listener {
    void onStart();

    void onCode(int code);

    void onProgress(int current, int total);

    void onWarning(String message, Exception exception);

    void onFinish(boolean success, long duration);

    void onError(String message, Exception exception);
}
