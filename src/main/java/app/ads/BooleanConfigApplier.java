/*
 * Sets the target AdWebView's toggle state to the negation of a boolean string parameter, so
 * "true" turns it off and any other value, including a missing one, turns it on.
 */
package app.ads;

import app.strings.Strings;

import java.util.Map;

public final class BooleanConfigApplier implements ParameterizedHandler {

    @Override
    public final void handle(Object target, Map parameters) {
        ((AdWebView) target)
                .setToggleState(!Boolean.parseBoolean((String) parameters.get(Strings.decode(""))));
    }
}
