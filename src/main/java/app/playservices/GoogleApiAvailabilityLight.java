/*
 * Checks whether the primary services package on the device can be used by this app, and returns
 * an int status code. isAvailable first verifies, once per process under SharedState.sLock, that
 * this app's manifest metadata carries the expected client version. It then uses cached device
 * feature flags to decide whether a secondary package must be checked too. Next it checks the
 * signatures, version and enabled state of the packages. A last step may replace code 1 with 18
 * when an install session or a leftover record of the primary package is found.
 */
package app.playservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import com.cimoc.selvofen.R;
import com.google.android.gms.common.GooglePlayServicesIncorrectManifestValueException;
import com.google.android.gms.common.GooglePlayServicesMissingManifestValueException;
import com.google.android.gms.common.internal.Preconditions;

import app.account.service.SharedState;
import app.instant.PackageHelper;
import platform.DeviceFeatures;
import platform.SdkVersions;
import strings.Strings;

import java.util.List;

/**
 * GooglePlay Service 的检查包名类
 */
public class GoogleApiAvailabilityLight {

    static {
        // 解码结果不使用
        Strings.get("");
        Strings.get("");
        Strings.get("");
        Strings.get("");
    }

    /**
     * Same value as PlayServicesConstants.CLIENT_VERSION_CODE, which isAvailable compares against
     * the manifest value directly.
     */
    public static final int clientVersionCode = PlayServicesConstants.CLIENT_VERSION_CODE;

    /**
     * Shared instance. The class holds no instance state, so every instance behaves the same.
     */
    public static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    // 获取该包的版本号，未安装时返回 0
    public int getInstalledVersion(@RecentlyNonNull Context context) {
        PackageInfo packageInfo = null;
        // Stays 0 when the package is not found, since the exception is only logged.
        int versionCode = 0;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(PlayServicesConstants.PRIMARY_PACKAGE, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(Strings.get(""),
                    Strings.get(""));
        }
        return versionCode;
    }

    public int isAvailable(@RecentlyNonNull Context context, int minVersion) {
        try {
            // Only probes that the library resources are bundled; a failure is logged and the
            // check goes on.
            context.getResources().getString(R.string.common_google_play_services_unknown_issue);
        } catch (Throwable e) {
            Log.e(Strings.get(""),
                    Strings.get(""));
        }
        // The manifest check is skipped when this app is the primary package itself, and when
        // sSkipCheck is set.
        if (!PlayServicesConstants.PRIMARY_PACKAGE.equals(context.getPackageName())
                && !PlayServicesConstants.sSkipCheck.get()) {
            synchronized (SharedState.sLock) {
                // The metadata is read only on the first call in the process; later calls reuse
                // SharedState.refCount.
                if (!SharedState.isInitialized) {
                    SharedState.isInitialized = true;
                    String packageName = context.getPackageName();
                    PackageHelper packageHelper = PackageHelper.get(context);
                    try {
                        // 直接获取 ApplicationInfo 的元数据 Bundle 类
                        Bundle metaData = packageHelper.getApplicationInfo(packageName, 128).metaData;
                        if (metaData != null) {
                            metaData.getString(Strings.get(""));
                            SharedState.refCount = metaData.getInt(Strings.get(""));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.wtf(Strings.get(""),
                                Strings.get(""), e);
                    }
                }
            }
            // Bundle.getInt yields 0 for an absent key, so 0 means the value is missing. Any other
            // value that differs from CLIENT_VERSION_CODE, such as 12450000, throws the
            // incorrect-value exception carrying that value.
            if (SharedState.refCount == 0) {
                throw new GooglePlayServicesMissingManifestValueException();
            } else if (SharedState.refCount != PlayServicesConstants.CLIENT_VERSION_CODE) {
                throw new GooglePlayServicesIncorrectManifestValueException(SharedState.refCount);
            }
        }
        boolean featureMatched = false;
        PackageManager packageManager = context.getPackageManager();
        // Feature lookups are cached in static DeviceFeatures fields after the first call. Below
        // API 20 the primary feature counts as absent without asking the PackageManager.
        if (DeviceFeatures.sHasPrimaryFeature == null) {
            DeviceFeatures.sHasPrimaryFeature = (Build.VERSION.SDK_INT >= 20)
                    && packageManager.hasSystemFeature(Strings.get(""));
        }
        // On API 24 and up, the primary feature counts only if the device is eligible and is not a
        // compat device.
        if (DeviceFeatures.sHasPrimaryFeature && ((Build.VERSION.SDK_INT < 24)
                || (DeviceFeatures.isEligible(context) && !SdkVersions.isCompatDevice()))) {
            featureMatched = true;
        }
        boolean checkSecondary = false;
        if (!featureMatched) {
            // 获取并初始化属性 hasSystemFeature
            if (DeviceFeatures.sHasSecondaryFeature == null) {
                DeviceFeatures.sHasSecondaryFeature = context.getPackageManager().hasSystemFeature(Strings.get(""))
                        || context.getPackageManager().hasSystemFeature(Strings.get(""));
            }
            // The secondary package is checked only when the primary feature path did not match
            // and neither secondary feature exists.
            checkSecondary = !DeviceFeatures.sHasSecondaryFeature;
        }
        // A negative minVersion throws IllegalArgumentException before any package lookup.
        Preconditions.checkArgument(minVersion >= 0);
        // 获取应用包名
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        int gpsInitBecauseMissingApp;
        PackageInfo secondaryPackageInfo = null;
        boolean secondaryMissing = false;
        if (checkSecondary) {
            try {
                // These flags request signatures and also return packages that are uninstalled but
                // still recorded.
                secondaryPackageInfo = pm.getPackageInfo(PlayServicesConstants.SECONDARY_PACKAGE,
                        PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(Strings.get(""),
                        String.valueOf(packageName)
                                .concat(Strings.get("")));
                secondaryMissing = true;
            }
        }
        if (secondaryMissing) {
            // Code 9 covers several cases: a missing secondary package, an unapproved signature on
            // either package, and mismatched first signatures.
            gpsInitBecauseMissingApp = 9;
        } else {
            PackageInfo primaryPackageInfo = null;
            boolean primaryMissing = false;
            try {
                primaryPackageInfo = pm.getPackageInfo(PlayServicesConstants.PRIMARY_PACKAGE, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w(Strings.get(""),
                        String.valueOf(packageName)
                                .concat(Strings.get("")));
                primaryMissing = true;
            }
            if (!primaryMissing) {
                // getInstance is called ahead of the static isSignedByAllowed checks, and its
                // return value is not kept.
                PackageSignatureVerifier.getInstance(context);
                if (!PackageSignatureVerifier.isSignedByAllowed(primaryPackageInfo, true)) {
                    Log.w(Strings.get(""),
                            String.valueOf(packageName)
                                    .concat(Strings.get("")));
                    gpsInitBecauseMissingApp = 9;
                } else {
                    boolean secondaryInvalid = false;
                    if (checkSecondary) {
                        Preconditions.checkNotNull(secondaryPackageInfo);
                        if (!PackageSignatureVerifier.isSignedByAllowed(secondaryPackageInfo, true)) {
                            Log.w(Strings.get(""),
                                    String.valueOf(packageName)
                                            .concat(Strings.get("")));
                            secondaryInvalid = true;
                        }
                    }
                    if (secondaryInvalid) {
                        gpsInitBecauseMissingApp = 9;
                    } else if (!checkSecondary || secondaryPackageInfo == null
                            || secondaryPackageInfo.signatures[0].equals(primaryPackageInfo.signatures[0])) {
                        // 版本号按千位比较，-1 保持为 -1
                        int installedVersion = primaryPackageInfo.versionCode == -1
                                ? -1
                                : primaryPackageInfo.versionCode / 1000;
                        // Only the thousands part is compared. Installed 12451000 and minVersion
                        // 12451999 both give 12451 and pass, while installed 12450999 gives 12450
                        // and fails with code 2. The explicit -1 check matters because -1 / 1000
                        // is 0 in Java.
                        int requiredVersion = minVersion == -1
                                ? -1
                                : minVersion / 1000;
                        if (installedVersion < requiredVersion) {
                            // The capacity is only a size hint; the builder grows if the texts
                            // turn out longer.
                            StringBuilder stringBuilder = new StringBuilder(82 + String.valueOf(packageName).length());
                            stringBuilder.append(Strings.get(""))
                                    .append(packageName)
                                    .append(Strings.get(""))
                                    .append(minVersion)
                                    .append(Strings.get(""))
                                    .append(primaryPackageInfo.versionCode);
                            String str = stringBuilder.toString();
                            Log.w(Strings.get(""), str);
                            gpsInitBecauseMissingApp = 2;
                        } else {
                            ApplicationInfo applicationInfo = primaryPackageInfo.applicationInfo;
                            boolean applicationMissing = false;
                            // When the package info carries no ApplicationInfo, it is fetched
                            // separately.
                            if (applicationInfo == null) {
                                try {
                                    applicationInfo = pm.getApplicationInfo(PlayServicesConstants.PRIMARY_PACKAGE, 0);
                                } catch (PackageManager.NameNotFoundException e) {
                                    Log.wtf(Strings.get(""),
                                            String.valueOf(packageName)
                                                    .concat(Strings.get("")),
                                            e);
                                    applicationMissing = true;
                                }
                            }
                            // The result is code 1 if the application record cannot be found, 3 if
                            // the app is disabled, and 0 otherwise.
                            if (applicationMissing) {
                                gpsInitBecauseMissingApp = 1;
                            } else if (!applicationInfo.enabled) {
                                gpsInitBecauseMissingApp = 3;
                            } else {
                                gpsInitBecauseMissingApp = 0;
                            }
                        }
                    } else {
                        // Reached when the secondary package's first signature differs from the
                        // primary package's.
                        Log.w(Strings.get(""),
                                String.valueOf(packageName)
                                        .concat(Strings.get("")));
                        gpsInitBecauseMissingApp = 9;
                    }
                }
            } else {
                // The primary package is not installed.
                gpsInitBecauseMissingApp = 1;
            }
        }
        boolean restrictedProfile = true;
        // The steps above assign only 0, 1, 2, 3 or 9, so this branch is entered on every path and
        // the flag is reset to false.
        if (gpsInitBecauseMissingApp != 18) {
            restrictedProfile = false;
            // Only code 1 is reconsidered; every other code is returned unchanged.
            if (gpsInitBecauseMissingApp == 1) {
                boolean match = PlayServicesConstants.PRIMARY_PACKAGE.equals(PlayServicesConstants.PRIMARY_PACKAGE);
                boolean sessionFound = false;
                boolean sessionsFailed = false;
                if (SdkVersions.hasPackageSessions()) {
                    List<PackageInstaller.SessionInfo> sessionInfos = null;
                    try {
                        // Any exception while listing install sessions is caught and leaves the
                        // result at 1.
                        sessionInfos = context.getPackageManager().getPackageInstaller().getAllSessions();
                    } catch (Exception e) {
                        sessionsFailed = true;
                    }
                    if (!sessionsFailed) {
                        // 该包是否正在安装
                        for (PackageInstaller.SessionInfo sessionInfo : sessionInfos) {
                            // A single session for the primary package is enough to return 18.
                            if (PlayServicesConstants.PRIMARY_PACKAGE.equals(
                                    sessionInfo.getAppPackageName())) {
                                sessionFound = true;
                                break;
                            }
                        }
                    }
                }
                if (sessionFound) {
                    restrictedProfile = true;
                } else if (!sessionsFailed) {
                    PackageManager appManager = context.getPackageManager();
                    // A recorded but uninstalled primary package with its enabled flag set returns
                    // 18. A disabled record keeps code 1.
                    try {
                        // 获取该包的 ApplicationInfo，包括已卸载的
                        ApplicationInfo appInfo = appManager.getApplicationInfo(PlayServicesConstants.PRIMARY_PACKAGE, PackageManager.GET_UNINSTALLED_PACKAGES);
                        if (match) {
                            restrictedProfile = appInfo.enabled;
                        } else if (appInfo.enabled) {
                            boolean restricted;
                            if (SdkVersions.hasUserRestrictions()) {
                                Object userManager = context.getSystemService(Strings.get(""));
                                Preconditions.checkNotNull(userManager);
                                Bundle restrictions = ((UserManager) userManager).getApplicationRestrictions(context.getPackageName());
                                restricted = restrictions != null && Strings.get("").equals(restrictions.getString(Strings.get("")));
                            } else {
                                restricted = false;
                            }
                            restrictedProfile = !restricted;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // No record at all keeps code 1.
                        restrictedProfile = false;
                    }
                }
            }
        }
        // A set flag overrides the computed code with 18; otherwise the code from the checks is
        // returned.
        return restrictedProfile ? 18 : gpsInitBecauseMissingApp;
    }
}
