package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

// The report futures still pending; a finished report's result mapper reads them.
public final class PendingFutures {
    public static final List<Future<Void>> futures = Collections.synchronizedList(new ArrayList<Future<Void>>());
}
