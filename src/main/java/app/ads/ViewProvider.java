/*
 * Supplies a single View on request.
 */
package app.ads;

import android.view.View;

public interface ViewProvider {
    View getView();
}
