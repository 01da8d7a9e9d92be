package app.ads2;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

// Расширение JellyBeanMr1Helper для Android API 18 (TargetApi jelly_bean_mr2).
// Здесь реализуется:
// - проверка прикреплённости view (isViewAttached),
// - получение доступного объёма памяти (getUnknownTimestamp),
// - возврат значения размера по умолчанию (getDefaultSize).
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class JellyBeanMr2Helper extends JellyBeanMr1Helper {

  @Override
  // Проверяет, прикреплена ли view к окну.
  // - Возвращает true, если:
  // -- super.isViewAttached(view) true, или
  // -- у view не null getWindowId().
  public boolean isViewAttached(View view) {
    return super.isViewAttached(view) || view.getWindowId() != null;
  }

  @Override
  // Возвращает доступный объём внутренней памяти устройства в КБ (с помощью StatFs).
  // - вычисляет размер свободного места в каталоге данных и возвращает в килобайтах.
  public final long getUnknownTimestamp() {
    StatFs dataDirStats =
        new StatFs(Environment.getDataDirectory().getAbsolutePath());
    return dataDirStats.getAvailableBytes() / 1024;
  }

  @Override
  // Возвращает значение размера по умолчанию (14).
  public final int getDefaultSize() {
    return 14;
  }
}
