package app.ads;

import android.os.Bundle;

/**
 * Holds a request id and its extras; the second constructor argument is not kept.
 */
public final class RtbRequestInfo {

  public final String requestId;
  public final Bundle extras;

  public RtbRequestInfo(String requestId, String network, Bundle extras) {
    this.requestId = requestId;
    this.extras = extras;
  }
}
