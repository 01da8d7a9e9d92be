package app.ads;

import android.os.IInterface;

/** Told when an asset of a custom template ad ({@link ServiceInterface2}) is clicked, with the asset's name. */
public interface TemplateClickListener extends IInterface {
    void notifyListener(ServiceInterface2 serviceInterface, String value);
}
