package app.storage;

import android.content.Context;

import java.io.File;

/** The directory the settings client keeps its files in, under the app's files directory. */
public class FileStore {
    public static final String DIRECTORY_NAME = "settings_client";
    public final Context context;

    public FileStore(Context context) {
        this.context = context;
    }

    /** The directory, made if it doesn't exist yet. */
    public File getDirectory() {
        File directory = new File(context.getFilesDir(), DIRECTORY_NAME);
        directory.mkdirs();
        return directory;
    }
}
