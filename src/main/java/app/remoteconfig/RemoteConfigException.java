/*
 * Remote-config error type extending FirebaseException, built from a message with or without a
 * cause.
 */
package app.remoteconfig;

import app.firebase.FirebaseException;

public class RemoteConfigException extends FirebaseException {
    public RemoteConfigException(String str) {
        super(str);
    }

    public RemoteConfigException(String str, Throwable th) {
        super(str, th);
    }
}
