/*
 * Data source exception for an HTTP response code, whose message TextAppender builds from an empty
 * label and the code.
 */
package app.ads;

import app.util.TextAppender;

import java.util.List;
import java.util.Map;

public final class HttpErrorException extends DataSourceException {

  public HttpErrorException(int responseCode, Map<String, List<String>> headerFields, DataSpec2 dataSpec) {
    super(TextAppender.appendLabelled("", new StringBuilder(26), responseCode), dataSpec);
  }
}
