/*
 * Parcelable holding an enabled flag and a list of tag strings. It is written as numbered fields,
 * with the boolean as field 2 and the list as field 3, inside an object header.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

@ParametersAreNonnullByDefault
public final class SettingsFlags extends AbstractSafeParcelable {
  public final boolean enabled;
  public static final Parcelable.Creator<SettingsFlags> CREATOR = new SettingsFlagsCreator();
  public final List<String> tags;

  public SettingsFlags(boolean enabled, List<String> list) {
    this.enabled = enabled;
    this.tags = list;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The value begin returns must be passed to end after every field is written, so all field
    // writes stay between these two calls.
    int i = ParcelWriter.begin(parcel, 20293);
    int enabledValue = this.enabled ? 1 : 0;
    // header for field 2 with a 4-byte payload
    parcel.writeInt(262146);
    parcel.writeInt(enabledValue);
    ParcelWriter.writeStringList(parcel, 3, tags, false);
    ParcelWriter.end(parcel, i);
  }
}
