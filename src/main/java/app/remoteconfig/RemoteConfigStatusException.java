/*
 * Remote-config exception built from an int and a message; only the message is passed on and kept.
 */
package app.remoteconfig;

public class RemoteConfigStatusException extends RemoteConfigException {
    public RemoteConfigStatusException(int i, String str) {
        super(str);
    }
}
