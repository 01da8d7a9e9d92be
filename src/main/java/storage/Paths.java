package storage;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Where the app keeps the files of a downloaded update package: a folder of its own in the app's cache
 * (the download deletes it when done).
 */
public final class Paths {
    public static final String ROOT = PathUtils.getInternalAppCachePath() + File.separator + "update" + File.separator;
}
