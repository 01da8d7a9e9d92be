package mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

/** The targeting of an ad request as a mediation adapter of the older kind reads it. */
public interface MediationAdRequest {
    Date getDate();

    boolean isTestDevice();

    Set<String> getKeywords();

    int getMaxRating();

    Location getLocation();

    int getBirthYear();
}
