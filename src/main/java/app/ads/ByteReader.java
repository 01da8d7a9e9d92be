/*
 * Contract for reading up to length bytes into buffer at offset, with each failure kind declared
 * as its own checked exception.
 */
package app.ads;

public interface ByteReader {
  int read(byte[] buffer, int offset, int length) throws
          ReadException,
          SourceException,
          ResponseException,
          ConnectionException,
          StreamException,
          ContentException;
}
