package app.proto;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;

import app.text.Strings;

import java.lang.reflect.Method;

// The hidden platform calls the upload scheduler may use: scheduling a job for a user and reading the caller's user id,
// looked up once by their (hidden) names; null where the platform has no such call, so callers fall back to plain scheduling.
public final class HiddenApi {
    public static final Method scheduleAsUser = find(JobScheduler.class, Strings.get(""),
            JobInfo.class, String.class, int.class, String.class);
    public static final Method getUserId = find(UserHandle.class, Strings.get(""));

    public static Method find(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }
}
