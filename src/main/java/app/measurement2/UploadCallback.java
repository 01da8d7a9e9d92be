/*
 * Callback with a single method, onResult, that receives five values in one call.
 */
package app.measurement2;

import java.util.List;
import java.util.Map;

public interface UploadCallback {
    void onResult(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map);
}
