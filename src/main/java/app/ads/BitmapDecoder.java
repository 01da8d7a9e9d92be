/*
 * Decodes a byte array into a Bitmap with BitmapFactory, timing the decode with the injected
 * clock. When decoding succeeds on API 19 or later, it logs the bitmap's width, height and
 * allocated byte count, the decode time in milliseconds, and whether the call ran on the main
 * thread. The request queue holder and executor are only kept in public fields.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.util.LogUtils;
import app.ads2.RequestQueueHolder;
import app.time.Clock;
import app.ads.StringDecoder;

public final class BitmapDecoder {
    public final RequestQueueHolder cache;
    public final Clock clock;
    public final Executor executor;

    public BitmapDecoder(RequestQueueHolder requestQueueHolder, Clock clock, Executor executor) {
        this.cache = requestQueueHolder;
        this.clock = clock;
        this.executor = executor;
    }

    /**
     * Returns whatever BitmapFactory returns, including null for undecodable bytes. When that
     * happens nothing is logged. The options pass through unchanged.
     */
    public final Bitmap decodeBitmap(byte[] bArr, BitmapFactory.Options options) {
        long now = this.clock.currentTimeMillis();
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length, options);
        long now2 = this.clock.currentTimeMillis();
        // getAllocationByteCount exists only from API 19, and a null result has no size, so both
        // conditions must hold before logging.
        if (Build.VERSION.SDK_INT >= 19 && decodeByteArray != null) {
            String a = StringDecoder.decode("");
            int width = decodeByteArray.getWidth();
            String a2 = StringDecoder.decode("");
            int height = decodeByteArray.getHeight();
            String a3 = StringDecoder.decode("");
            int allocationByteCount = decodeByteArray.getAllocationByteCount();
            String a4 = StringDecoder.decode("");
            // Elapsed decode time; e.g. readings of 1000 and 1042 give 42.
            long j = now2 - now;
            String a5 = StringDecoder.decode("");
            // Capacity is the text pieces plus 18 spare characters for the numbers. StringBuilder
            // grows if the numbers need more, so this only tunes allocation.
            StringBuilder sb = new StringBuilder(((String.valueOf(a).length() + 18) + String.valueOf(a2).length()) + String.valueOf(a3).length() + String.valueOf(a4).length() + String.valueOf(a5).length());
            sb.append(a);
            sb.append(width);
            sb.append(a2);
            sb.append(height);
            sb.append(a3);
            sb.append(allocationByteCount);
            sb.append(a4);
            sb.append(j);
            sb.append(a5);
            // Appends true or false for whether the calling thread is the main looper's thread.
            sb.append(Looper.getMainLooper().getThread() == Thread.currentThread());
            LogUtils.logVerbose(sb.toString());
        }
        return decodeByteArray;
    }
}
