package app.ads;

import android.os.IInterface;

// A custom-rendered ad's remote face (ViewServiceStub): its two texts, a click on a view, start and stop.
public interface ViewServiceInterface extends IInterface {
}
