package app.ads2;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

// Расширение JellyBeanMr2Helper для Android API 19 (TargetApi kit_kat).
// Здесь реализуется:
// - проверка прикреплённости view (isViewAttached) через view.isAttachedToWindow(),
// - создание LayoutParams с MATCH_PARENT по ширине и высоте.
@TargetApi(Build.VERSION_CODES.KITKAT)
public class KitKatHelper extends JellyBeanMr2Helper {

  @Override
  // Переопределяет метод проверки прикреплённости view для KitKat.
  // - Возвращает view.isAttachedToWindow().
  public final boolean isViewAttached(View view) {
    return view.isAttachedToWindow();
  }

  @Override
  // Возвращает LayoutParams с MATCH_PARENT (-1) по ширине и высоте.
  public final ViewGroup.LayoutParams createWrapContentParams() {
    return new ViewGroup.LayoutParams(-1, -1);
  }
}
