/*
 * Parcelable value that holds a UUID, a mimeType string, a byte payload and a secure-decryption
 * flag. writeToParcel and the Parcel constructor must keep the same field order: UUID high bits,
 * UUID low bits, string, bytes, flag.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

import hashing.HashCodes;

public final class ProtectionData implements Parcelable {
  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<ProtectionData> CREATOR = new ParcelCreator6();
  public final String mimeType;
  public final byte[] data;
  public int hashCache;
  public final boolean requiresSecureDecryption;
  public final UUID uuid;

  public ProtectionData(UUID uuid2, String str, byte[] bArr) {
    // getClass throws NullPointerException for a null UUID or null data, and this constructor
    // always sets the flag to false.
    uuid2.getClass();
    this.uuid = uuid2;
    this.mimeType = str;
    bArr.getClass();
    this.data = bArr;
    this.requiresSecureDecryption = false;
  }

  public ProtectionData(Parcel parcel) {
    this.uuid = new UUID(parcel.readLong(), parcel.readLong());
    this.mimeType = parcel.readString();
    byte[] createByteArray = parcel.createByteArray();
    this.data = createByteArray;
    this.requiresSecureDecryption = parcel.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    // Equality covers mimeType, the UUID and the payload bytes but not the flag, so two objects
    // that differ only in the flag are equal.
    if (!(obj instanceof ProtectionData)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    ProtectionData protectionData = (ProtectionData) obj;
    return this.mimeType.equals(protectionData.mimeType) && DeviceUtils2.equalsNullSafe(this.uuid, protectionData.uuid) && Arrays.equals(this.data, protectionData.data);
  }

  @Override
  public int hashCode() {
    int i = this.hashCache;
    // The flag is left out of the hash as well, which keeps the hash consistent with equals; 0
    // marks an unset cache.
    if (i == 0) {
      i = HashCodes.accumulate(this.mimeType, this.uuid.hashCode() * 31, 31) + Arrays.hashCode(this.data);
      this.hashCache = i;
    }
    return i;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(this.uuid.getMostSignificantBits());
    parcel.writeLong(this.uuid.getLeastSignificantBits());
    parcel.writeString(this.mimeType);
    parcel.writeByteArray(this.data);
    parcel.writeByte(this.requiresSecureDecryption ? (byte) 1 : 0);
  }
}
