/*
 * Builder seeded with the default ClientInfoProto instance and nothing else.
 */
package app.proto;

public final class RequestConfig extends BuilderBase<ClientInfoProto, RequestConfig> {
    public RequestConfig() {
        super(ClientInfoProto.getDefaultInstance());
    }
}
