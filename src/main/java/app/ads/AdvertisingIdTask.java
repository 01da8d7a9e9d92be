/*
 * Loads an advertising identifier into the shared message builder. It uses one of two routes:
 * reflectively invoking a static method with the loader's context, or querying an identifier
 * client held by the loader. The loader's loaded and available flags pick the route. When loaded,
 * the timed superclass path runs; otherwise the client path is taken only if available. The client
 * path may wait up to two seconds for a pending client and re-encodes an identifier matching the
 * pattern as sixteen UUID bytes. It then writes the identifier, the limit-tracking flag and an id
 * type into the builder while holding the builder's lock.
 */
package app.ads;

import app.support.BinaryHelpers;
import adid.AdIdClient;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import text.Strings;

/**
 * Task for loading advertising ID
 */
public final class AdvertisingIdTask extends TimedMethodTask {

    public AdvertisingIdTask(DexModuleLoader target, MessageBuilder4 parameters, int timeout) {
        super(target, Strings.decode(""), Strings.decode(""), parameters, timeout, 24);
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        // When the client route is unavailable, the static method's string result is stored under
        // the builder lock.
        if (!this.target.available) {
            synchronized (this.parameters) {
                String result = (String) this.method.invoke(null, this.target.context);
                this.parameters.setAdvertisingId(result);
                return;
            }
        } else {
            fetchAndStoreId();
        }
    }

    @Override
    public final Void runTimed() {
        // When not loaded, an identifier is fetched only if the client route is available;
        // otherwise nothing is stored.
        if (!this.target.loaded) {
            if (this.target.available) { // check for availability
                fetchAndStoreId();
            }
        } else {
            super.runTimed();
        }
        return null;
    }

    public final void fetchAndStoreId() {
        DexModuleLoader target = this.target;
        AdIdClient client = null;
        // Without prefetch enabled, client stays null and the method returns without storing
        // anything.
        if (target.prefetchEnabled) {
            if (target.client != null) {
                client = target.client;
            } else {
                // Waits briefly for a pending client before reading it.
                Future pending = target.pendingClient;
                if (pending != null) {
                    try {
                        // Blocks for at most 2000 ms; the pending result itself is ignored and
                        // only the client field is read afterwards.
                        pending.get(2000L, TimeUnit.MILLISECONDS);
                        // Clearing the pending future after it completes keeps later calls from
                        // waiting on it again; interruption or execution failure leaves it set.
                        target.pendingClient = null;
                    } catch (InterruptedException | ExecutionException e) {
                    } catch (TimeoutException e) {
                        // On timeout the pending work is cancelled with interruption, and client
                        // is then read as it stands, possibly still null.
                        target.pendingClient.cancel(true);
                    }
                }
                client = target.client;
            }
        }
        if (client == null) {
            return;
        }
        try {
            AdIdClient.AdIdInfo info = client.getInfo();
            String advertisingId = info.advertisingId;
            int format = IdFormat.DEFAULT;
            if (advertisingId != null && advertisingId.matches(Strings.decode(""))) {
                UUID uuid = UUID.fromString(advertisingId);
                // For example, a matching identifier yields two 8-byte longs, most significant
                // first, written big-endian into this 16-byte array before encoding.
                byte[] byteArray = new byte[16];
                ByteBuffer buffer = ByteBuffer.wrap(byteArray);
                buffer.putLong(uuid.getMostSignificantBits());
                buffer.putLong(uuid.getLeastSignificantBits());
                advertisingId = BinaryHelpers.encodeBase64(byteArray, true);
            }
            if (advertisingId != null) {
                synchronized(this.parameters) {
                    this.parameters.setAdvertisingId(advertisingId);
                    ProtoBuilder builder = this.parameters;
                    boolean limitTracking = info.limitTracking;
                    // The builder is copied before mutation when flagged, and the flag is cleared
                    // so later setters skip the copy; the same check repeats before the id type is
                    // set.
                    if (builder.needsCopy) {
                        builder.copyOnWrite();
                        builder.needsCopy = false;
                    }
                    AdIdMessage.setLimitTracking((AdIdMessage) builder.instance, limitTracking);
                    ProtoBuilder typeBuilder = this.parameters;
                    com.google.android.gms.internal.ads.x_2 idType = com.google.android.gms.internal.ads.x_2.s;
                    if (typeBuilder.needsCopy) {
                        typeBuilder.copyOnWrite();
                        typeBuilder.needsCopy = false;
                    }
                    AdIdMessage.setIdType((AdIdMessage) typeBuilder.instance, idType);
                }
            }
        } catch (IOException e) {
            // The identifier is left unset.
        }
    }

    @Override
    public final Object call() {
        // Routes the same way as runTimed, so call and runTimed store the identifier identically.
        DexModuleLoader target = this.target;
        if (target.loaded) {
            super.runTimed();
        } else if (target.available) {
            fetchAndStoreId();
        }
        return null;
    }
}
