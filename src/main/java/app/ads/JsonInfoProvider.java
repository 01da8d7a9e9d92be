/*
 * Builds device information as JSON once, in the constructor. Each get returns the future made by
 * passing a new JsonTask holding this provider to h1_2.a.
 */
package app.ads;

import android.content.Context;

import org.json.JSONObject;

public final class JsonInfoProvider implements ListenerEntry<Callback5<JSONObject>> {
  public final JSONObject info;

  public JsonInfoProvider(final Context context) {
    info = DeviceInfoProvider.buildDeviceInfo(context);
  }

  @Override
  public final ExecutableFuture<Callback5<JSONObject>> get() {
    return com.google.android.gms.internal.ads.h1_2.a(new JsonTask(this));
  }
}
