/*
 * Timed task that fills two timestamp fields of its message builder from a method called
 * reflectively. invoke first sets both fields to -1. It calls the method with the loader's context
 * unless a list is already cached, then writes the first and second values when the list holds
 * exactly two. A null list or one of any other size leaves both fields at -1.
 */
package app.ads;

import app.strings.Strings;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class TimestampsAction extends TimedMethodTask {
    public List<Long> timestamps;

    public TimestampsAction(DexModuleLoader dexModuleLoader, MessageBuilder4 messageBuilder, int type) {
        super(dexModuleLoader, Strings.decode(""), Strings.decode(""), messageBuilder, type, 31);
        this.timestamps = null;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        MessageBuilder2 builder = this.parameters;
        // Each write is preceded by this isBuilt check, so ensureOwnInstance runs before a built
        // instance is changed.
        if (builder.isBuilt) {
            builder.ensureOwnInstance();
            builder.isBuilt = false;
        }

        BoxWriter.setFirstTimestamp((BoxWriter) builder.instance, -1L);
        builder = this.parameters;
        if (builder.isBuilt) {
            builder.ensureOwnInstance();
            builder.isBuilt = false;
        }

        BoxWriter.setSecondTimestamp((BoxWriter) builder.instance, -1L);
        // The method is invoked statically. A non-null result is cached for later calls, while a
        // null result is not, so the method is tried again on the next invoke.
        if (this.timestamps == null) {
            this.timestamps = (List) this.method.invoke((Object) null, this.loader.context);
        }

        // Example: a list of 5 and 9 sets the first field to 5 and the second to 9, while a list
        // of one or three values keeps both at -1. A null element throws on unboxing.
        if (this.timestamps != null && this.timestamps.size() == 2) {
            // The builder's monitor is held across both writes, keeping the pair together for
            // other code that locks the same builder.
            synchronized (this.parameters) {
                builder = this.parameters;
                long value = (Long) this.timestamps.get(0);
                if (builder.isBuilt) {
                    builder.ensureOwnInstance();
                    builder.isBuilt = false;
                }

                BoxWriter.setFirstTimestamp((BoxWriter) builder.instance, value);
                builder = this.parameters;
                value = (Long) this.timestamps.get(1);
                if (builder.isBuilt) {
                    builder.ensureOwnInstance();
                    builder.isBuilt = false;
                }

                BoxWriter.setSecondTimestamp((BoxWriter) builder.instance, value);
            }
        }
    }
}
