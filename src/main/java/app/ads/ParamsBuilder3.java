/*
 * Copies the ParamsSource's values into a new HashMap at construction. build creates a
 * ParamsRequest owned by this builder and copies that map into the request's values. Later changes
 * to source.values do not reach an existing builder.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import requests.ParamsRequest;

@Deprecated
public final class ParamsBuilder3
{
    public final Map<String, String> params;
    public final ParamsSource source;
    public final Executor executor;
    
    public ParamsBuilder3(final ParamsSource source, final Executor executor) {
        this.source = source;
        // getClass forces a NullPointerException for a null source.
        source.getClass();
        final HashMap<String, String> params = new HashMap<String, String>(source.values);
        this.params = params;
        this.executor = executor;
    }
    
    public final ParamsRequest build() {
        final ParamsRequest request = new ParamsRequest(this);
        ((Map)request.values).putAll(((ParamsBuilder3)request.owner).params);
        return request;
    }
}
