/*
 * Parcelable record of a deep link click, parsed from a Uri and written in the safe-parcel field
 * layout. fromUri checks the scheme and a two-segment path, then pulls the host, click id, match
 * flag, timestamp and prefixed query parameters. It returns null on any mismatch or parse failure.
 * The constructor replaces null host, source, campaign and extras with empty values, so later code
 * and writeToParcel need not check them; expiry, payload and version stay mutable.
 */
package app.ads;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import app.ads.StringDecoder;
import app.util.LogUtils;

import java.util.List;

public final class DeepLinkRequest extends AbstractSafeParcelable {
   public static final Parcelable.Creator<DeepLinkRequest> CREATOR = new EntityParcelCreator();
   public final String clickId;
   public final long timestamp;
   public final String host;
   public final String source;
   public final String campaign;
   public final Bundle extras;
   public final boolean matched;
   public long expiry;
   public String payload;
   public int version;

   public DeepLinkRequest(
      String clickId, long timestamp, String host, String source, String campaign, Bundle extras, boolean matched, long expiry, String payload, int version
   ) {
      this.clickId = clickId;
      this.timestamp = timestamp;
      // clickId and payload are stored as given and may be null; only these four fields get
      // defaults.
      if (host == null) {
         host = "";
      }

      this.host = host;
      if (source == null) {
         source = "";
      }

      this.source = source;
      if (campaign == null) {
         campaign = "";
      }

      this.campaign = campaign;
      if (extras == null) {
         extras = new Bundle();
      }

      this.extras = extras;
      this.matched = matched;
      this.expiry = expiry;
      this.payload = payload;
      this.version = version;
   }

   public static DeepLinkRequest fromUri(Uri uri) {
      try {
         // A null or different scheme returns null without throwing, because equals is called on
         // the decoded constant rather than on the scheme.
         if (!StringDecoder.decode("").equals(uri.getScheme())) {
            return null;
         }

         List<String> pathSegments = uri.getPathSegments();
         // Exactly two path segments are required: for /a/b the source is a and the campaign is b,
         // while /a or /a/b/c is logged with its segment count and rejected.
         if (pathSegments.size() != 2) {
            int size = pathSegments.size();
            LogUtils.logDebug(new StringBuilder(62).append(StringDecoder.decode("")).append(size).toString());
            return null;
         }

         String source = pathSegments.get(0);
         String campaign = pathSegments.get(1);
         String host = uri.getHost();
         String clickId = uri.getQueryParameter(StringDecoder.decode(""));
         boolean matched = StringDecoder.decode("").equals(uri.getQueryParameter(StringDecoder.decode("")));
         String timestampParam = uri.getQueryParameter(StringDecoder.decode(""));
         long timestamp;
         // A missing timestamp becomes 0, but a non-numeric one throws NumberFormatException,
         // which is caught below and turns into a null result.
         if (timestampParam == null) {
            timestamp = 0L;
         } else {
            timestamp = Long.parseLong(timestampParam);
         }

         Bundle extras = new Bundle();
         for (String name : uri.getQueryParameterNames()) {
            if (name.startsWith(StringDecoder.decode(""))) {
               // Matching parameter names are stored in extras with their first four characters
               // dropped; getQueryParameter returns the first value when a name is repeated.
               extras.putString(name.substring(4), uri.getQueryParameter(name));
            }
         }

         // Freshly parsed requests start with expiry 0, an empty payload and version 0.
         return new DeepLinkRequest(clickId, timestamp, host, source, campaign, extras, matched, 0L, "", 0);
      } catch (NullPointerException | NumberFormatException e) {
         LogUtils.logErrorThrowable(StringDecoder.decode(""), e);
         return null;
      }
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Every field is written between beginObjectHeader and finishObjectHeader, which takes the
      // header position returned here.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 2, this.clickId, false);
      // Inline field headers: (size << 16) | field id.
      parcel.writeInt(524291);
      parcel.writeLong(this.timestamp);
      ParcelWriter.writeString(parcel, 4, this.host, false);
      ParcelWriter.writeString(parcel, 5, this.source, false);
      ParcelWriter.writeString(parcel, 6, this.campaign, false);
      ParcelWriter.writeBundle(parcel, 7, this.extras, false);
      int matched = this.matched ? 1 : 0;
      // 262152 is (4 << 16) | 8: a 4-byte int for field 8 that holds matched as 1 or 0.
      parcel.writeInt(262152);
      parcel.writeInt(matched);
      long expiry = this.expiry;
      // 524297 is (8 << 16) | 9 for the 8-byte expiry; 262155 below is (4 << 16) | 11 for version.
      parcel.writeInt(524297);
      parcel.writeLong(expiry);
      ParcelWriter.writeString(parcel, 10, this.payload, false);
      int version = this.version;
      parcel.writeInt(262155);
      parcel.writeInt(version);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
