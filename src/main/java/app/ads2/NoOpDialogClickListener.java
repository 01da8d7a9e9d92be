/*
 * A stateless dialog click listener that ignores every click. One shared INSTANCE serves all
 * users.
 */
package app.ads2;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final DialogInterface.OnClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
