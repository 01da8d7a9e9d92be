/*
 * Supplies java.security.Signature objects by algorithm name; its logging and completion callbacks
 * do nothing.
 */
package app.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

public final class SignatureFactory
    implements ErrorLogger2, CompletionListener, JcaFactory {
  public SignatureFactory(int i) {}

  @Override
  public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
    // A null provider falls back to the highest-priority installed provider supporting the
    // algorithm; otherwise only the given provider is asked. Either way, NoSuchAlgorithmException
    // propagates.
    return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
  }

  @Override
  public void logError(
      Throwable cause, String message) {}

  @Override
  public void logSampledError(
      Throwable cause, String loggingCode, float samplingRatio) {}

  @Override
  public void onCompleted() {}
}
