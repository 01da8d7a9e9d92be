package com.google.android.gms.common;

import strings.Strings;

// The app's manifest lacks the client version meta-data that the availability check reads.
public final class GooglePlayServicesMissingManifestValueException extends IllegalStateException {
    public GooglePlayServicesMissingManifestValueException() {
        super(Strings.get(""));
    }
}
