/*
 * One-method contract; AdListenerHub2 implements it by forwarding reset to its hub.
 */
package app.ads;

public interface Resettable {
   void reset();
}
