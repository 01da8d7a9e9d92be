/*
 * Loads an ad response over a service connection. loadAd turns the request's headers into two
 * parallel arrays and opens a ServiceClient2 session whose callbacks share a future. It then
 * blocks until a chain built on that future yields a ParcelFileDescriptor. The descriptor's stream
 * holds one length-prefixed parcel, which is rebuilt as a ConfigParcel. That parcel is then either
 * rejected with null, turned into an AdException, or copied into an AdResponse.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import ads.signals.ServiceContainer;
import app.util.LogUtils;
import parcel.ResponseParcel;
import app.ads.StringDecoder;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class AdLoader implements Loader {
    /**
     * Replaced on every loadAd call; volatile, so a value written here is visible to other threads
     * that read it.
     */
    public volatile ServiceClient2 session;
    public final Context context;

    @Override
    public final AdResponse loadAd(Request<?> request) throws AdException {
        // Copies the headers into two arrays of equal size so that keys[i] and values[i] come from
        // the same entry; headers {A=1, B=2} give [A, B] and [1, 2], in the map's iteration order.
        Map<String, String> headers = request.getHeaders();
        int size = headers.size();
        String[] keys = new String[size];
        String[] values = new String[size];
        int i = 0;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }
        SessionRequest sessionRequest = new SessionRequest(request.url, keys, values);
        ServiceContainer container = ServiceContainer.INSTANCE;
        // Start time for the elapsed-time log written in the finally block.
        long time = container.idProvider.currentTimeMillis();
        ParcelFileDescriptor fileDescriptor;
        try {
            // The connection callbacks and the failure callback both get this future, and the
            // chain below starts from it.
            SettableFuture future = new SettableFuture<>();
            ConnectionCallbacks3 connection = new ConnectionCallbacks3(this, future);
            FailureCallback failure = new FailureCallback(future);
            // A fresh session is built and connected on every call; the callbacks receive this
            // loader as well as the future.
            this.session = new ServiceClient2(this.context, container.storage.get(), connection, failure);
            this.session.connect();
            RequestWrapper wrapper = new RequestWrapper(sessionRequest);
            TaskExecutor2 executor = ExecutorHolder2.cachedExecutor;
            ExecutableFuture initialPromise = com.google.android.gms.internal.ads.h1_2.k(future, wrapper, executor);
            // The flag's integer value is passed together with TimeUnit.MILLISECONDS and the
            // scheduled executor, so it counts milliseconds.
            Flag<Integer> key = Flags.numberSetting173;
            ExecutableFuture nextStep = com.google.android.gms.internal.ads.h1_2.j(initialPromise,
                    FeatureFlags.instance.store.get(key).intValue(), TimeUnit.MILLISECONDS,
                    ExecutorHolder2.scheduledExecutor);
            // TaskRunnable gets this loader and is registered to run on the cached executor when
            // nextStep completes.
            nextStep.addListener(new TaskRunnable(this), executor);
            // Blocks the calling thread until the chain produces the descriptor.
            fileDescriptor = (ParcelFileDescriptor) nextStep.get();
        } catch (InterruptedException e) {
            return null;
        } catch (ExecutionException e) {
            return null;
        } finally {
            // Logs the elapsed time on every exit path.
            long now = ServiceContainer.INSTANCE.idProvider.currentTimeMillis();
            // The logged value is the current time minus the start time, both from the same
            // idProvider clock; start 1200 and end 1500 log 300.
            LogUtils.logVerbose(new StringBuilder(52).append(StringDecoder.decode(""))
                    .append(now - time).append(StringDecoder.decode("")).toString());
        }

        ParcelFileDescriptorHolder holder = new ParcelFileDescriptorHolder(fileDescriptor);
        Parcelable.Creator<ConfigParcel> creator = ConfigParcel.CREATOR;
        ResponseParcel response = null;
        // Only a pending holder is read from the descriptor; otherwise its payload is used as it
        // stands.
        if (holder.pending) {
            ParcelFileDescriptor descriptor = holder.descriptor;
            // A null descriptor is logged and leaves response null, so the method returns null.
            if (descriptor == null) {
                LogUtils.logError(StringDecoder.decode(""));
            } else {
                ParcelFileDescriptor.AutoCloseInputStream input = new ParcelFileDescriptor.AutoCloseInputStream(
                        descriptor);
                DataInputStream inputStream = new DataInputStream(input);

                // Reads a length-prefixed parcel from the descriptor.
                readParcel: {
                    int length;
                    byte[] body;
                    try {
                        // readInt takes four bytes, high byte first, as the body length; readFully
                        // then waits for exactly that many bytes or throws EOFException, which is
                        // an IOException.
                        length = inputStream.readInt();
                        body = new byte[length];
                        inputStream.readFully(body, 0, length);
                    } catch (IOException e) {
                        LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
                        // Any read failure skips the unmarshalling and leaves response null, so
                        // loadAd returns null.
                        break readParcel;
                    } finally {
                        try {
                            // The stream is closed whether or not the read succeeded; by then the
                            // bytes are already in body.
                            inputStream.close();
                        } catch (IOException e) {
                            // ignored
                        }
                    }

                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(body, 0, length);
                        // The position is reset after unmarshall so that createFromParcel reads
                        // from the first byte.
                        parcel.setDataPosition(0);
                        holder.payload = creator.createFromParcel(parcel);
                    } finally {
                        // The parcel is recycled even if createFromParcel throws.
                        parcel.recycle();
                    }

                    // Clears pending to mark the holder's payload as already decoded.
                    holder.pending = false;
                    response = (ResponseParcel) holder.payload;
                }
            }
        } else {
            response = (ResponseParcel) holder.payload;
        }

        ConfigParcel config = (ConfigParcel) response;
        // Three early outcomes: no parcel gives null, an enabled flag becomes an AdException
        // carrying the parcel's name, and keys and tags of unequal length give null.
        if (config == null) {
            return null;
        } else if (config.enabled) {
            throw new AdException(config.name);
        } else if (config.keys.length != config.tags.length) {
            return null;
        } else {
            HashMap<String, String> result = new HashMap<>();

            // Pairs keys[i] with tags[i]; keys [x, y] and tags [1, 2] give {x=1, y=2}, and a
            // repeated key keeps the later tag.
            for (int index = 0; index < config.keys.length; ++index) {
                result.put(config.keys[index], config.tags[index]);
            }

            int count = config.count;
            byte[] data = config.data;
            boolean active = config.active;
            // The header list is built from the same map that is passed next to it.
            List<Header> headerList = AdResponse.toHeaderList(result);
            return new AdResponse(count, data, result, headerList, active);
        }
    }

    public AdLoader(Context context) {
        this.context = context;
    }
}
