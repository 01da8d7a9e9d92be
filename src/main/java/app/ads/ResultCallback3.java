/*
 * Callback that receives a single result value of type T.
 */
package app.ads;

public interface ResultCallback3<T> {
    void onResult(T value);
}
