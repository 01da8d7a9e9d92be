/*
 * Exception that carries a status code and its AdParcelable, whose message becomes the exception
 * message.
 */
package app.ads;

public final class BridgeClient extends CodedException {
    public final AdParcelable clientConfig;

    public BridgeClient(int i, AdParcelable adParcelable) {
        super(i, adParcelable.message);
        this.clientConfig = adParcelable;
    }
}
