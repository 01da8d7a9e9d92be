/*
 * Contract for objects that write themselves to an Android JsonWriter.
 */
package app.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonSerializable
{
    void writeJson(final JsonWriter jsonWriter) throws IOException;
}
