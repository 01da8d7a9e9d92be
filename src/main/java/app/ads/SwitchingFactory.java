/*
 * Factory whose output is chosen by which constructor built it; the argument only picks the kind
 * and is not stored.
 */
package app.ads;

import app.util.Checks;

public final class SwitchingFactory
    implements Factory2 {
    /**
     * 0 to 3 by constructor; create switches on it.
     */
    public final int kind;


    public SwitchingFactory(ContextHolder holder) {
        kind = 0;
    }

    public SwitchingFactory(DispatchAdapter adapter) {
        kind = 1;
    }

    public SwitchingFactory(MultiTypeTask task) {
        kind = 2;
    }

    public SwitchingFactory(TrioHolder trio) {
        kind = 3;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 0: {
                // Reads the shared session id from the identifiers instance on every call.
                String str2 = AdIdentifiers.instance.sessionId;
                Checks.requireNonNull(str2);
                return str2;
            }
            case 1:
                // A new factory on each call.
                return new DispatchAdapterFactory(1);
            // Kinds 2 and 3 reach here and yield null.
            default:
                return null;
        }
    }
}
