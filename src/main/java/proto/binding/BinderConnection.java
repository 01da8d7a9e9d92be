/*
 * When a RemoteService binder connects, opens a session, builds a launch intent carrying the
 * session's callback binder, starts an activity for the provider's URI, and then unbinds. The
 * binder is used directly when it answers as a local interface, and is otherwise wrapped in a
 * proxy. State lives in SessionHolder objects: the holder reached through this connection's weak
 * reference receives the new session, and the listener's holder caches the bound service and is
 * cleared once unbinding finishes. The code casts itself to WeakServiceConnection, its listener to
 * ContextUriProvider and that provider's context to Activity.
 */
package proto.binding;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ipc.RemoteService;
import launch.ActivityStarter;
import app.ads2.ContextUriProvider;
import app.ads.BrowserResolver;
import tabs.ConnectionListener;
import tabs.SessionHolder;
import app.ads.WeakServiceConnection;

public abstract class BinderConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName component, IBinder binder) {
        String descriptor = RemoteService.Stub.DESCRIPTOR;
        RemoteService service;
        if (binder == null) {
            service = null;
        } else {
            IInterface local = binder.queryLocalInterface(RemoteService.Stub.DESCRIPTOR);
            if (local instanceof RemoteService) {
                service = (RemoteService) local;
            } else {
                service = new RemoteService.Stub.Proxy(binder);
            }
        }
        ServiceSession session = new ServiceSession(service, component) {};
        // If the weak reference has already been cleared, the connection does nothing more.
        SessionHolder holder = ((WeakServiceConnection) this).holderRef.get();
        if (holder != null) {
            holder.session = session;
            try {
                // A RemoteException from prepare is ignored, so the launch still goes ahead.
                service.prepare(0L);
            } catch (RemoteException e) {
                // ignore
            }
            ConnectionListener listener = holder.listener;
            if (listener != null) {
                ContextUriProvider provider = (ContextUriProvider) listener;
                SessionHolder target = provider.holder;
                ServiceSession current = target.session;
                if (current == null) {
                    target.boundService = null;
                } else if (target.boundService == null) {
                    CallbackImpl callback = new CallbackImpl(current);
                    BoundService bound;
                    try {
                        bound = current.service.newSession(callback)
                                ? new BoundService(current.service, callback, current.component)
                                : null;
                    } catch (RemoteException e) {
                        bound = null;
                    }
                    target.boundService = bound;
                }
                BinderIntent binderIntent = new BinderIntent.Builder(target.boundService).build();
                // This replaces any package the builder took from the bound service's component.
                binderIntent.intent.setPackage(BrowserResolver.resolvePackage(provider.context));
                Context context = provider.context;
                Uri uri = provider.uri;
                binderIntent.intent.setData(uri);
                Intent launchIntent = binderIntent.intent;
                Object lock = ActivityStarter.LOCK;
                ActivityStarter.Impl.startActivity(context, launchIntent, null);
                SessionHolder owner = provider.holder;
                Activity activity = (Activity) provider.context;
                BinderConnection connection = owner.connection;
                // Clearing session, bound service and connection after unbinding makes the next
                // connection create a fresh bound service.
                if (connection != null) {
                    activity.unbindService(connection);
                    owner.session = null;
                    owner.boundService = null;
                    owner.connection = null;
                }
            }
        }
    }
}
