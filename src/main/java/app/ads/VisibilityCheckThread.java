/*
 * Background thread that checks, on each cycle, whether this process is in the foreground, the
 * device is not locked and the screen is on. If so, it posts a RunnableTask for the current
 * activity's content view to that view's thread; if not, it pauses. scanViewTree walks a view
 * tree, sends non-empty, non-editable TextView text with visibility and geometry to a
 * TextChunkTracker, and posts a MeasurementRunnable for each eligible WebView. After each cycle it
 * sleeps, then blocks on pauseLock for as long as paused is true.
 */
package app.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import ads.overlay.RunnableTask;
import platform.ApiLevel;
import scan.ScanResult;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@TargetApi(14)
public final class VisibilityCheckThread extends Thread {
   public final LockObject lock;
   /**
    * Guards paused and is the monitor the run loop waits on.
    */
   public final Object pauseLock;
   public boolean running = false;
   public boolean paused = false;
   /**
    * These settings are read once when the thread is constructed, so later flag changes do not
    * reach a running thread.
    */
   public final int foregroundIntervalMs = ((Long)ConfigFlags5.pollIntervalMs.get()).intValue();
   public final int backgroundIntervalMs = ((Long)ConfigFlags5.retryDelayMs.get()).intValue();
   public final int screenOffIntervalMs = ((Long)ConfigFlags5.batchWindowMs.get()).intValue();
   public final int idleIntervalMs = ((Long)ConfigFlags5.maxRetries.get()).intValue();
   public final int textMaxLength = FeatureFlags.instance.store.get(Flags.numberSetting37).intValue();
   public final int viewMinVisible = FeatureFlags.instance.store.get(Flags.numberSetting38).intValue();
   public final int maxDepth = FeatureFlags.instance.store.get(Flags.numberSetting39).intValue();
   /**
    * run multiplies this by 1000, so 10 gives a 10000 ms sleep between cycles.
    */
   public final int sleepSeconds = ((Long)ConfigFlags5.maxBatchSize.get()).intValue();
   public final String excludedClass = FeatureFlags.instance.store.get(Flags.textSetting41);
   public final boolean logEnabled = FeatureFlags.instance.store.get(Flags.flagSetting42).booleanValue();
   public final boolean checkScreenOn = FeatureFlags.instance.store.get(Flags.flagSetting43).booleanValue();
   public final boolean checkKeyguard = FeatureFlags.instance.store.get(Flags.flagSetting44).booleanValue();

   public VisibilityCheckThread() {
      this.lock = new LockObject();
      this.pauseLock = new Object();
      this.setName(StringDecoder.decode(""));
   }

   public final void pause() {
      synchronized(this.pauseLock) {
         // The flag only takes effect after the current cycle's sleep, when run reaches its wait
         // loop.
         this.paused = true;
         String pausedText = String.valueOf(this.paused);
         LogUtils.logDebug((new StringBuilder(42 + String.valueOf(pausedText).length())).append(StringDecoder.decode("")).append(pausedText).toString());
      }
   }

   // Counts visible text views and web views below the given view.
   public final ScanResult scanViewTree(View view, TextChunkTracker captureShell) {
      // A null view counts as nothing, so a null child adds zero to its parent's sums.
      if (view == null) {
         return new ScanResult(0, 0, 2);
      } else {
         boolean visible = view.getGlobalVisibleRect(new Rect());
         // Editable fields are left out, and empty text counts as zero chunks.
         if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence viewText = ((TextView)view).getText();
            if (!TextUtils.isEmpty(viewText)) {
               String text = viewText.toString();
               captureShell.appendWord(text, visible, view.getX(), view.getY(), view.getWidth(), view.getHeight());
               return new ScanResult(1, 0, 2);
            } else {
               return new ScanResult(0, 0, 2);
            }
         } else if (view instanceof WebView && !(view instanceof AdWebView)) {
            WebView webView = (WebView)view;
            if (!ApiLevel.isSupported()) {
               return new ScanResult(0, 0, 2);
            } else {
               synchronized(captureShell.lock) {
                  // The pending count is raised before the post, so it is in place before the
                  // runnable can run on the view's thread.
                  captureShell.state = captureShell.state + 1;
               }

               webView.post(new MeasurementRunnable(this, captureShell, webView, visible));
               return new ScanResult(0, 1, 2);
            }
         } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            int textCount = 0;
            int webViewCount = 0;

            // Children are scanned recursively and their counts summed; a group holding a TextView
            // "Hi", an empty TextView and an eligible WebView gives 1 text chunk and 1 web view.
            for(int i = 0; i < viewGroup.getChildCount(); ++i) {
               ScanResult childResult = this.scanViewTree(viewGroup.getChildAt(i), captureShell);
               textCount += childResult.textChunks;
               webViewCount += childResult.webViews;
            }

            return new ScanResult(textCount, webViewCount, 2);
         } else {
            return new ScanResult(0, 0, 2);
         }
      }
   }

   @Override
   public final void run() {
      while(true) {
         try {
            // Only scan while this process is in the foreground, unlocked and the screen is on
            boolean screenOn = false;
            try {
               Context context = ServiceContainer.INSTANCE.scheduler.getContext();
               if (context != null) {
                  ActivityManager activityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
                  KeyguardManager km = (KeyguardManager)context.getSystemService(StringDecoder.decode(""));
                  if (activityManager != null && km != null) {
                     List<ActivityManager.RunningAppProcessInfo> procs = activityManager.getRunningAppProcesses();
                     if (procs != null) {
                        for(ActivityManager.RunningAppProcessInfo proc : procs) {
                           if (android.os.Process.myPid() == proc.pid) {
                              // 100 is the foreground importance level; the search stops at this
                              // process's own entry whether or not it matches.
                              if (proc.importance == 100 && !km.inKeyguardRestrictedInputMode()) {
                                 PowerManager pm = (PowerManager)context.getSystemService(StringDecoder.decode(""));
                                 if (pm != null) {
                                    screenOn = pm.isScreenOn();
                                 }
                              }
                              break;
                           }
                        }
                     }
                  }
               }
            } catch (Throwable t) {
               // A failure during the check is reported and treated as screen off.
               SdkState reporter = ServiceContainer.INSTANCE.cache;
               String tag = StringDecoder.decode("");
               reporter.reportException(t, tag);
            }

            if (screenOn) {
               Activity activityRef = ServiceContainer.INSTANCE.scheduler.getActivity();
               if (activityRef == null) {
                  LogUtils.logDebug(StringDecoder.decode(""));
                  // Without an activity there is nothing to scan, so the thread pauses until
                  // resumed.
                  this.pause();
               } else {
                  View contentView = null;

                  try {
                     if (activityRef.getWindow() != null && activityRef.getWindow().getDecorView() != null) {
                        View decorView = activityRef.getWindow().getDecorView();
                        contentView = decorView.findViewById(android.R.id.content);
                     }
                  } catch (Exception ex) {
                     SdkState reporter = ServiceContainer.INSTANCE.cache;
                     String tag = StringDecoder.decode("");
                     reporter.reportException(ex, tag);
                     LogUtils.logDebug(StringDecoder.decode(""));
                  }

                  if (contentView != null) {
                     // The scan is posted rather than run here, because views must be used on the
                     // thread that owns them.
                     contentView.post(new RunnableTask(this, contentView));
                  }
               }
            } else {
               LogUtils.logDebug(StringDecoder.decode(""));
               this.pause();
            }

            // The sleep happens even after pause was called in this cycle.
            Thread.sleep((long)(this.sleepSeconds * 1000));
         } catch (InterruptedException interruptedException) {
            // An interrupted sleep is only logged and the loop continues.
            LogUtils.logErrorThrowable(StringDecoder.decode(""), interruptedException);
         } catch (Exception ex) {
            LogUtils.logErrorThrowable(StringDecoder.decode(""), ex);
            SdkState reporter = ServiceContainer.INSTANCE.cache;
            String tag = StringDecoder.decode("");
            reporter.reportException(ex, tag);
         }

         synchronized(this.pauseLock) {
            // The while loop checks paused again after each wakeup, and an interrupt does not end
            // the wait.
            while(this.paused) {
               try {
                  LogUtils.logDebug(StringDecoder.decode(""));
                  this.pauseLock.wait();
               } catch (InterruptedException interruptedException) {
                  // keep waiting until resumed
               }
            }
         }
      }
   }
}
