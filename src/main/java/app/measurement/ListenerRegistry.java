/*
 * Registers a measurement listener with a DynamiteClient. The listener is first checked for
 * duplicates against the client's forwarder list under that list's lock. A new listener is then
 * wrapped in an EventForwarder and recorded as a pair. The forwarder is passed straight to the
 * client's service when one is set. If there is no service, or the call fails, a ConsentTask is
 * handed to the client's executor instead.
 */
package app.measurement;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

import app.proto.ConsentTask;
import app.proto.DynamiteClient;
import app.proto.EventForwarder;

import analytics.MeasurementHandler;

import strings.Strings;

public class ListenerRegistry {
    public final DynamiteClient host;

    public void registerListener(MeasurementListener listener) {
        DynamiteClient client = this.host;
        List forwarders = client.forwarders;
        EventForwarder forwarder;
        // Locking the shared list makes the duplicate check and the add one atomic step, so two
        // threads registering the same listener cannot both add a pair.
        synchronized (forwarders) {
            for (int i = 0; i < client.forwarders.size(); ++i) {
                // Duplicates are found with equals() on each pair's first element; a match only
                // logs a warning and returns without creating a forwarder or contacting the
                // service.
                if (listener.equals(((Pair) client.forwarders.get(i)).first)) {
                    Log.w(client.logTag, Strings.get(""));
                    return;
                }
            }

            forwarder = new EventForwarder(listener);
            client.forwarders.add(new Pair(listener, forwarder));
        }

        // The remote call happens outside the lock, after the pair is already recorded.
        if (client.service != null) {
            try {
                // lets the RemoteException catch compile when the call declares no checked exception
                if (false) {
                    throw (RemoteException) null;
                }
                client.service.registerOnMeasurementEventListener(forwarder);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.logTag, Strings.get(""));
            }
        }
        // Gets the same forwarder that was stored in the list, so the pair and any later
        // registration share one forwarder object.
        ConsentTask task = new ConsentTask(client, forwarder);
        client.executor.execute(task);
    }

    public ListenerRegistry(DynamiteClient host) {
        this.host = host;
    }

    public interface MeasurementListener extends MeasurementHandler {
    }
}
