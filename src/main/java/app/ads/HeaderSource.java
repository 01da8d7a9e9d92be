/*
 * A DataSource2 that can also return headers as a map from each header name to its list of values.
 */
package app.ads;

import java.util.List;
import java.util.Map;

public interface HeaderSource extends DataSource2 {
    Map<String, List<String>> getHeaders();
}
