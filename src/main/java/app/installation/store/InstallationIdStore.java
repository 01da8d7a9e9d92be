/*
 * Reads installation data from a private SharedPreferences file and derives a short id from a
 * stored public key. The constructor works out an appId from the app's project id or, failing
 * that, its API key; getDerivedId then hashes the decoded key and Base64-encodes part of the hash.
 * Preference reads are guarded by locking on the preferences object.
 */
package app.installation.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.firebase.FirebaseApp;
import strings.Strings;

public class InstallationIdStore {

  public final SharedPreferences preferences;
  public final String appId;

  public InstallationIdStore(FirebaseApp firebaseApp) {
    firebaseApp.checkNotDeleted();
    this.preferences =
        firebaseApp
            .context
            .getSharedPreferences(
                Strings.text(""),
                Context.MODE_PRIVATE);

    firebaseApp.checkNotDeleted();
    String suffix =
            firebaseApp
                    .options
                    .projectId;

    // Without a project id the API key is used; if it starts with either prefix it must split into
    // exactly 4 parts, and the second part becomes appId, otherwise appId is null. A key with
    // neither prefix is kept whole.
    if (suffix == null) {
      firebaseApp.checkNotDeleted();
      suffix =
              firebaseApp
                      .options
                      .apiKey;

      if (suffix.startsWith(Strings.text("")) || suffix.startsWith(Strings.text(""))) {
        String[] parts = suffix.split(Strings.text(""));

        // There should be 4 parts.
        if (parts.length != 4) {
          suffix = null;
        } else {
          suffix = parts[1];
          if (suffix.isEmpty()) {
            suffix = null;
          }
        }
      }
    }

    this.appId = suffix;
  }

  public final String getDerivedId() {
    synchronized (preferences) {
      String pubKeyStr = preferences.getString(KEY_PUBLIC_KEY, null);

      if (pubKeyStr == null) {
        return null;
      }

      PublicKey key = decodePublicKey(pubKeyStr);

      if (key != null) {
        byte[] pubKeyBytes = key.getEncoded();

        try {
          MessageDigest digest = MessageDigest.getInstance(Strings.text(""));

          byte[] btyes = digest.digest(pubKeyBytes);

          // Keeps the low 4 bits of the first hash byte and sets the high 4 bits to 0111; for 0xA5
          // this gives 0x05, then 0x75.
          int value = (btyes[0] & 0xff);
          value = (value & 0x0F);
          value = value + (0x70); // The header
          value = (value & 0xff);
          btyes[0] =(byte) value;

          // Only the first 8 bytes are encoded; 64 bits in URL-safe Base64 without padding give 11
          // characters.
          return Base64.encodeToString(
                  btyes, 0, 8, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        } catch (NoSuchAlgorithmException e) {
          Log.w(Strings.text(""),
                  Strings.text(""));
        }
      }
    }

    return null;
  }


  /**
   * Decodes URL-safe Base64 into an X.509 key spec; a bad Base64 string, an unknown algorithm or a
   * malformed key is logged and yields null.
   */
  public final PublicKey decodePublicKey(String pubKeyStr) {
    try {
      byte[] pubKeyBytes = Base64.decode(pubKeyStr, Base64.URL_SAFE);
      KeyFactory keyFactory = KeyFactory.getInstance(Strings.text(""));
      KeySpec spec = new X509EncodedKeySpec(pubKeyBytes);
      return keyFactory.generatePublic(spec);
    } catch ( NoSuchAlgorithmException | InvalidKeySpecException | IllegalArgumentException e) {
      Log.w(Strings.text(""), Strings.text("") + e);
      return null;
    }
  }

  // Evaluated once at class load; the result is not kept.
  static {
    Strings.text("");
  }

  /**
   * Preference key names; only KEY_PUBLIC_KEY is read in this class.
   */
  public static final String KEY_PUBLIC_KEY =
          Strings.text("");
  public static final String KEY_STORED_ID =
          Strings.text("");
  public static final String KEY_STORED_TOKEN =
          Strings.text("");
  public static final String KEY_STORED_STATUS =
          Strings.text("");
  public static final String KEY_STORED_EXPIRY =
          Strings.text("");
  public static final String KEY_STORED_CREATION =
          Strings.text("");
  public static final String[] PREFIXES =
      new String[] {
              Strings.text(""), Strings.text(""), Strings.text(""),
              "",
      };
}
