package app.ads;

/**
 * An open connection to the SDK's cache service (see {@link SessionHolder}): disconnect() drops the service
 * connection, close() ends the session that used it.
 */
public interface SessionHandle {
    void disconnect();

    void close();
}
