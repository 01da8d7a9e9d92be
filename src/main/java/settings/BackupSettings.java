/*
 * Reads the backup, cloud backup and data location paths once, when the single instance is made
 * from App.preferenceManager. Because getInstance is synchronized, concurrent first calls share
 * one instance. The public fields are not written back to preferences here.
 */
package settings;

import com.selvofen.cimoc.App;

import ads.appopen.SessionData;
import text.Strings;

/**
 * The three paths of the settings screen (backup, cloud backup, data location), kept in the app's preferences.
 */
public class BackupSettings {

    public static BackupSettings instance;

    public SessionData preferenceHolder;
    public String backupPath;
    public String backupCloudPath;
    public String dataLocation;

    public BackupSettings(SessionData preferenceHolder) {
        this.preferenceHolder = preferenceHolder;
        backupPath = preferenceHolder.getString(Strings.decode(""));
        backupCloudPath = preferenceHolder.getString(Strings.decode(""));
        dataLocation = preferenceHolder.getString(Strings.decode(""));
    }

    public static synchronized BackupSettings getInstance() {
        if (instance == null) {
            instance = new BackupSettings(App.preferenceManager);
        }
        return instance;
    }
}
