package app.ads;

import android.os.Parcel;

public abstract class CallbackStub extends BinderBase2 implements AdServiceInterface2 {
    
    public CallbackStub() {
        super(strings.Strings.decode(""));
    }
    
    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        switch (code) {
            case 1:
                ads.CallbackListener listener = ((AdCallbackWrapper) this).listener;
				delivery: {
					if (listener == null) break delivery;
					Object callback = ((AdCallbackWrapper) this).result;
					if (callback == null) break delivery;
					listener.onSuccess(callback);
				}
				
				break;
            case 2:
                AdParcelable parcel = ParcelHelper.readParcelable(in, AdParcelable.CREATOR);
                ads.CallbackListener failureListener = ((AdCallbackWrapper) this).listener;
				if (failureListener != null) {
					failureListener.onFailure(parcel.toAdError());
				}
				
				break;
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }
}
