/*
 * Static helpers for Material shape treatments and elevation, recursive file deletion and
 * traversal, string interleaving, supplier memoization, and leveled Android logging. Every log
 * method checks its level through isLoggable, and verbose output also needs the LogFlags.verbose
 * switch. deleteRecursively and deleteContents call each other to clear a tree depth-first. walk
 * drives a FileVisitor through a directory tree in the same depth-first order.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.io.Serializable;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import ads.LogFlags;

import app.proto.LazySupplier;
import proto.SerializableLazySupplier;
import app.proto.Supplier;

import text.Strings;

import walk.FileVisitor;

public class LogUtils {

    /**
     * Selects a corner treatment by code. 1 gives a cut corner, and 0 or any other value gives a
     * rounded corner.
     */
    public static CornerTreatment createConfigParser(int i) {
        return i != 0 ? i != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    public static EdgeTreatment createDefaultConfig() {
        return new EdgeTreatment();
    }

    /**
     * Deletes every child and reports whether all the deletions succeeded. &= does not
     * short-circuit, so a failed child does not stop the rest. A null listing, as for a plain file
     * or an unreadable directory, deletes nothing and returns true.
     */
    public static boolean deleteContents(File file) {
        File[] listFiles = file.listFiles();
        boolean deleted = true;
        if (listFiles != null) {
            for (File child : listFiles) {
                deleted &= deleteRecursively(child);
            }
        }
        return deleted;
    }

    /**
     * Empties a directory first because File.delete only removes empty directories. The result of
     * emptying it is ignored, so any child left behind shows up as delete returning false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteContents(file);
        }
        return file.delete();
    }

    /**
     * Alternates the characters of the two strings, starting with first. first must be the same
     * length as second or exactly one longer. For example, abc and xy give axbyc, while ab and xyz
     * throw IllegalArgumentException.
     */
    public static String interleave(String first, String second) {
        int length = first.length() - second.length();
        if (length >= 0 && length <= 1) {
            StringBuilder sb = new StringBuilder(first.length() + second.length());
            for (int i = 0; i < first.length(); i++) {
                sb.append(first.charAt(i));
                if (second.length() > i) {
                    sb.append(second.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException(Strings.decode(""));
    }

    public static void setElevation(View view, float f) {
        Drawable drawable = view.getBackground();
        // Views whose background is not a MaterialShapeDrawable are left unchanged.
        if (drawable instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) drawable).setElevation(f);
        }
    }

    public static void updateParentElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        if (!materialShapeDrawable.isElevationOverlayEnabled()) {
            return;
        }
        // sum the elevation of every ancestor view
        ViewParent parent = view.getParent();
        float f = 0.0f;
        // The loop stops at the first parent that is not a View, so only View ancestors add to the
        // total. A view with no parent gets 0.
        while (parent instanceof View) {
            f += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        materialShapeDrawable.setParentAbsoluteElevation(f);
    }

    /**
     * Calls enterDirectory before the directory's children and leaveDirectory after them.
     * Subdirectories are walked recursively, and plain files go to visitFile in listFiles order. A
     * null listing produces only the enter and leave calls.
     */
    public static void walk(File file, FileVisitor visitor) {
        visitor.enterDirectory(file);
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    walk(child, visitor);
                } else {
                    visitor.visitFile(child);
                }
            }
        }
        visitor.leaveDirectory(file);
    }

    public static <T> Supplier<T> memoize(Supplier<T> supplier) {
        // A supplier that already memoizes is returned as is, so it is never wrapped twice. The
        // serializable wrapper is chosen only when the supplier itself is Serializable.
        return ((supplier instanceof LazySupplier) || (supplier instanceof SerializableLazySupplier)) ? supplier : supplier instanceof Serializable ? new SerializableLazySupplier<T>(supplier) : new LazySupplier<T>(supplier);
    }

    public static void logVerbose(String str) {
        if (isVerboseEnabled()) {
            Log.v(Strings.decode(""), str);
        }
    }

    public static void logVerboseThrowable(String str, Throwable th) {
        if (isVerboseEnabled()) {
            Log.v(Strings.decode(""), str, th);
        }
    }

    /**
     * Verbose output needs both the Android tag level and the LogFlags.verbose switch. The levels
     * 2 to 6 are Log.VERBOSE, DEBUG, INFO, WARN and ERROR.
     */
    public static boolean isVerboseEnabled() {
        return isLoggable(2) && LogFlags.verbose.get().booleanValue();
    }

    public static void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d(Strings.decode(""), str);
        }
    }

    public static void logDebugThrowable(String str, Throwable th) {
        if (isLoggable(3)) {
            Log.d(Strings.decode(""), str, th);
        }
    }

    public static void logError(String str) {
        if (isLoggable(6)) {
            Log.e(Strings.decode(""), str);
        }
    }

    public static void logErrorThrowable(String str, Throwable th) {
        if (isLoggable(6)) {
            Log.e(Strings.decode(""), str, th);
        }
    }

    public static void logInfo(String str) {
        if (isLoggable(4)) {
            Log.i(Strings.decode(""), str);
        }
    }

    public static void logWarning(String str) {
        if (isLoggable(5)) {
            Log.w(Strings.decode(""), str);
        }
    }

    public static void logWarningThrowable(String str, Throwable th) {
        if (isLoggable(5)) {
            Log.w(Strings.decode(""), str, th);
        }
    }

    // appends the line number of the caller's caller
    public static String appendLineNumber(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // When the stack has fewer than four frames, the string is returned unchanged.
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            str = str + Strings.decode("") + lineNumber;
        }
        return str;
    }

    public static void logCaughtWarning(String str, Throwable th) {
        if (isLoggable(5)) {
            // A null throwable falls back to the message-only overload, so Log never receives a
            // null exception argument.
            if (th != null) {
                logWarningThrowable(appendLineNumber(str), th);
            } else {
                logWarning(appendLineNumber(str));
            }
        }
    }

    // warnings and errors are always logged
    public static boolean isLoggable(int i) {
        // Levels 2 to 4 are decided per tag by Log.isLoggable.
        return i >= 5 || Log.isLoggable(Strings.decode(""), i);
    }
}
