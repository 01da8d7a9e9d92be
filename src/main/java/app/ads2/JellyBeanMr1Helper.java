package app.ads2;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.util.LogUtils;
import app.playservices.PlayServicesConstants;
import text.Strings;

// Вспомогательный класс, реализующий настройку WebView для Android версий JellyBean (SDK 17)
// и связанные действия: получение и сохранение user agent и преобразование Bitmap в BitmapDrawable
// (с использованием RenderScript для блюра).
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class JellyBeanMr1Helper extends WebSettingsHelper {

  @Override
  // Настраивает WebView для Android Jelly Bean (SDK 17).
  // - выполняет AdTaskCallable через CallableRunner;
  // - устанавливает запреты на доступ к файлам по file:// URL;
  // - разрешает медиа-воспроизведение без взаимодействия пользователя.
  public final boolean configureWebSettings(Context context, WebSettings webSettings) {
    CallableRunner.execute(context, new AdTaskCallable(context, webSettings));
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webSettings.setMediaPlaybackRequiresUserGesture(false);
    return true;
  }

  @Override
  // Возвращает сохранённый user agent или инициализирует его, если он пуст.
  // - использует AdIdHolder для хранения/получения значения;
  // - при пустом значении получает контекст через PlayServicesConstants и загружает user agent через UserAgentLoader;
  // - возвращает строковый user agent.
  public final String getDefaultString(Context context) {
    if (AdIdHolder.instance == null) {
      AdIdHolder.instance = new AdIdHolder();
    }
    AdIdHolder holder = AdIdHolder.instance;
    if (TextUtils.isEmpty(holder.adId)) {
      Context playStoreContext = PlayServicesConstants.getPrimaryPackageContext(context);
      holder.adId = CallableRunner.execute(context, new UserAgentLoader(playStoreContext, context));
    }
    return holder.adId;
  }

  @Override
  // Обновление user agent.
  // - логирует начало;
  // - получает дефолтный user agent из WebSettings и сравнивает с сохранённым в AdIdHolder;
  // - если различается и нет Play Store контекста, — сохраняет дефолтный user agent в SharedPreferences;
  // - обновляет AdIdHolder.adId при необходимости;
  // - логирует завершение.
  public final void initialize(Context context) {
    if (AdIdHolder.instance == null) {
      AdIdHolder.instance = new AdIdHolder();
    }
    AdIdHolder holder = AdIdHolder.instance;
    LogUtils.logVerbose(Strings.get(""));
    String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
    if (!defaultUserAgent.equals(holder.adId)) {
      if (PlayServicesConstants.getPrimaryPackageContext(context) == null) {
        String ua = WebSettings.getDefaultUserAgent(context);
        context.getSharedPreferences(Strings.get(""), 0)
            .edit().putString(Strings.get(""), ua).apply();
      }
      holder.adId = defaultUserAgent;
    }
    LogUtils.logVerbose(Strings.get(""));
  }

  @Override
  // Создаёт BitmapDrawable из переданного Bitmap, при возможности выполняет размытие через RenderScript.
  // - если blur включен и radius в допустимом диапазоне, масштабирует изображение по ширине/высоте,
  //   создаёт копию Bitmap, инициализирует RenderScript и ScriptIntrinsicBlur,
  //   устанавливает радиус и применяет фильтр, копирует результат обратно в Bitmap и возвращает BitmapDrawable;
  // - в случае RuntimeException возвращает BitmapDrawable с оригинальным bitmap;
  // - в противном случае возвращает BitmapDrawable с оригинальным bitmap без блюра.
  public final Drawable createBitmapDrawable(
      Context context, Bitmap bitmap, boolean blurEnabled, float radius) {
    if (blurEnabled && !(radius <= 0.0f) && !(radius > 25.0f)) {
      try {
        // Масштабирование и использование RenderScript для блюра.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        Bitmap out = Bitmap.createBitmap(scaled);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation input = Allocation.createFromBitmap(rs, scaled);
        Allocation output = Allocation.createFromBitmap(rs, out);
        blur.setRadius(radius);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(out);
        return new BitmapDrawable(context.getResources(), out);
      } catch (RuntimeException e) {
        // При падении — возвращаем оригинал.
        return new BitmapDrawable(context.getResources(), bitmap);
      }
    }
    return new BitmapDrawable(context.getResources(), bitmap);
  }

  @Override
  // Читает int-параметр из Settings.Global по строковому ключу (через Strings.get).
  public final int readSystemIntSetting(ContentResolver resolver) {
    return Settings.Global.getInt(resolver, Strings.get(""), 0);
  }

  @Override
  // Читает другой int-параметр из Settings.Global.
  public final int readSecureIntSetting(ContentResolver resolver) {
    return Settings.Global.getInt(resolver, Strings.get(""), 0);
  }

  public JellyBeanMr1Helper() {
    super(null);
  }
}
