package app.ads;

import java.util.Map;

/**
 * Callback that receives a map of string parameters.
 */
public interface ParamsCallback {
   void onParams(Map<String, String> params);
}
