/*
 * Immutable record of one ad request holding its id, type, JSON payload and enabled flag. The name
 * is copied from the session's client version when the record is built, and the session itself is
 * not kept.
 */
package app.ads;

import org.json.JSONObject;

public final class AdRequestInfo {
   public final String name;
   public final String requestId;
   public final String type;
   public final JSONObject json;
   public final boolean enabled;

   public AdRequestInfo(String requestId, AdSession3 session, String type, JSONObject json, boolean enabled) {
      this.name = session.clientVersion;
      this.json = json;
      this.requestId = requestId;
      this.type = type;
      this.enabled = enabled;
   }
}
