/*
 * Listener whose onEvent ignores every event, including a null one.
 */
package app.ads;

import javax.annotation.Nullable;

public final class NoopListener2 extends BaseListener {
    @Override
    public final void onEvent(@Nullable AdParcelable adParcelable) {
    }
}
