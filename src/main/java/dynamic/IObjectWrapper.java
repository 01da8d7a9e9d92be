package dynamic;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.proto.BinderProxy;
import app.proto.InterfaceBinder;

/** An object handed across a binder as an opaque reference; ObjectWrapper wraps and unwraps it. */
public interface IObjectWrapper extends IInterface {

    abstract class Stub extends InterfaceBinder implements IObjectWrapper {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            super(DESCRIPTOR);
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IObjectWrapper ? (IObjectWrapper) local : new Proxy(binder);
        }

        @Override
        public boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
            return false;
        }

        /** A wrapper held in another process: only its binder is known here. */
        public static final class Proxy extends BinderProxy implements IObjectWrapper {
            public Proxy(IBinder binder) {
                super(binder, DESCRIPTOR);
            }
        }
    }
}
