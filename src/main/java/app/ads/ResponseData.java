/*
 * Mutable holder for a response's status code, multi-value headers, body text and timestamp.
 */
package app.ads;

import java.util.List;
import java.util.Map;

public final class ResponseData {
  public int code;
  public Map<String, List<String>> headers;
  public String body;
  public long timestamp;
}
