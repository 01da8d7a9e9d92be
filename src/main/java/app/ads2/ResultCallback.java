package app.ads2;

import android.os.IInterface;

import wrapper.ObjectWrapper;

// Интерфейс IInterface с двумя вызовами, принимающими ObjectWrapper.
public interface ResultCallback extends IInterface {
  boolean verifyCaller(ObjectWrapper wrapper, String packageName, String signature);

  void revokeCaller(ObjectWrapper wrapper);
}
