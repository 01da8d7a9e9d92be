/*
 * Declares one callback, perform, which takes no arguments and returns nothing.
 */
package app.ads;

public interface Action {
    void perform();
}
