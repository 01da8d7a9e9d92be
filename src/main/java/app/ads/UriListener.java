/*
 * Binder interface for receiving links, either as one URL string or as a list of Uri values.
 */
package app.ads;

import android.net.Uri;
import android.os.IInterface;

import java.util.List;

public interface UriListener extends IInterface {
  void onUrlReceived(String url);

  void onUrlsReceived(List<Uri> uris);
}
