/*
 * Immutable pair of strings: the first constructor argument is kept as packageName and the second
 * as action.
 */
package app.account.service;

public final class ConnectionKey {
    public final String packageName;
    public final String action;

    public ConnectionKey(String packageName, String serviceClassName, int version, boolean explicitService) {
        this.packageName = packageName;
        this.action = serviceClassName;
    }
}
