/*
 * Saves a path typed into a dialog when the user confirms. prefKey chooses one of three backup
 * settings. The trimmed text is written to preferences through StringPrefs and mirrored into the
 * matching field of the BackupSettings singleton. The option's summary shows the new path in every
 * case.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selvofen.cimoc.ui.widget.Option;

import ads.appopen.SessionData;
import preferences.StringPrefs;
import settings.BackupSettings;
import text.Strings;

/**
 * 路径设置确认监听器
 * 处理用户确认路径设置的操作
 */
public final class PathConfirmListener implements DialogInterface.OnClickListener {

    public final EditText pathInput;
    public final String prefKey;
    public final Option option;

    public PathConfirmListener(EditText pathInput, String prefKey, Option option) {
        this.pathInput = pathInput;
        this.prefKey = prefKey;
        this.option = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only surrounding whitespace is removed, so input of "  " is saved as an empty path
        // rather than being rejected.
        String path = this.pathInput.getText().toString().trim();
        // The comparison is called on the constant, so a null prefKey matches no branch instead of
        // throwing.
        if (Strings.decode("").equals(this.prefKey)) {
            BackupSettings settings = BackupSettings.getInstance();
            SessionData holder = settings.preferenceHolder;
            String key = Strings.decode("");
            // Preferences are written before the in-memory field, so the stored value and the
            // singleton's field stay in step for this path.
            StringPrefs.put(holder.prefs, key, path);
            settings.backupPath = path;
        } else if (Strings.decode("").equals(this.prefKey)) {
            BackupSettings settings = BackupSettings.getInstance();
            SessionData holder = settings.preferenceHolder;
            String key = Strings.decode("");
            StringPrefs.put(holder.prefs, key, path);
            settings.backupCloudPath = path;
        } else if (Strings.decode("").equals(this.prefKey)) {
            BackupSettings settings = BackupSettings.getInstance();
            SessionData holder = settings.preferenceHolder;
            String key = Strings.decode("");
            StringPrefs.put(holder.prefs, key, path);
            settings.dataLocation = path;
        }
        // This runs even when no key matched, so the summary can change without anything being
        // saved.
        this.option.setSummary(path);
    }
}
