/*
 * Implementations restore their own state when reset is called.
 */
package app.ads;

public interface Resettable2 {

    void reset();
}
