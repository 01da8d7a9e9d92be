package app.measurement2;

import android.content.Context;
import android.content.res.Resources;

// Reads the app's string resources by name.
public final class ContextHelper {
    // The package that holds the app's resources.
    public static String getDefaultIdentifier(Context context) {
        return context.getPackageName();
    }

    public static String getStringByName(String name, Resources resources, String packageName) {
        int id = resources.getIdentifier(name, "string", packageName);
        if (id == 0) {
            return null;
        }
        try {
            return resources.getString(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
