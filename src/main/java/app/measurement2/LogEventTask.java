/*
 * Runs one of two jobs on a worker thread, selected by state. State 0 builds a log line from a
 * level, a message and three format arguments. It prefixes the line with a level letter, a process
 * letter ('C' for the main process, 'c' otherwise) and a version code, then truncates it to 1024
 * characters. It then keeps the line in shared preferences by reservoir sampling, so a single
 * stored line stands for every line counted. When monitor.i() is false, it instead prints a fixed
 * line at error priority to the platform log. State 1 hands an upload result to its
 * UploadCallback.
 */
package app.measurement2;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;
import text.Strings;
import util.ProcessUtils;

public final class LogEventTask implements Runnable {
    public final int state;
    /**
     * The b_2 logger in state 0, and the Map handed to the callback in state 1.
     */
    public final Object target;
    /**
     * In state 0, an index into the level-letter string; in state 1, the status code.
     */
    public final int level;
    public final String logMessage;
    /**
     * The first format argument in state 0, and the UploadCallback in state 1.
     */
    public final Object handler;
    public final Object throwable;
    public final Object bytes;

    public LogEventTask(com.google.android.gms.measurement.internal.b_2 logger, int level, String message, Object first, Object second, Object third) {
        this.state = 0;
        this.target = logger;
        this.level = level;
        this.logMessage = message;
        this.handler = first;
        this.throwable = second;
        this.bytes = third;
    }

    public LogEventTask(String name, UploadCallback uploadCallback, int status, Throwable error, byte[] body, Map values) {
        this.state = 1;
        // A null callback fails here, when the task is created, rather than later on the worker
        // thread.
        Preconditions.checkNotNull(uploadCallback);
        this.handler = uploadCallback;
        this.level = status;
        this.throwable = error;
        this.bytes = body;
        this.logMessage = name;
        this.target = values;
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                com.google.android.gms.measurement.internal.c_2 monitor = ((com.google.android.gms.measurement.internal.b_2) this.target).a.o();
                if (monitor.i()) {
                    // The process character is worked out only while the target's stored value is
                    // 0. After that, the cached 'C' or 'c' is reused.
                    if (((com.google.android.gms.measurement.internal.b_2) this.target).c == 0) {
                        ManifestConfig config = ((com.google.android.gms.measurement.internal.b_2) this.target).a.g;
                        // Double-checked lazy setup. The unlocked null test avoids taking the lock
                        // once mainProcess is set. The second test inside the lock stops two
                        // threads from both computing it.
                        if (config.mainProcess == null) {
                            synchronized (config) {
                                if (config.mainProcess == null) {
                                    ApplicationInfo applicationInfo = config.a.a.getApplicationInfo();
                                    String currentProcess = ProcessUtils.getCurrentProcessName();
                                    if (applicationInfo != null) {
                                        String processName = applicationInfo.processName;
                                        // The main process is the one whose name equals the
                                        // application's declared processName. A null processName
                                        // gives false.
                                        config.mainProcess = processName != null && processName.equals(currentProcess);
                                    }
                                    // If ApplicationInfo was null, the value defaults to TRUE and
                                    // the failure is logged. The value is then set, so no later
                                    // call repeats the check.
                                    if (config.mainProcess == null) {
                                        config.mainProcess = Boolean.TRUE;
                                        config.a.D().error.log(Strings.decode(""));
                                    }
                                }
                            }
                        }
                        if (config.mainProcess) {
                            ((com.google.android.gms.measurement.internal.b_2) this.target).c = 'C';
                        } else {
                            ((com.google.android.gms.measurement.internal.b_2) this.target).c = 'c';
                        }
                    }
                    // A negative value means the version was not read yet. It is filled in once
                    // from ManifestConfig.getVersionCode, which returns 42004.
                    if (((com.google.android.gms.measurement.internal.b_2) this.target).d < 0) {
                        ((com.google.android.gms.measurement.internal.b_2) this.target).d = ((com.google.android.gms.measurement.internal.b_2) this.target).a.g.getVersionCode();
                    }
                    // level must be a valid index into the level-letter string, or charAt throws
                    // StringIndexOutOfBoundsException. For example, level 1 in the main process
                    // gives the letter at index 1, then 'C', then 42004.
                    char levelChar = Strings.decode("").charAt(this.level);
                    char processChar = ((com.google.android.gms.measurement.internal.b_2) this.target).c;
                    long version = ((com.google.android.gms.measurement.internal.b_2) this.target).d;
                    String formatted = com.google.android.gms.measurement.internal.b_2.w(true, this.logMessage, this.handler, this.throwable, this.bytes);
                    StringBuilder sb = new StringBuilder(String.valueOf(formatted).length() + 24);
                    sb.append(Strings.decode(""));
                    sb.append(levelChar);
                    sb.append(processChar);
                    sb.append(version);
                    sb.append(Strings.decode(""));
                    sb.append(formatted);
                    String line = sb.toString();
                    // The stored line is capped at 1024 characters so the preference value stays
                    // bounded.
                    if (line.length() > 1024) {
                        line = line.substring(0, 1024);
                    }
                    SessionTimer sampler = monitor.d;
                    if (sampler != null) {
                        sampler.service.f();
                        // If the timestamp key reads 0, because it is missing or zero, reset() is
                        // called before sampling.
                        if (sampler.service.getPreferences().getLong(sampler.timestampKey, 0) == 0) {
                            sampler.reset();
                        }
                        if (line == null) {
                            line = "";
                        }
                        long count = sampler.service.getPreferences().getLong(sampler.removeKeyA, 0);
                        // For the first line counted, the line is stored and the count set to 1,
                        // with no random draw.
                        if (count <= 0) {
                            SharedPreferences.Editor edit = sampler.service.getPreferences().edit();
                            edit.putString(sampler.removeKeyB, line);
                            edit.putLong(sampler.removeKeyA, 1);
                            edit.apply();
                            return;
                        }
                        // Reservoir sampling: each entry is kept with equal chance.
                        long nextLong = sampler.service.a.s().e0().nextLong();
                        long newCount = count + 1;
                        // Clearing the sign bit gives a value in [0, Long.MAX_VALUE]. Comparing it
                        // with Long.MAX_VALUE / newCount keeps the new line with a chance of about
                        // 1 in newCount. For example, with 3 lines counted, newCount is 4 and the
                        // line replaces the stored one about a quarter of the time.
                        long randomValue = nextLong & Long.MAX_VALUE;
                        long threshold = Long.MAX_VALUE / newCount;
                        SharedPreferences.Editor edit2 = sampler.service.getPreferences().edit();
                        if (randomValue < threshold) {
                            edit2.putString(sampler.removeKeyB, line);
                        }
                        // The count goes up whether or not the line was kept.
                        edit2.putLong(sampler.removeKeyA, newCount);
                        edit2.apply();
                        return;
                    }
                    return;
                }
                Log.println(6, ((com.google.android.gms.measurement.internal.b_2) this.target).v(), Strings.decode(""));
                return;
            default:
                ((UploadCallback) this.handler).onResult(this.logMessage, this.level, (Throwable) this.throwable, (byte[]) this.bytes, (Map) this.target);
                return;
        }
    }
}
