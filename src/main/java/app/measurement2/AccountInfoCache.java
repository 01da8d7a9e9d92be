/*
 * Captures the device's current UTC offset in minutes and a lowercased language and country tag
 * when started, and answers whether the device holds an account matching either of two feature
 * lists, caching that answer for a day. attemptStart fills offsetMinutes and localeTag, and the
 * getters read them after ensureActive. hasMatchingAccount shares hasAccount and lastCheckTime
 * with resetAccountCheck, which clears both so the next call queries AccountManager again.
 */
package app.measurement2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.google.android.gms.measurement.internal.d_2;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import strings.Strings;

public final class AccountInfoCache extends GuardedTask {
    public long offsetMinutes;
    public String localeTag;
    public long lastCheckTime;
    public AccountManager accountManager;
    public Boolean hasAccount;

    public AccountInfoCache(d_2 service) {
        super(service);
    }

    @Override
    public final boolean attemptStart() {
        Calendar calendar = Calendar.getInstance();
        // ZONE_OFFSET plus DST_OFFSET gives the total offset in milliseconds, and the conversion
        // truncates toward zero; for example 19,800,000 ms (UTC+5:30) becomes 330 minutes, and a
        // zone west of UTC gives a negative count.
        offsetMinutes = TimeUnit.MINUTES.convert((long) (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the result independent of the default locale's
        // case rules; a locale without a country gives an empty country part.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        int languageLength = language.length();
        int countryLength = country.length();
        StringBuilder builder = new StringBuilder(languageLength + 1 + countryLength);
        builder.append(language);
        builder.append("");
        builder.append(country);
        localeTag = builder.toString();
        // Both fields are set before this returns false, so later getters see the values from this
        // call.
        return false;
    }

    public final long getOffsetMinutes() {
        ensureActive();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureActive();
        return localeTag;
    }

    public final long getLastCheckTime() {
        checkThread();
        return lastCheckTime;
    }

    public final void resetAccountCheck() {
        checkThread();
        // With lastCheckTime at 0, the age check in hasMatchingAccount exceeds a day for any clock
        // past the first day of the epoch, so the next call queries again.
        hasAccount = null;
        lastCheckTime = 0L;
    }

    public final boolean hasMatchingAccount() {
        checkThread();
        long currentTime = service.n.currentTimeMillis();
        // The cached answer is dropped after one day.
        if (currentTime - lastCheckTime > 86400000L) {
            hasAccount = null;
        }
        if (hasAccount != null) {
            return hasAccount;
        } else if (ContextCompat.checkSelfPermission(service.a, Strings.get("")) != 0) {
            service.D().info.log(Strings.get(""));
            lastCheckTime = currentTime;
            hasAccount = false;
            return false;
        } else {
            // The manager is obtained lazily on the first lookup and reused after that.
            if (accountManager == null) {
                accountManager = AccountManager.get(service.a);
            }

            try {
                String[] features = {Strings.get("")};
                // getResult waits for the lookup to finish, so this blocks the calling thread; the
                // first non-empty result ends the search as true.
                Account[] accounts = (Account[]) accountManager.getAccountsByTypeAndFeatures(Strings.get(""), features, null, null).getResult();
                if (accounts != null && accounts.length > 0) {
                    hasAccount = true;
                    lastCheckTime = currentTime;
                    return true;
                }

                // Reached only when the first lookup found nothing, so a second feature list gets
                // one more chance before the answer becomes false.
                String[] otherFeatures = {Strings.get("")};
                accounts = (Account[]) accountManager.getAccountsByTypeAndFeatures(Strings.get(""), otherFeatures, null, null).getResult();
                if (accounts != null && accounts.length > 0) {
                    hasAccount = true;
                    lastCheckTime = currentTime;
                    return true;
                }
            } catch (AuthenticatorException | IOException | OperationCanceledException e) {
                // An authenticator, I/O or cancellation failure is logged and falls through, so it
                // is cached as false just like an empty result.
                service.D().warn.log(Strings.get(""), e);
            }

            lastCheckTime = currentTime;
            hasAccount = false;
            return false;
        }
    }
}
