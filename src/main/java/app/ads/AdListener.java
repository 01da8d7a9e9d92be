package app.ads;

import android.os.IInterface;

// The adapter creator the app hands to the remote ad services (the client api's create calls, the dynamite ad
// loaders): they pass it on as a binder; no caller here calls it.
public interface AdListener extends IInterface {
}
