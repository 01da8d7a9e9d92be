/*
 * Parcelable that holds three nullable strings, title, author and url, and passes a decoded string
 * to NamedParcelable. The Parcel constructor reads the strings in the same order writeToParcel
 * writes them, so the two must change together. equals and hashCode both cover all three fields
 * and treat null values as equal. toString joins the inherited name, title and author with decoded
 * separators and leaves url out.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.StringDecoder;

public final class TitleInfo extends NamedParcelable {
    public final String title;
    public final String author;
    public final String url;

   /**
    * Arguments are stored in order as title, author and url.
    */
   public TitleInfo(String ref, String name, String id) {
       super(StringDecoder.decode(""));
        this.title = ref;
        this.author = name;
        this.url = id;
    }

    public TitleInfo(Parcel in) {
        super(StringDecoder.decode(""));
        this.title = in.readString();
        this.author = in.readString();
        this.url = in.readString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TitleInfo.class != obj.getClass()) {
            return false;
        }
        TitleInfo other = (TitleInfo) obj;
        return DeviceUtils2.equalsNullSafe(this.author, other.author)
                && DeviceUtils2.equalsNullSafe(this.title, other.title)
                && DeviceUtils2.equalsNullSafe(this.url, other.url);
    }

    @Override
    public int hashCode() {
        // With all three fields null, the result is 17*31*31*31 = 506447.
        int result = 17;
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + (this.author != null ? this.author.hashCode() : 0);
        result = 31 * result + (this.url != null ? this.url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String name = this.name;
        String title = this.title;
        String author = this.author;
        // String.valueOf counts a null field as the four characters of "null", matching what
        // append writes. The lengths only size the builder's initial capacity.
        int nameLength = String.valueOf(name).length();
        int titleLength = String.valueOf(title).length();
        int authorLength = String.valueOf(author).length();
        return (new StringBuilder(androidx.appcompat.widget.d_2.a(nameLength, 23, titleLength, authorLength)))
                .append(name)
                .append(StringDecoder.decode(""))
                .append(title)
                .append(StringDecoder.decode(""))
                .append(author)
                .toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.url);
    }

    public static final Parcelable.Creator<TitleInfo> CREATOR = new TitleInfoCreator();
}
