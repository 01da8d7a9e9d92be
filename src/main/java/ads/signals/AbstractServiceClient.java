/*
 * Base for typed service clients that passes its connection settings up to ServiceClient and
 * always supplies a null string as the last constructor argument.
 */
package ads.signals;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import app.account.service.ServiceClient;

public abstract class AbstractServiceClient<T extends IInterface> extends ServiceClient<T> {
   public AbstractServiceClient(Context context, Looper looper, int serviceId, ServiceClient.ConnectionCallbacks callbacks, ServiceClient.ConnectionFailedListener failedListener) {
      super(context, looper, serviceId, callbacks, failedListener, (String) null);
   }
}
