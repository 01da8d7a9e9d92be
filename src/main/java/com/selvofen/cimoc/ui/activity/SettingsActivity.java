/*
 * The settings screen. It shows the backup path, cloud backup path and data location from
 * BackupSettings as row summaries. A click on a row opens a dialog whose text field holds the
 * current value. OK goes to PathConfirmListener with that row's key and Option; cancel goes to
 * DismissListener.
 */
package com.selvofen.cimoc.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cimoc.selvofen.R;
import com.selvofen.cimoc.ui.widget.Option;

import app.ui.listeners.DismissListener;
import app.ui.listeners.PathConfirmListener;
import settings.BackupSettings;
import text.Strings;

/**
 * The settings screen: a row for each of the three paths, each opening the path dialog.
 */
public class SettingsActivity extends BaseActivity {

    public Option mBackupPath;
    public Option mBackupCloudPath;
    public Option mDataLocation;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings_title);
        BackupSettings settings = BackupSettings.getInstance();
        mBackupPath = findViewById(R.id.settings_backup_path);
        mBackupCloudPath = findViewById(R.id.settings_backup_cloud_path);
        mDataLocation = findViewById(R.id.settings_data_location);
        // The summaries are set once here and are not refreshed by this class after the dialog
        // closes.
        mBackupPath.setSummary(settings.backupPath);
        mBackupCloudPath.setSummary(settings.backupCloudPath);
        mDataLocation.setSummary(settings.dataLocation);
        // the keys the path dialog tells the three paths apart by are hidden strings
        mBackupPath.setOnClickListener(v -> showPathDialog(Strings.decode(""), mBackupPath, BackupSettings.getInstance().backupPath));
        mBackupCloudPath.setOnClickListener(v -> showPathDialog(Strings.decode(""), mBackupCloudPath, BackupSettings.getInstance().backupCloudPath));
        mDataLocation.setOnClickListener(v -> showPathDialog(Strings.decode(""), mDataLocation, BackupSettings.getInstance().dataLocation));
    }

    /**
     * The field starts with the given path. Any saving is done by PathConfirmListener, which
     * receives the input field, the key and the row.
     */
    public void showPathDialog(String prefKey, Option option, String path) {
        EditText input = new EditText(this);
        input.setText(path);
        new AlertDialog.Builder(this)
                .setTitle(R.string.settings_path_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new PathConfirmListener(input, prefKey, option))
                .setNegativeButton(android.R.string.cancel, DismissListener.INSTANCE)
                .show();
    }
}
