/*
 * Writes a stored Bundle into the Bundle passed to accept. Type 0 nests it whole under a key from
 * StringDecoder, and any other type merges its entries.
 */
package app.ads;

import android.os.Bundle;

import app.ads.StringDecoder;

public final class BundleAppender implements Callback5 {
  public final Bundle extras;
  public final int type;

  @Override
  public final void accept(Object obj) {
    switch (type) {
      case 0:
        ((Bundle) obj).putBundle(StringDecoder.decode(""), extras);
        return;
      // putAll copies each extras entry into the target and overwrites any same keys. A null
      // extras leaves the target unchanged.
      default:
        Bundle bundle = (Bundle) obj;
        if (extras != null) {
          bundle.putAll(extras);
        }
        return;
    }
  }

  public BundleAppender(Bundle bundle, int i) {
    this.type = i;
    if (i != 1) {
      this.extras = bundle;
      return;
    }
    this.extras = bundle;
  }
}
