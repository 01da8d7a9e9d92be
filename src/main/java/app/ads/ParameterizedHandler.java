/*
 * Callback that takes a context value of type ContextT and a map of string parameters.
 */
package app.ads;

import java.util.Map;

public interface ParameterizedHandler<ContextT> {
    void handle(ContextT context, Map<String, String> params);
}
