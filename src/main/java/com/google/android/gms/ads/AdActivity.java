/*
 * Hosts a full-screen ad whose work is done by an overlay obtained from the ad service in
 * onCreate; every later lifecycle callback is forwarded to that overlay. If no overlay is
 * returned, the activity finishes at once, and each forwarder checks for null so that calls
 * arriving after that do nothing. Service errors are always logged. During restart, start, resume,
 * pause, save and stop they also finish the activity, while destroy, leave-hint, back, result,
 * configuration and content changes only log.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import app.ads.ActivityAction;
import app.ads.AdIdentifiers;
import app.ads.LifecycleCallbacks;
import app.util.LogUtils;
import dynamic.ObjectWrapper;
import text.Strings;

/**
 * The activity that shows a full-screen ad: it gets the SDK's ad overlay for itself
 * ({@link ads.overlay.OverlayActivityController}) and hands it its lifecycle.
 */
public class AdActivity extends Activity {
    public LifecycleCallbacks overlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The flag passed to load comes from a boolean extra of the intent, and it is false when
        // there is no intent or no such extra.
        boolean useClientJar = intent != null && intent.getBooleanExtra(Strings.get(""), false);
        this.overlay = (LifecycleCallbacks) new ActivityAction(AdIdentifiers.instance.pipeline, this).load(this, useClientJar);
        if (this.overlay == null) {
            LogUtils.logCaughtWarning(Strings.get(""), null);
            finish();
            return;
        }
        try {
            // The overlay receives the saved state through onSaveState; on a first creation that
            // bundle is null.
            this.overlay.onSaveState(savedInstanceState);
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            if (overlay != null) overlay.onRestart();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (overlay != null) overlay.onStart();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (overlay != null) overlay.onResume();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Pause is forwarded before super.onPause, while start and resume are forwarded after
        // their super calls, so the overlay pauses before the activity does.
        try {
            if (overlay != null) overlay.onPause();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
            finish();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // The overlay writes into outState before super saves it, so whatever it adds is saved
            // with the activity's state.
            if (overlay != null) overlay.onResult(outState);
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
            finish();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        try {
            // Stopping the activity is forwarded as onStop2, because the overlay's onStop is what
            // contentChanged calls.
            if (overlay != null) overlay.onStop2();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
            finish();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        try {
            if (overlay != null) overlay.onDestroy();
        } catch (RemoteException e) {
            // No finish here, since the activity is already being destroyed.
            LogUtils.logCaughtWarning(Strings.get(""), e);
        }
        super.onDestroy();
    }

    @Override
    protected void onUserLeaveHint() {
        try {
            if (overlay != null) overlay.onFinish();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
        }
        super.onUserLeaveHint();
    }

    @Override
    public void onBackPressed() {
        boolean close = true;
        try {
            // Back closes the activity only when the overlay's isFinishing returns true. With no
            // overlay, or when the call fails, back behaves as usual.
            if (overlay != null) close = overlay.isFinishing();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
        }
        if (close) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (overlay != null) overlay.onActivityResult(requestCode, resultCode, data);
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // The new configuration is wrapped in an ObjectWrapper before it is passed to the
            // service.
            if (overlay != null) overlay.onSessionChanged(new ObjectWrapper<>(newConfig));
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant ends in contentChanged, so the overlay is told about each
        // new content view.
        contentChanged();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentChanged();
    }

    public final void contentChanged() {
        try {
            // A change of content view is forwarded to the overlay as onStop.
            if (overlay != null) overlay.onStop();
        } catch (RemoteException e) {
            LogUtils.logCaughtWarning(Strings.get(""), e);
        }
    }
}
