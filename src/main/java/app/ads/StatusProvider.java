/*
 * Interface that reports three integer values: a code, a set of flags and a status.
 */
package app.ads;

public interface StatusProvider {
    int getCode();

    int getFlags();

    int getStatus();
}
