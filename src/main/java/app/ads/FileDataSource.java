/*
 * Reads a byte range of a local file named by a Uri path through a RandomAccessFile, reporting
 * lifecycle and progress to the ListenerSet base. open must come first: it seeks to the requested
 * position and fixes bytesRemaining, which read then counts down to zero and reports as -1. close
 * releases the file and reports the end only for a source that had opened successfully. Every
 * IOException leaves as a SourceException.
 */
package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import app.ads.StringDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads data from a local file.
 */
public final class FileDataSource extends ListenerSet {

  public RandomAccessFile file;
  public Uri uri3;

  /**
   * Bytes still allowed by the requested range, not bytes left in the file.
   */
  public long bytesRemaining;
  public boolean opened;

  public FileDataSource() {
    super(false);
  }

  @Override
  public final long open(DataSpec dataSpec) throws SourceException {
    try {
      uri3 = dataSpec.uri;
      // Listeners hear of the request before the file is opened.
      notifyAll(dataSpec);

      String path = uri3.getPath();
      // Throws NullPointerException when the Uri has no path.
      path.getClass();
      file = openLocalFile(path, uri3);
      file.seek(dataSpec.position);
      // A length of -1 means read to end of file, e.g. a 1000-byte file opened at position 200
      // yields 800.
      bytesRemaining = dataSpec.length == -1L ? file.length() - dataSpec.position
          : dataSpec.length;
      if (bytesRemaining < 0) {
        throw new NegativeLengthException();
      }
    } catch (IOException e) {
      throw new SourceException(e);
    }

    // Set only after every step succeeded, so a failed open does not make close send the end
    // notification.
    opened = true;
    notifyUpdate(dataSpec);
    return bytesRemaining;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws SourceException {
    // A zero-length request returns 0 even when the range is used up.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      // The cast cannot overflow because min is bounded by the int readLength.
      bytesRead =
          file.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
    } catch (IOException e) {
      throw new SourceException(e);
    }

    // A -1 from the file passes through without touching bytesRemaining or notifying progress.
    if (bytesRead > 0) {
      bytesRemaining -= bytesRead;
      notifyProgress(bytesRead);
    }

    return bytesRead;
  }

  @Override
  public final Uri getUri() {
    return uri3;
  }

  @Override
  public final void close() throws SourceException {
    uri3 = null;
    try {
      if (file != null) {
        file.close();
      }
    } catch (IOException e) {
      throw new SourceException(e);
    } finally {
      // Runs even if file.close throws, so a second close neither retries nor notifies again.
      file = null;
      if (opened) {
        opened = false;
        notifyBegin();
      }
    }
  }

  private static RandomAccessFile openLocalFile(String path, Uri uri) throws SourceException {
    try {
      return new RandomAccessFile(path, StringDecoder.decode("Og=="));
    } catch (FileNotFoundException e) {
      // With no query or fragment the plain wrapped exception is thrown; otherwise the message
      // lists path, query and fragment.
      if (TextUtils.isEmpty(uri.getQuery()) && TextUtils.isEmpty(uri.getFragment())) {
        throw new SourceException(e);
      }
      String c = StringDecoder.decode("PRMlRTECOk0+Fi0TNUU4DS1CIBFoBz4EPg4sAztPaBYkDDoLaQw9BmgPIxF5EDwdPww6FSkBd0MNBCtDMQ45RToCJQFvNjoIYhU4EToIZ0poDiJFOEM6GT0KJgZsBjYNPQwmDSEPK0V+XG5NIBFoRm9CZkMcHipDHRMlSz8RJgAJCiQEZAs8FGkrJg8tSTwELQtgRG8XJ0EtEzYKLU07CyESYkUpAj0FckY7TT0QPBEwUGoQZAc+BD4OLAM7Xm0S");
      String message = String.format(c, uri.getPath(), uri.getQuery(), uri.getFragment());
      throw new SourceException(message, e);
    }
  }

}
