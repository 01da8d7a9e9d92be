package app.ads;

import android.os.IInterface;

/** Told when an asset of a custom template ad ({@link ServiceInterface2}) is clicked, with the asset's name; {@link RemoteStubBase} is its stub, {@link CallbackProxy4} its proxy. */
public interface TemplateClickListener extends IInterface {
    void onResult(ServiceInterface2 serviceInterface, String value);
}
