package app.firebase;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A named app of the embedded SDK: the context it runs in and the options (ids and keys) it was made with.
 * Once deleted it may not be used any more.
 */
public class FirebaseApp {
    public final Context context;
    public final String name;
    public final FirebaseOptions options;
    public final AtomicBoolean deleted = new AtomicBoolean();

    public FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
