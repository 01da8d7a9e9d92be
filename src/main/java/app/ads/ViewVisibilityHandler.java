/*
 * Turns an AdWebView's auto-refresh on only when a map value equals a decoded string. A missing
 * key turns it off.
 */
package app.ads;

import java.util.Map;

import app.ads.StringDecoder;

public final class ViewVisibilityHandler implements ParameterizedHandler
{
    @Override
    public final void handle(final Object o, final Map map) {
        ((AdWebView)o).setAutoRefresh(StringDecoder.decode("").equals(map.get(StringDecoder.decode(""))));
    }
}
