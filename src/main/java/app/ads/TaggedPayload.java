/*
 * Named parcelable carrying language and comment strings alongside the name from its base. The
 * Parcel constructor reads name, language and comment in the order writeToParcel writes them.
 * equals and hashCode both use all three fields, so equal instances hash alike. toString shows
 * only name and comment.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCodes;
import format.TextJoin;

public final class TaggedPayload extends NamedParcelable {

  public final String language;
  public final String comment;

  public TaggedPayload(String name, String language, String comment) {
    super(name);
    this.language = language;
    this.comment = comment;
  }

  public TaggedPayload(Parcel in) {
    super(in.readString());
    this.language = in.readString();
    this.comment = in.readString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TaggedPayload other = (TaggedPayload) obj;
    // name is compared with equals directly, so it must be non-null; language and comment may be
    // null on either side.
    return name.equals(other.name)
        && DeviceUtils2.equalsNullSafe(language, other.language)
        && DeviceUtils2.equalsNullSafe(comment, other.comment);
  }

  @Override
  public final int hashCode() {
    int result = HashCodes.accumulate(name, 527, 31);
    // A null field contributes 0, matching the null-safe equals.
    result = (result + (language != null ? language.hashCode() : 0)) * 31;
    return result + (comment != null ? comment.hashCode() : 0);
  }

  @Override
  public final String toString() {
    int length = String.valueOf(name).length();
    int length1 = String.valueOf(comment).length();
    // Capacity is the two lengths plus 6; language is left out of the text.
    return TextJoin.join(new StringBuilder(length + 6 + length1), name, "", comment);
  }

  // Parcelable implementation.

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(language);
    dest.writeString(comment);
  }

  public static final Parcelable.Creator<TaggedPayload> CREATOR = new TaggedPayloadCreator();
}
