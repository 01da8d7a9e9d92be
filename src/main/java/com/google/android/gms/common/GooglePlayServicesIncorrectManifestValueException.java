package com.google.android.gms.common;

import strings.Strings;

// The app's manifest names another client version than the one the code was built with.
public final class GooglePlayServicesIncorrectManifestValueException extends IllegalStateException {
    public final int actualVersion;

    public GooglePlayServicesIncorrectManifestValueException(int actualVersion) {
        super(Strings.get("") + actualVersion);
        this.actualVersion = actualVersion;
    }
}
