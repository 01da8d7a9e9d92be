/*
 * Passes a fixed string from StringDecoder to the host's s method whenever any dialog button is
 * clicked, whatever its index.
 */
package app.ads;

import android.content.DialogInterface;

import app.ads.dx;
import app.ads.StringDecoder;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final dx host;

    public DialogClickListener(dx host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.host.s(StringDecoder.decode(""));
    }
}
