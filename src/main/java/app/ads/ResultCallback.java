package app.ads;

import android.os.IInterface;

/** Told how a request ended: {@link AdRequestStub} takes a success (code 2) or a failure with its reason (code 3). */
public interface ResultCallback extends IInterface {
    void onFailure(String reason);
}
