/*
 * Transformer with two unrelated behaviours chosen by kind: kind 0 adds an input click id to each
 * matching Uri of a stored list, and kind 1 registers a stored handler under a stored name in the
 * registry it receives. The first and second slots hold the constructor arguments as Object and
 * are cast back in apply according to kind.
 */
package app.bridge;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.ads.HandlerRegistry;
import app.ads.ParameterizedHandler;
import app.ads.Transformer;
import app.text.Strings;

public final class AppendQueryFunction implements Transformer {
    public final int kind;
    public final Object first, second;

    public AppendQueryFunction(ClickUrlProcessor processor, List list) {
        kind = 0;
        first = processor;
        second = list;
    }

    public AppendQueryFunction(String q, ParameterizedHandler callTracer) {
        kind = 1;
        first = q;
        second = callTracer;
    }

    @Override
    public final Object apply(Object input) {
        switch(kind) {
            case 0:
                final List urls = (List) second;
                final String clickId = (String) input;
                final List<Uri> encodedUrls = new ArrayList<Uri>();
                for (Uri url : (List<Uri>) urls) {
                    // A Uri gets the decoded parameter only when it matches the redirect path
                    // hints and host suffixes and the input id is non-empty; other entries are
                    // added unchanged, so the output list keeps the input order and length.
                    if (ClickUrlProcessor.matchesHostAndPath(url,
                            ClickUrlProcessor.redirectPathHints, ClickUrlProcessor.redirectHostSuffixes)
                            && !TextUtils.isEmpty(clickId)) {
                        url = ClickUrlProcessor.insertParameter(url, Strings.decode("JgA/"), clickId);
                    }
                    encodedUrls.add(url);
                }
                return encodedUrls;
            default:
                // Returns the same registry it was given, so registrations can be chained.
                HandlerRegistry registry = (HandlerRegistry) input;
                registry.register((String) first, (ParameterizedHandler) second);
                return registry;
        }
    }
}
