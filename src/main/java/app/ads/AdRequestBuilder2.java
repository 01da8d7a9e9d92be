/*
 * Converts a RequestInfo into an AdRequestParcel in one pass. It turns the birthday into epoch
 * milliseconds and copies the test device ids into a list. It sets test-device status from a hash
 * of the Android id, and finds the calling class from the current stack. Rating and list fields
 * are clamped or copied, and the request configuration is read from the AdManager2 singleton.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import ads.StringList;
import strings.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Builds an {@link AdRequestParcel} from the given request info.
 */
public final class AdRequestBuilder2 {
  public static final AdRequestBuilder2 INSTANCE = new AdRequestBuilder2();

  public final AdRequestParcel buildRequest(Context context, RequestInfo request) {
    // -1 marks a missing birthday; a Date at the epoch gives 0.
    long birthday;
    Date birthdayDate = request.birthday;
    if (birthdayDate != null) {
      birthday = birthdayDate.getTime();
    } else {
      birthday = -1;
    }
    int gender = request.gender;

    Set<String> testDeviceIds = request.testDeviceIds;
    List<String> deviceList;
    // An empty id set yields null, not an empty list; a non-empty set is copied, so later changes
    // to the request do not reach the parcel.
    if (!testDeviceIds.isEmpty()) {
      deviceList = Collections.unmodifiableList(new ArrayList(testDeviceIds));
    } else {
      deviceList = null;
    }
    StringList requestConfiguration = AdManager2.getInstance().requestConfiguration;
    boolean testDevice = false;
    DeviceUtils deviceUtils = AdIdentifiers.instance.sessionStore;
    String deviceIdHash = DeviceUtils.getAndroidIdHash(context);
    // The request's categoryExclusions set is checked first, then the configuration's values; a
    // hit in either marks this device as a test device.
    if (request.categoryExclusions.contains(deviceIdHash)) {
      testDevice = true;
    } else {
      // Throws NullPointerException if the configuration is null.
      requestConfiguration.getClass();
      if (new ArrayList<>(requestConfiguration.values).contains(deviceIdHash)) {
        testDevice = true;
      }
    }

    Location location = request.location;

    // Null when the extras hold no bundle under the AdMobAdapter class name.
    Bundle bundle = request.extras.getBundle(AdMobAdapter.class.getName());

    Context applicationContext = context.getApplicationContext();
    String callerClassName = null;
    if (applicationContext != null) {
      String packageName = applicationContext.getPackageName();
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      int length = stackTrace.length;
      int i1 = 0;

      // Walks the stack from the top for the first frame whose method name matches and whose class
      // is one of the six DeviceUtils class names; the class of the next frame, its caller,
      // becomes callerClassName. The bound i1 + 1 < length keeps stackTrace[i1Plus1] in range, so
      // the last frame is never tested, and when nothing matches callerClassName stays null.
      while (true) {
        if (i1 + 1 >= length) {
          break;
        }

        int i1Plus1 = i1 + 1;
        StackTraceElement localStackTraceElement = stackTrace[i1];
        String localClassNameLowerCase = localStackTraceElement.getClassName();
        if (!Strings.get("").equalsIgnoreCase(localStackTraceElement.getMethodName()) ||
                (!DeviceUtils.PRIMARY_CLASS
                        .equalsIgnoreCase(localClassNameLowerCase)
                        && !DeviceUtils.DENSITY_CLASS.equalsIgnoreCase(localClassNameLowerCase)
                        && !DeviceUtils.CONSENT_CLASS.equalsIgnoreCase(localClassNameLowerCase)
                        && !DeviceUtils.PROVIDER_CLASS.equalsIgnoreCase(localClassNameLowerCase)
                        && !DeviceUtils.AD_CLASS.equalsIgnoreCase(localClassNameLowerCase)
                        && !DeviceUtils.SERVICE_CLASS
                        .equalsIgnoreCase(localClassNameLowerCase))) {
          i1 = i1Plus1;
          continue;
        }
        callerClassName = stackTrace[i1Plus1].getClassName();
        break;
      }
      if (packageName != null && callerClassName != null) {
        // Keeps at most the first three tokens of the package name, rejoined with a Strings
        // separator; five tokens shrink to three, and two stay two.
        StringTokenizer localStringTokenizer = new StringTokenizer(packageName, Strings.get(""));
        StringBuilder localStringBuilder = new StringBuilder();
        if (localStringTokenizer.hasMoreElements()) {
          localStringBuilder.append(localStringTokenizer.nextToken());
          for (int i2 = 2; (i2 > 0) &&
                  (localStringTokenizer.hasMoreElements()); i2--) {
            localStringBuilder.append(Strings.get(""));
            localStringBuilder.append(localStringTokenizer.nextToken());
          }
          packageName = localStringBuilder.toString();
        }
        // Only a caller outside the app's own package is kept.
        if (callerClassName.contains(packageName)) {
          callerClassName = null;
        }
      } else {
        // Without a package name or a found caller, no caller class is sent.
        callerClassName = null;
      }
    }


    boolean isTestMode = request.isTestMode;
    StringList requestConfiguration2 = AdManager2.getInstance().requestConfiguration;
    int maxAdContentRating = request.maxAdContentRating;
    requestConfiguration2.getClass();
    // Clamps to at least -1; -5 becomes -1, 2 stays 2.
    int max = Math.max(maxAdContentRating, -1);

    // Takes the greater of null and the empty string under RatingComparator, so the value depends
    // only on how that comparator orders those two.
    String maxContentRating = Collections.max(Arrays.asList(new String[]{null, ""}), RatingComparator.INSTANCE);

    ArrayList<String> keywords = new ArrayList<>(request.keywords);
    int requestFlags = request.requestFlags;
    return new AdRequestParcel(8, birthday, bundle,
            gender, deviceList, testDevice, max, false, null,
            null, location, null,
            request.extras, request.publisherExtras,
            Collections.unmodifiableList(new ArrayList<>(request.blacklistedDomains)),
            null,
            callerClassName, isTestMode, null,
            Math.max(-1, -1),
            maxContentRating,
            keywords,
            requestFlags, null);
  }
}
