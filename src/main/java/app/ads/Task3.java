/*
 * Declares one callback taking no arguments and returning nothing.
 */
package app.ads;

public interface Task3 {
  void run();
}
