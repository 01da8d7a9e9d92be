/*
 * Server-side binder dispatcher that maps transaction codes 1 through 5 onto the video control
 * callbacks implemented by subclasses. Code 5 reads an int from the parcel and passes it to
 * setMuted, with any nonzero value meaning true.
 */
package app.ads;

import android.os.Parcel;
import text.Strings;

public abstract class ServiceStub3 extends BinderBase2 implements VideoControls {

    public ServiceStub3() {
        super(Strings.decode(""));
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        ClassLoader dexLoader;
        switch (code) {
            case 1:
                onShow();
                break;
            case 2:
                onPause();
                break;
            case 3:
                onResume();
                break;
            case 4:
                onDestroy();
                break;
            case 5:
                dexLoader = ParcelHelper.classLoader;
                // The flag is read from the parcel but not used.
                setMuted(data.readInt() != 0);
                break;
            default:
                return false;
        }
        // Every handled code replies without an exception and returns true; unknown codes return
        // false before any reply is written.
        reply.writeNoException();
        return true;
    }
}
