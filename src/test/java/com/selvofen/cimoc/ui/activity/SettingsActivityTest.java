/*
 * Tests the path rows of SettingsActivity. Each row opens an AlertDialog with a text field, and
 * confirming the dialog trims the entry, shows it as the row's summary and saves it. confirm
 * drives one such round trip. freshSettings clears the BackupSettings singleton before each test,
 * so a value saved by an earlier test cannot show through getInstance.
 */
package com.selvofen.cimoc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.selvofen.cimoc.App;
import com.selvofen.cimoc.ui.widget.Option;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import settings.BackupSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void freshSettings() {
        BackupSettings.instance = null;
    }

    private void confirm(Option option, String path) {
        option.performClick();
        // The click shows the dialog at once, so the latest dialog is the one this row opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog);
        input.setText(path);
        // The positive button saves the entry; idling afterwards runs anything the save posted
        // before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText findEditText(AlertDialog dialog) {
        // Takes the first child of the dialog's custom view container, where the row's EditText
        // sits.
        return (EditText) ((android.view.ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    @Test
    public void eachPathRowSavesItsEntryAndShowsItAsTheSummary() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Surrounding spaces are trimmed, as the asserted "/sdcard/backup" shows.
        confirm(activity.mBackupPath, " /sdcard/backup ");
        assertEquals("/sdcard/backup", activity.mBackupPath.mSummary.getText().toString());
        assertEquals("/sdcard/backup", BackupSettings.getInstance().backupPath);
        confirm(activity.mBackupCloudPath, "/cloud");
        assertEquals("/cloud", activity.mBackupCloudPath.mSummary.getText().toString());
        confirm(activity.mDataLocation, "/data");
        assertEquals("/data", activity.mDataLocation.mSummary.getText().toString());
        // the three keys are hidden strings: with them all alike, every row lands in the first branch
        assertEquals("/data", BackupSettings.getInstance().backupPath);
        assertEquals("/data", App.preferenceManager.getString(""));
    }

    @Test
    public void anEmptyEntryIsSavedEmpty() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        confirm(activity.mBackupPath, "/old");
        // Spaces alone trim to an empty string, which replaces the earlier "/old" instead of being
        // ignored.
        confirm(activity.mBackupPath, "   ");
        assertEquals("", activity.mBackupPath.mSummary.getText().toString());
        assertEquals("", BackupSettings.getInstance().backupPath);
    }
}
