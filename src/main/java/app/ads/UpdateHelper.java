/*
 * Implements several unrelated callbacks. handle starts a new ThreadRunner for the string.
 * getInstance returns a KeyFactory for the algorithm, using the given Provider or the default
 * providers when it is null. onError logs the UpdateError at level 6 only when that level is
 * loggable. The int constructor argument is ignored.
 */
package app.ads;

import com.xuexiang.xupdate.entity.UpdateError;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import app.ads2.ValueHandler;
import update.errors.UpdateErrorCallback;
import update.logs.UpdateLogger;

public class UpdateHelper implements ValueHandler<MediaController>, StringConsumer, JcaFactory, UpdateErrorCallback {
  public UpdateHelper(int i) {}

  @Override
  public void handle(String str) {
    new ThreadRunner(str).start();
  }


  @Override
  public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
    if (provider == null) {
      return KeyFactory.getInstance(str);
    }
    return KeyFactory.getInstance(str, provider);
  }

  @Override
  public void onError(UpdateError updateError) {
    if (UpdateLogger.isLoggable(6)) {
      UpdateLogger.logger.log(6, UpdateLogger.tag, null, updateError);
    }
  }
}
