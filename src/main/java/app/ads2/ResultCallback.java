package app.ads2;

import android.os.IInterface;

import dynamic.IObjectWrapper;

// Интерфейс IInterface с двумя вызовами, принимающими ObjectWrapper.
public interface ResultCallback extends IInterface {
  boolean verifyCaller(IObjectWrapper wrapper, String packageName, String signature);

  void revokeCaller(IObjectWrapper wrapper);
}
