/*
 * Caches the process name in a static field on the first call that finds one. From API 28 it uses
 * the platform call; earlier, it reads /proc/self/cmdline, where arguments are separated by zero
 * bytes.
 */
package util;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;

/** Tells the name of the process the code runs in. */
public final class ProcessUtils {
    private static String processName;

    private ProcessUtils() {
    }

    // The current process's name: the platform's answer where it has one, else the first word of /proc/self/cmdline.
    public static String getCurrentProcessName() {
        // A null answer is not cached, so each later call tries again.
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            } else {
                processName = readCmdline();
            }
        }
        return processName;
    }

    private static String readCmdline() {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            // At most 256 bytes are read, so a longer name is cut there.
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            // For "com.app:remote" followed by a zero byte, end stops at that zero and the text
            // before it is returned; an empty first argument gives null.
            return end > 0 ? new String(buffer, 0, end, "UTF-8").trim() : null;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
