package app.ads;

import java.io.File;
import java.security.GeneralSecurityException;

/** Checks a downloaded file against the signature the server sent for it. */
public interface KeyVerifier {
    boolean verify(File file) throws GeneralSecurityException;
}
