/*
 * Watches touch events for a two-finger press held still and, after a flag-configured delay, runs
 * longPressRunnable on the main handler. It also builds two dialogs that need an Activity-capable
 * context: an options list whose items depend on token, data acceptance and the debug flag, and a
 * single-choice list preselected from the collector's signal mode. addChoice positions link each
 * visible item to its action in the click listeners. toString joins four text fields.
 */
package app.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ads.signals.ServiceContainer;
import app.ads.AdSignalCollector;
import app.ads.FeatureFlags;
import app.ads.Flags;
import app.strings.Strings;
import app.text.LastAppender;
import app.text.TextAppender;
import app.util.LogUtils;

public final class TouchGestureDialog {
    public final AdSignalCollector adSettings;
    public final Context context;
    public Handler handler;
    public String firstText;
    public String secondText;
    public String middleText;
    public String lastText;
    public Runnable longPressRunnable;
    public PointF startPoint;
    public PointF endPoint;
    public int touchState;
    /**
     * Platform touch slop for this display, in pixels. Each finger must stay strictly within it of
     * its start point.
     */
    public int touchSlop;

    public TouchGestureDialog(Context context) {
        this.touchState = 0;
        this.longPressRunnable = new ActionRunnable(this, 0);
        this.context = context;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
        // init() runs before mainHandler is read, so the handler used for postDelayed and
        // removeCallbacks comes from initialized storage.
        serviceContainer.storage.init();
        this.handler = serviceContainer.storage.mainHandler;
        this.adSettings = serviceContainer.taskRunner.adListener;
    }

    /**
     * Adds the choice only when enabled and returns its index, or -1 when skipped. For example,
     * adding an enabled item to a three-item list returns 3. A -1 never equals a real list
     * position.
     */
    public static final int addChoice(List<String> list, String choice, boolean enabled) {
        if (!enabled) {
            return -1;
        }
        list.add(choice);
        return list.size() - 1;
    }

    // Tracks a two-finger press: 0 = first pointer down, 5 = second pointer down, -1 = cancelled.
    public final void onTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        int historySize = motionEvent.getHistorySize();
        int pointerCount = motionEvent.getPointerCount();
        // Action 0 is ACTION_DOWN. It restarts tracking from any state, including -1, and records
        // the first finger's start.
        if (actionMasked == 0) {
            this.touchState = 0;
            this.startPoint = new PointF(motionEvent.getX(0), motionEvent.getY(0));
        } else if (this.touchState == -1) {
        } else {
            if (this.touchState == 0) {
                // ACTION_POINTER_DOWN (5) records the second finger's start and schedules the
                // delayed runnable. Any other action in state 0 is ignored.
                if (actionMasked == 5) {
                    this.touchState = 5;
                    this.endPoint = new PointF(motionEvent.getX(1), motionEvent.getY(1));
                    this.handler.postDelayed(this.longPressRunnable, FeatureFlags.instance.store.get(Flags.gestureDialogDelayMs).longValue());
                }
            } else if (this.touchState == 5) {
                // With exactly two pointers, only ACTION_MOVE (2) is checked, and other actions
                // leave the timer running. Any other pointer count falls through to cancel.
                if (pointerCount == 2) {
                    if (actionMasked != 2) {
                        return;
                    }
                    boolean moved = false;
                    // Every batched historical sample is tested, not just the current one, so a
                    // finger that moved out and came back within one event still cancels.
                    for (int i = 0; i < historySize; i++) {
                        moved |= !isTouchWithinSlop(motionEvent.getHistoricalX(0, i), motionEvent.getHistoricalY(0, i), motionEvent.getHistoricalX(1, i), motionEvent.getHistoricalY(1, i));
                    }
                    if (isTouchWithinSlop(motionEvent.getX(), motionEvent.getY(), motionEvent.getX(1), motionEvent.getY(1)) && !moved) {
                        return;
                    }
                }
                // Moves to the abandoned state and removes the pending runnable so the delayed
                // action cannot fire.
                this.touchState = -1;
                this.handler.removeCallbacks(this.longPressRunnable);
            }
        }
    }

    /**
     * Chooses between two texts each for the token item (by whether a token is set) and the data
     * item (by whether data is accepted). Two debug items are added only when debugSignalsEnabled
     * is on. For example, with the flag off the list has three items at indexes 0, 1 and 2, and
     * both debug indexes are -1. BadTokenException is caught and logged instead of propagating.
     */
    public final void showOptionsDialog() {
        try {
            if (this.context instanceof Activity) {
                ServiceContainer serviceContainer = ServiceContainer.INSTANCE;
                AdsManager adsManager = serviceContainer.taskRunner;
                String token;
                // The token is read under the manager's lock, matching its @GuardedBy rule.
                synchronized (adsManager.lock) {
                    token = adsManager.token;
                }
                boolean isEmpty = TextUtils.isEmpty(token);
                String tokenOption = Strings.decode("");
                String noTokenOption = Strings.decode("");
                if (true == isEmpty) {
                    tokenOption = noTokenOption;
                }
                boolean isDataAccepted = serviceContainer.taskRunner.isDataAccepted();
                String dataOption = Strings.decode("");
                String noDataOption = Strings.decode("");
                if (true != isDataAccepted) {
                    dataOption = noDataOption;
                }
                ArrayList arrayList = new ArrayList();
                int firstChoice = addChoice(arrayList, Strings.decode(""), true);
                int tokenChoice = addChoice(arrayList, tokenOption, true);
                int dataChoice = addChoice(arrayList, dataOption, true);
                boolean booleanValue = FeatureFlags.instance.store.get(Flags.debugSignalsEnabled).booleanValue();
                int debugChoice = addChoice(arrayList, Strings.decode(""), booleanValue);
                int extraDebugChoice = addChoice(arrayList, Strings.decode(""), booleanValue);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.context, ServiceContainer.INSTANCE.networkMonitor.getDefaultInt());
                builder.setTitle(Strings.decode("")).setItems((CharSequence[]) arrayList.toArray(new String[0]), new SettingsDialogClickListener(this, firstChoice, tokenChoice, dataChoice, debugChoice, extraDebugChoice));
                builder.create().show();
            } else {
                LogUtils.logInfo(Strings.decode(""));
            }
        } catch (WindowManager.BadTokenException e) {
            LogUtils.logVerboseThrowable("", e);
        }
    }

    /**
     * Each coordinate is compared separately with a strict bound, so the allowed area is a square,
     * not a circle. For example, with slop 8 and start x 100, an x of 107.9 passes but 108 fails.
     * Callers must have set both startPoint and endPoint; onTouchEvent only calls this in state 5,
     * after both are set.
     */
    public final boolean isTouchWithinSlop(float x1, float y1, float x2, float y2) {
        return Math.abs(this.startPoint.x - x1) < this.touchSlop && Math.abs(this.startPoint.y - y1) < this.touchSlop && Math.abs(this.endPoint.x - x2) < this.touchSlop && Math.abs(this.endPoint.y - y2) < this.touchSlop;
    }

    public final void showChoiceDialog(Context context) {
        int i;
        ArrayList arrayList = new ArrayList();
        int firstChoice = addChoice(arrayList, Strings.decode(""), true);
        int secondChoice = addChoice(arrayList, Strings.decode(""), true);
        int thirdChoice = addChoice(arrayList, Strings.decode(""), true);
        // The current signal mode's ordinal picks the preselected item: 1 maps to the second
        // entry, 2 to the third, and anything else to the first.
        switch (this.adSettings.signalMode.ordinal()) {
            case 1:
                i = secondChoice;
                break;
            case 2:
                i = thirdChoice;
                break;
            default:
                i = firstChoice;
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, ServiceContainer.INSTANCE.networkMonitor.getDefaultInt());
        // One AtomicInteger, starting at the preselected index, is passed to both the item
        // listener and the positive-button listener. The positive listener also receives the three
        // indexes.
        AtomicInteger atomicInteger = new AtomicInteger(i);
        builder.setTitle(Strings.decode(""));
        builder.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[0]), i, new ChoiceClickListener(atomicInteger));
        builder.setNegativeButton(Strings.decode(""), new CallbackClickListener(this));
        builder.setPositiveButton(Strings.decode(""), new DialogChoiceListener(this, atomicInteger, firstChoice, secondChoice, thirdChoice));
        builder.setOnCancelListener(new DialogCancelListener(this));
        builder.create().show();
    }

    /**
     * The builder capacity of 100 is only an initial size and grows if the fields are longer.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(100);
        sb.append(Strings.decode(""));
        TextAppender.append(sb, this.firstText, "");
        TextAppender.append(sb, this.secondText, "");
        TextAppender.append(sb, this.middleText, "");
        return LastAppender.appendAndBuild(sb, this.lastText, "");
    }
}
