/*
 * Builder for RequestMessage that always starts from its default instance; both constructors do
 * the same.
 */
package app.ads;

import app.support.CoreHelpers;

public final class RequestBuilder extends MessageBuilder2<RequestMessage, RequestBuilder> {
	
	public RequestBuilder() {
        super(RequestMessage.getDefaultInstance());
    }
    
    public RequestBuilder(CoreHelpers app) {
        super(RequestMessage.getDefaultInstance());
    }
}
