/*
 * Maps one input to an output and may fail with JSON, bridge or coded exceptions.
 */
package app.ads;

import org.json.JSONException;

public interface ThrowingFunction<I, O>
{
    O apply(final I input) throws JSONException, BridgeException, CodedException;
}
