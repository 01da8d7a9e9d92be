package app.ads;

import app.ads2.LoaderTask;
import text.Strings;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/**
 * Method reference given by class name, method name and parameter types.
 */
public final class DeferredMethodLoader {

  public final DexModuleLoader engine;
  public final String className;
  public final String methodName;
  public final java.lang.Class<?>[] parameterTypes;
  public volatile Method method = null;
  public final CountDownLatch methodLatch = new CountDownLatch(1);

  /**
   * Creates a {@link DeferredMethodLoader} and submits a {@link LoaderTask} for it to the
   * engine's executor.
   */
  public DeferredMethodLoader(
      DexModuleLoader engine,
      String className,
      String methodName,
      java.lang.Class<?>... parameterTypes) {
    this.engine = engine;
    this.className = className;
    this.methodName = methodName;
    this.parameterTypes = parameterTypes;
    engine.executor.submit(new LoaderTask(this));
  }

  /**
   * Decrypts the bytes with the engine's cipher and returns them as a string.
   */
  public final String decrypt(byte[] str, String key)
      throws UnsupportedEncodingException, DecryptionException {
    return new String(engine.cipher.decrypt(str, key), Strings.decode("HTUKSGE="));
  }
}
