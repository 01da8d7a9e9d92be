/*
 * Turns an AdConfig2 into a TouchGestureDialog whose four text fields come from the campaign, the
 * primary JSON, the client id and the session id.
 */
package app.ads;

import android.content.Context;

import app.ads2.TouchGestureDialog;

public final class RequestBuilderFunction implements Transformer {
  public final ClientInfo config;
  
  public final AdSession2 source;
  
  public final Context context;
  
  public RequestBuilderFunction(Context context, ClientInfo config, AdSession2 source) {
    this.context = context;
    this.config = config;
    this.source = source;
  }
  
  @Override
  public final Object apply(Object input) {
    Context context = this.context;
    ClientInfo clientInfo = config;
    AdSession2 adSession2 = source;
    AdConfig2 adConfig2 = (AdConfig2)input;
    TouchGestureDialog dialog = new TouchGestureDialog(context);
    dialog.firstText = adConfig2.campaign;
    // The JSON is rendered to a string when the function runs, so later changes to the config are
    // not reflected in the dialog.
    dialog.secondText = adConfig2.primaryJson.toString();
    dialog.middleText = clientInfo.clientId;
    dialog.lastText = adSession2.sessionId;
    return dialog;
  }
}
