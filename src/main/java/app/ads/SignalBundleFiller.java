/*
 * Fills a request Bundle with signals from a SignalSource: its AdSession2 config, its package info
 * and a VersionStore. A few entries are put every time. The rest are put only when a condition
 * holds: media mode only when the options version exceeds 3, and mapped strings only when they
 * differ from a fixed marker string. Ad count is put only above 1, and the stored JSON array only
 * when non-empty. Native and adapter-config entries depend on those objects being present. The
 * version store is cleared first whenever the installed version code is newer than the stored one.
 */
package app.ads;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads2.VersionStore;
import app.util.LogUtils;
import strings.Strings;

public final class SignalBundleFiller implements Callback5 {
    public final SignalSource source;
    public final ArrayList tags;

    public SignalBundleFiller(SignalSource source, ArrayList arrayList) {
        this.source = source;
        this.tags = arrayList;
    }

    @Override
    public final void accept(Object obj) {
        SignalSource source = this.source;
        ArrayList tags = this.tags;
        Bundle bundle = (Bundle) obj;
        // A fixed value of 3 and the caller's tag list are put on every call.
        bundle.putInt(Strings.decode(""), 3);
        bundle.putStringArrayList(Strings.decode(""), tags);
        bundle.putStringArrayList(Strings.decode(""), ((AdSession2) source.requestConfig).adTypes);
        if (((AdSession2) source.requestConfig).options.version > 3) {
            bundle.putBoolean(Strings.decode(""), true);
            int mediaMode = ((AdSession2) source.requestConfig).options.mediaMode;
            String mediaValue;
            // Modes 1 to 4 each map to their own string, and any other value falls through to the
            // last branch.
            if (mediaMode == 1) {
                mediaValue = Strings.decode("");
            } else if (mediaMode == 2) {
                mediaValue = Strings.decode("");
            } else if (mediaMode == 3) {
                mediaValue = Strings.decode("");
            } else if (mediaMode == 4) {
                mediaValue = Strings.decode("");
            } else {
                mediaValue = Strings.decode("");
            }
            // A mapped value equal to the marker string is left out of the bundle.
            if (!Strings.decode("").equals(mediaValue)) {
                bundle.putString(Strings.decode(""), mediaValue);
            }
        }
        int positionMode = ((AdSession2) source.requestConfig).options.positionMode;
        String positionValue;
        // Position modes 0 to 2 have their own strings, and any other value uses the fallback.
        if (positionMode == 0) {
            positionValue = Strings.decode("");
        } else if (positionMode == 1) {
            positionValue = Strings.decode("");
        } else if (positionMode == 2) {
            positionValue = Strings.decode("");
        } else {
            positionValue = Strings.decode("");
        }
        if (!Strings.decode("").equals(positionValue)) {
            bundle.putString(Strings.decode(""), positionValue);
        }
        bundle.putBoolean(Strings.decode(""), ((AdSession2) source.requestConfig).options.primaryFlag);
        bundle.putBoolean(Strings.decode(""), ((AdSession2) source.requestConfig).options.secondaryFlag);
        PackageInfo packageInfo = (PackageInfo) source.packageInfo;
        int versionCode;
        // Missing package info counts as version 0, which triggers a reset only if the stored code
        // is negative.
        if (packageInfo == null) {
            versionCode = 0;
        } else {
            versionCode = packageInfo.versionCode;
        }
        // a newer app version invalidates the stored data
        if (versionCode > ((VersionStore) source.versionStore).getVersionCode()) {
            ((VersionStore) source.versionStore).clear();
            ((VersionStore) source.versionStore).setVersionCode(versionCode);
        }
        // The JSON is read after any reset, so right after an upgrade it reflects the cleared
        // store.
        JSONObject jsonObject = ((VersionStore) source.versionStore).getJson();
        String arrayValue = null;
        if (jsonObject != null) {
            // optJSONArray returns null when the key is missing or not an array, and then nothing
            // is put.
            JSONArray jsonArray = jsonObject.optJSONArray(((AdSession2) source.requestConfig).key);
            if (jsonArray != null) {
                arrayValue = jsonArray.toString();
            }
        }
        // isEmpty also covers null, so an absent array adds no entry.
        if (!TextUtils.isEmpty(arrayValue)) {
            bundle.putString(Strings.decode(""), arrayValue);
        }
        int adCount = ((AdSession2) source.requestConfig).adCount;
        // A count of 0 or 1 is omitted; a count of 3 is put as 3.
        if (adCount > 1) {
            bundle.putInt(Strings.decode(""), adCount);
        }
        NativeParams nativeParams = ((AdSession2) source.requestConfig).nativeParams;
        if (nativeParams != null) {
            // A non-empty custom value takes precedence over any mode mapping.
            if (TextUtils.isEmpty(nativeParams.customValue)) {
                String modeValue;
                // Version 2 and later map mode 2 and mode 3 to their own strings and anything else
                // to a default. Older versions read legacyMode instead.
                if (nativeParams.version >= 2) {
                    int mode = nativeParams.mode;
                    modeValue = mode != 2 ? mode != 3 ? Strings.decode("") : Strings.decode("") : Strings.decode("");
                } else {
                    int legacyMode = nativeParams.legacyMode;
                    if (legacyMode != 1) {
                        if (legacyMode == 2) {
                            modeValue = Strings.decode("");
                        } else {
                            // Unknown legacy modes are logged with their number before falling
                            // back to the default string. The 52 is only an initial capacity.
                            LogUtils.logInfo(new StringBuilder(52)
                                    .append(Strings.decode("")).append(legacyMode)
                                    .append(Strings.decode("")).toString());
                            modeValue = Strings.decode("");
                        }
                    } else {
                        modeValue = Strings.decode("");
                    }
                }
                bundle.putString(Strings.decode(""), modeValue);
            } else {
                bundle.putString(Strings.decode(""), nativeParams.customValue);
            }
            // This flag is set whenever native params exist, whichever branch chose the string.
            bundle.putBoolean(Strings.decode(""), true);
        }
        // Only the presence of an adapter config is signalled; none of its contents go into the
        // bundle.
        if (((AdSession2) source.requestConfig).getAdapterConfig() != null) {
            bundle.putBoolean(Strings.decode(""), true);
        }
    }
}
