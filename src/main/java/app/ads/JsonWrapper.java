/*
 * Adapts one wrapped object to several callback interfaces. The constructor chooses what target
 * holds, and each method casts target to the type it needs. Calling a method on a wrapper built
 * for another type therefore throws ClassCastException.
 */
package app.ads;

import app.strings.Strings;
import app.tasks.OnCanceledListener;
import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class JsonWrapper implements Listener2, OnCanceledListener, FailureListener {
    public Object target;

    public JsonWrapper(JSONObject jSONObject) {
        this.target = jSONObject;
    }

    public JsonWrapper(PrimitiveWrapper keyTypeManager) {
        this.target = keyTypeManager;
    }

    public JsonWrapper(LogReporter logReporter) {
        this.target = logReporter;
    }

    public JsonWrapper(ItemHolder itemHolder) {
        this.target = itemHolder;
    }

    public JsonWrapper(Format format) {
        this.target = format;
    }

    /**
     * Copies the first length bytes into a new array. A length above bytes.length makes arraycopy
     * throw IndexOutOfBoundsException.
     */
    public JsonWrapper(byte[] bytes, int length) {
        System.arraycopy(bytes, 0, this.target = new byte[length], 0, length);
    }

    /**
     * Returns null only when getVersion gives 2, which happens when the stored value is 0. For
     * example, a stored 1 gives version 1, 1 - 1 is 0, and the decoded string is returned.
     */
    public final String getStatus() {
        if (getVersion() - 1 != 1) {
            return Strings.decode("");
        }
        return null;
    }

    @Override
    public final void accept(Object obj) {
        ItemHolder itemHolder = (ItemHolder) this.target;
        Item item = (Item) obj;
        Object obj2 = itemHolder.item;
        String str = itemHolder.tag;
        // Passes the holder's item and tag to the consumed Item.
        item.setValue((com.google.android.gms.internal.ads.h0_2) obj2, str);
    }

    public final Key2 getKey(ByteString keyFormat) throws GeneralSecurityException {
        // The key is created from the format and validated before its primitive is fetched and
        // returned as a Key2.
        Key2 key = ((PrimitiveWrapper) this.target).createKey(keyFormat);
        ((PrimitiveWrapper) this.target).validateKey(key);
        return (Key2) ((PrimitiveWrapper) this.target).getPrimitive(key);
    }

    @Override
    public final int evaluate(Object obj) {
        Format format = (Format) this.target;
        DecoderInfo decoderInfo = (DecoderInfo) obj;
        Pattern pattern = Patterns.PATTERN;
        // Results are 1 when the decoder supports the format, 0 when it does not, and -1 when the
        // query throws DecoderQueryException.
        int result = -1;
        try {
            if (decoderInfo.supportsFormat(format)) {
                return 1;
            }
            result = 0;
        } catch (DecoderQueryException e) {
            // A failed query is reported as -1
        }
        return result;
    }

    @Override
    public final void onFailure(Exception exc) {
        LogReporter reporter = (LogReporter) this.target;
        // Throws NullPointerException early when no reporter is held.
        reporter.getClass();
        if (exc instanceof InterruptedException) {
            // Restores the interrupt flag that was cleared when InterruptedException was thrown,
            // so code further up can still see the interruption.
            Thread.currentThread().interrupt();
        }
        ((CallbackLogger) reporter.logger).log(2025, -1L, exc);
    }

    public final int getVersion() {
        // A missing key reads as -1. The mapping is 0 to 2, 1 to 1, and any other value, -1
        // included, to 3.
        int iOptInt = ((JSONObject) this.target).optInt(Strings.decode(""), -1);
        if (iOptInt == 0) {
            return 2;
        }
        if (iOptInt != 1) {
            return 3;
        }
        return 1;
    }
}
