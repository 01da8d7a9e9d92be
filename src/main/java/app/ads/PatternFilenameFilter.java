/*
 * Accepts a file name only when the whole name matches the pattern, ignoring the directory.
 */
package app.ads;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {
  public final Pattern pattern;

  public PatternFilenameFilter(Pattern pattern) {
    // getClass on a null pattern throws NullPointerException here rather than at filtering time.
    pattern.getClass();
    this.pattern = pattern;
  }

  @Override // java.io.FilenameFilter
  public final boolean accept(File file, String str) {
    return this.pattern.matcher(str).matches();
  }
}
