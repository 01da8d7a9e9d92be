/*
 * Singleton report handler. It builds a fixed player exception around a new request record and
 * passes it as a warning to the owner's listener, if one is set.
 */
package app.ads;

import app.ads.StringDecoder;

public final class RequestReporter implements ReportHandler {
  public static final ReportHandler INSTANCE = new RequestReporter();

  @Override
  public final void report(Object obj) {
    RequestRecord record = new RequestRecord();
    PlayerException exception = new PlayerException(1, record, null, null, -1, null, 4, false);
    // obj must be an Owner; anything else throws ClassCastException.
    Listener listener = ((Owner)obj).listener;
    if (listener != null) {
      listener.onWarning(StringDecoder.decode(""), exception);
    }
  }
}
