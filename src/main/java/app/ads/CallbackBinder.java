/*
 * Binder stub that decodes three transaction codes and settles the ResultReporter it casts itself
 * to. Codes 1 and 3 store a string into the reporter's JSON object and complete its future, at
 * most once, under the reporter's lock and guarded by its reported flag. Code 2 passes a string to
 * finish. Unknown codes return false and write no reply.
 */
package app.ads;

import android.os.Parcel;

import org.json.JSONException;

import text.Strings;

public abstract class CallbackBinder extends BinderBase2 implements RemoteInterface4 {
    public CallbackBinder() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return false;
                }
                // Code 3 reads a typed AdParcelable and stores its message.
                AdParcelable adParcelable = ParcelHelper.readTyped(parcel, AdParcelable.CREATOR);
                ResultReporter reporter = (ResultReporter) this;
                synchronized (reporter) {
                    // Once reported is true, later transactions leave the JSON object and the
                    // future untouched.
                    if (!reporter.reported) {
                        try {
                            reporter.json.put(Strings.decode(""), adParcelable.message);
                        } catch (JSONException e) {
                        }
                        reporter.future.set(reporter.json);
                        reporter.reported = true;
                    }
                }
            } else {
                // Code 2 passes the read string unchanged to finish.
                String readString = parcel.readString();
                ((ResultReporter) this).finish(readString);
            }
        } else {
            String readString2 = parcel.readString();
            ResultReporter reporter = (ResultReporter) this;
            synchronized (reporter) {
                if (!reporter.reported) {
                    // In code 1, a null string goes through finish instead of into the JSON
                    // object.
                    if (readString2 == null) {
                        reporter.finish(Strings.decode(""));
                    } else {
                        try {
                            reporter.json.put(Strings.decode(""), readString2);
                        } catch (JSONException e) {
                        }
                        reporter.future.set(reporter.json);
                        reporter.reported = true;
                    }
                }
            }
        }
        // Every handled code writes an empty success reply and returns true.
        parcel2.writeNoException();
        return true;
    }
}
