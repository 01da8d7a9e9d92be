/*
 * Drives an offline opt-in flow for ads and records each step as an analytics event.
 * showOptInDialog asks the user inside an activity, and sendEvent posts a notification whose tap
 * and dismiss fire one-shot intents aimed at AdService. handleIntent accepts two action values:
 * for one it tries to launch the target URI and, when online, flushes stored events for the ad
 * unit on the database worker; for the other, stored events for that ad unit are deleted. Every
 * report goes through reportOptInWithExtras, which builds the payload in one of two formats chosen
 * by a feature flag and queues it as an AnalyticsEvent through the shared database helper.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;

import com.cimoc.selvofen.R;
import com.google.android.gms.ads.AdService;

import java.util.HashMap;
import java.util.Map;

import app.ads2.ClientUtil;
import app.ads2.ResultCallback;
import app.ads2.WebSettingsHelper;
import app.ads2.WorkItemRunnable;
import dynamic.IObjectWrapper;
import dynamic.ObjectWrapper;
import notification.Notifications;
import ads.overlay.OverlayActivityController;
import platform.ApiLevels;
import requests.RequestBuilder;
import ads.signals.ServiceContainer;
import app.ads.StringDecoder;
import app.util.LogUtils;

public final class OfflineOptInHandler extends ResultStub {

    /**
     * Used for connectivity checks, starting the launch intent and the post-notification report;
     * sendEvent draws the notification with the context it is passed instead.
     */
    public final Context context;

    /**
     * Owns the writable database and the worker executor; every analytics event is written through
     * its executeOnDatabase.
     */
    public final DispatchTask dbHelper;

    /**
     * Supplies RequestBuilder instances for the reporting path taken when the feature flag is off.
     */
    public final ParamsBuilder3 configStore;

    /**
     * Serializes EventBuilder payloads when the feature flag selects the event path.
     */
    public final EventBus reporter;

    /**
     * Handed to ExecutorTask on disconnect and to WorkItemRunnable when stored events are sent.
     */
    public final ComicContext executor;

    public OfflineOptInHandler(
            Context context,
            DispatchTask dbHelper,
            ComicContext executor,
            ParamsBuilder3 configStore,
            EventBus reporter) {
        this.context = context;
        this.dbHelper = dbHelper;
        this.configStore = configStore;
        this.executor = executor;
        this.reporter = reporter;
    }

    public static void showOptInDialog(
            Activity activity,
            OverlayActivityController overlayActivityController,
            ResultCallback offlineOptInHandler,
            DispatchTask dbHelper,
            ParamsBuilder3 configStore,
            EventBus reporter,
            String key,
            String adUnitId) {
        ClientUtil deviceInfo =
                ServiceContainer.INSTANCE.deviceInfo;

        WebSettingsHelper networkMonitor = ServiceContainer.INSTANCE.networkMonitor;

        // Build the opt in dialog.
        final AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(
                        activity,
                        networkMonitor.getDefaultInt());
        final Resources resources =
                ServiceContainer.INSTANCE.cache
                        .getResources();

        // Each label falls back to a decoded string when the shared cache has no Resources, so the
        // dialog can still be shown.
        dialogBuilder
                .setTitle(
                        resources == null
                                ? StringDecoder.decode("")
                                : resources.getString(R.string.offline_opt_in_title))
                .setMessage(
                        resources == null
                                ? StringDecoder.decode("")
                                : resources.getString(R.string.offline_opt_in_message))
                .setPositiveButton(
                        resources == null
                                ? StringDecoder.decode("")
                                : resources.getString(R.string.offline_opt_in_confirm),
                        new OptInConfirmListener(
                                configStore,
                                activity,
                                reporter,
                                dbHelper,
                                key,
                                offlineOptInHandler,
                                adUnitId,
                                resources,
                                overlayActivityController))
                .setNegativeButton(
                        resources == null
                                ? StringDecoder.decode("")
                                : resources.getString(R.string.offline_opt_in_decline),
                        new OptInDeclineListener(dbHelper, key, configStore, activity, reporter, overlayActivityController))
                .setOnCancelListener(
                        new OptInCancelListener(dbHelper, key, configStore, activity, reporter, overlayActivityController));
        // The dialog belongs to the given activity's window, so that activity must still be
        // running when this is called.
        dialogBuilder.create().show();
    }

    public static void reportOptInWithoutExtras(
            Context context,
            ParamsBuilder3 configStore,
            EventBus reporter,
            DispatchTask dbHelper,
            String adUnitId,
            String action) {
        // Passes an empty mutable map, so only the base parameters are reported.
        OfflineOptInHandler.reportOptInWithExtras(
                context,
                configStore,
                reporter,
                dbHelper,
                adUnitId,
                action,
                new HashMap<>());
    }

    public static void reportOptInWithExtras(
            Context context,
            ParamsBuilder3 configStore,
            EventBus reporter,
            DispatchTask dbHelper,
            String adUnitId,
            String interaction,
            Map<String, String> extras) {
        String eventData;
        // Both formats carry the ad unit id, a connectivity state and the current time, followed
        // by the extras; on the flag path the interaction names the event, otherwise it is stored
        // as one more parameter.
        if (FeatureFlags.instance.store.get(
                Flags.flagSetting254).booleanValue()) {
            EventBuilder eventBuilder =
                    EventBuilder.create(interaction);
            eventBuilder.params.put(StringDecoder.decode(""), adUnitId);

            ClientUtil deviceInfo =
                    ServiceContainer.INSTANCE.deviceInfo;
            // Connectivity is read when the report is built, so the event records whether the
            // device was online at that moment.
            String state =
                    !ClientUtil.isNetworkConnected(context)
                            ? StringDecoder.decode("")
                            : StringDecoder.decode("");
            eventBuilder.params.put(StringDecoder.decode(""), state);
            eventBuilder.params.put(
                    StringDecoder.decode(""),
                    String.valueOf(ServiceContainer.INSTANCE.idProvider.currentTimeMillis()));
            for (Map.Entry<String, String> param : extras.entrySet()) {
                eventBuilder.params.put(param.getKey(), param.getValue());
            }
            eventData =
                    reporter.serialize(eventBuilder);
        } else {
            final RequestBuilder requestBuilder =
                    configStore.newBuilder();

            ((Map) requestBuilder.params).put(StringDecoder.decode(""), adUnitId);
            ((Map) requestBuilder.params).put(StringDecoder.decode(""), interaction);

            ClientUtil deviceInfo =
                    ServiceContainer.INSTANCE.deviceInfo;
            String state =
                    !ClientUtil.isNetworkConnected(context)
                            ? StringDecoder.decode("")
                            : StringDecoder.decode("");
            ((Map) requestBuilder.params).put(StringDecoder.decode(""), state);
            ((Map) requestBuilder.params).put(
                    StringDecoder.decode(""),
                    String.valueOf(ServiceContainer.INSTANCE.idProvider.currentTimeMillis()));
            // Append any passed in key-value pairs.
            for (final Map.Entry<String, String> entry : extras.entrySet()) {
                requestBuilder.put(entry.getKey(), entry.getValue());
            }
            // The cast requires builders from configStore.newBuilder to carry a ParamsBuilder3
            // source, whose serializer encodes the parameter map.
            RequestSerializer serializer = ((ParamsBuilder3) requestBuilder.source).serializer;
            Map params = (Map) requestBuilder.params;
            eventData =
                    serializer.encoder.encode(params);
        }
        // The event keeps the time, the ad unit id, the serialized payload and the fixed value 2,
        // and it is written through executeOnDatabase rather than on the calling thread.
        AnalyticsEvent event =
                new AnalyticsEvent(
                        ServiceContainer.INSTANCE.idProvider.currentTimeMillis(),
                        adUnitId,
                        eventData,
                        2);
        dbHelper.executeOnDatabase(new androidx.appcompat.widget.z_2(dbHelper, event));
    }

    @Override
    public final void onDisconnect() {
        // On disconnect, an ExecutorTask holding the shared executor is queued through the
        // database helper.
        dbHelper.executeOnDatabase(new ExecutorTask(executor));
    }

    @Override
    public final void handleIntent(Intent intent) {
        // Extract the parameters from the notification.
        final String intentAction =
                intent.getStringExtra(StringDecoder.decode(""));

        // Only two action values go on; any other action returns without reporting or touching
        // stored events.
        if (!intentAction.equals(StringDecoder.decode(""))
                && !intentAction.equals(StringDecoder.decode(""))) {
            // Any other action is ignored.
            return;
        }

        final String adUnitId = intent.getStringExtra(StringDecoder.decode(""));
        final String uri = intent.getStringExtra(StringDecoder.decode(""));

        ClientUtil deviceInfo = ServiceContainer.INSTANCE.deviceInfo;

        // Connectivity is read once here and later decides, together with the action, whether
        // stored events are sent or deleted.
        boolean isNetworkConnected = ClientUtil.isNetworkConnected(context);
        // Build the AnalyticsEvent reporting parameters.
        final HashMap<String, String> reportingParams =
                new HashMap<String, String>();

        boolean shouldSend = false;
        // This action records the SDK level, whether the URI starts with a decoded prefix and
        // whether the launch worked.
        if (intentAction.equals(StringDecoder.decode(""))) {
            reportingParams.put(
                    StringDecoder.decode(""), StringDecoder.decode(""));

            // Pending events are only sent when a network is available.
            if (isNetworkConnected) {
                shouldSend = true;
            }
            reportingParams.put(
                    StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportingParams.put(
                    StringDecoder.decode(""),
                    String.valueOf(uri.startsWith(StringDecoder.decode(""))));

            // Launch the package named by the URI, or fall back to opening the URI itself.
            try {
                PackageManager packageManager = context.getPackageManager();
                // The URI is tried first as a package name; getLaunchIntentForPackage returns null
                // when nothing launchable matches, so the fallback opens the URI with a decoded
                // action.
                Intent playIntent = packageManager.getLaunchIntentForPackage(uri);
                if (playIntent == null) {
                    playIntent = new Intent(StringDecoder.decode(""));
                    playIntent.setData(Uri.parse(uri));
                }
                // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                playIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(playIntent);
                reportingParams.put(
                        StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (ActivityNotFoundException e) {
                reportingParams.put(
                        StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            // The other action records one outcome entry and leaves shouldSend false, so stored
            // events for this ad unit are deleted below.
            reportingParams.put(
                    StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Send the user action based on their response.
        reportOptInWithExtras(
                context,
                configStore,
                reporter,
                dbHelper,
                adUnitId,
                StringDecoder.decode(""),
                reportingParams);

        final SQLiteDatabase databaseClient;
        // If the writable database cannot be opened, the error is logged and the method returns
        // without sending or deleting, leaving stored events in place.
        try {
            databaseClient = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            LogUtils.logError(
                    StringDecoder.decode("")
                            + e);
            return;
        }

        // Execute the processing of the AnalyticsEvent DB entries on a background worker thread.
        if (shouldSend) {
            // shouldSend holds only for the first action with a network available;
            // WorkItemRunnable then runs on the helper's worker with the database, ad unit id and
            // executor.
            dbHelper.worker.execute(
                    new WorkItemRunnable(databaseClient, adUnitId, executor));
        } else {
            // Delete the events from the database.
            TaskStore.deleteByKey(databaseClient, adUnitId);
        }
    }

    @Override
    public final void sendEvent(IObjectWrapper context, String adUnitId, String notificationId) {
        final Context appContext = (Context) ObjectWrapper.unwrap(context);
        ClientUtil deviceDataUtils =
                ServiceContainer.INSTANCE.deviceInfo;
        // Notification channels exist only from API 26, so older versions skip creating one.
        if (ApiLevels.isAtLeastO()) {
            final NotificationChannel installedChannel =
                    new NotificationChannel(
                            StringDecoder.decode(""), StringDecoder.decode(""),
                            NotificationManager.IMPORTANCE_LOW);
            installedChannel.setShowBadge(false);
            appContext
                    .getSystemService(NotificationManager.class)
                    .createNotificationChannel(installedChannel);
        }

        // Build the "OK" intent.
        final Intent okIntent = new Intent();
        okIntent.setClass(appContext, AdService.class);
        okIntent.setAction(StringDecoder.decode(""));
        okIntent.putExtra(
                StringDecoder.decode(""), StringDecoder.decode(""));
        okIntent.putExtra(StringDecoder.decode(""), notificationId);
        // Only the OK intent carries the ad unit id; both carry the notification id.
        okIntent.putExtra(StringDecoder.decode(""), adUnitId);

        // FLAG_ONE_SHOT lets each pending intent be sent once; the rest of the flags come from
        // PendingIntents.baseFlags.
        final int flags = PendingIntents.baseFlags | PendingIntent.FLAG_ONE_SHOT;

        // Build the "OK" intent to launch.
        final PendingIntent okLaunchIntent =
                PendingIntents.get(
                        appContext,
                        0 /*requestCode*/,
                        okIntent,
                        flags);

        // Build the "Cancel" intent.
        final Intent cancelIntent = new Intent();
        cancelIntent.setClass(appContext, AdService.class);
        cancelIntent.setAction(StringDecoder.decode(""));
        cancelIntent.putExtra(
                StringDecoder.decode(""), StringDecoder.decode(""));
        cancelIntent.putExtra(StringDecoder.decode(""), notificationId);

        // Build the "Cancel" intent to launch.
        final PendingIntent cancelLaunchIntent =
                PendingIntents.get(
                        appContext,
                        0 /*requestCode*/,
                        cancelIntent,
                        flags);

        final Resources resources =
                ServiceContainer.INSTANCE.cache
                        .getResources();

        // Build the notification for the user.
        final Notifications.Builder installationNotificationBuilder =
                new Notifications.Builder(appContext, StringDecoder.decode(""));

        installationNotificationBuilder.setTitle(
                resources == null
                        ? StringDecoder.decode("")
                        : resources.getString(R.string.offline_notification_title));
        installationNotificationBuilder.setText(
                resources == null
                        ? StringDecoder.decode("")
                        : resources.getString(R.string.offline_notification_text));
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        installationNotificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        // Dismissing the notification fires the cancel intent, tapping it fires the OK intent.
        installationNotificationBuilder.notification.deleteIntent = cancelLaunchIntent;
        installationNotificationBuilder.contentIntent = okLaunchIntent;

        // Use the app icon for the notification.
        installationNotificationBuilder.notification.icon = appContext.getApplicationInfo().icon;

        // Issue the notification.
        ((NotificationManager)
                appContext.getSystemService(StringDecoder.decode("")))
                .notify(notificationId, 54321, installationNotificationBuilder.build());

        final HashMap<String, String> extras = new HashMap<>();
        // This report uses the handler's own context, passes notificationId in the ad unit id
        // position and has no extras.
        OfflineOptInHandler.reportOptInWithExtras(
                this.context,
                configStore,
                reporter,
                dbHelper,
                notificationId,
                StringDecoder.decode(""),
                extras);
    }
}
