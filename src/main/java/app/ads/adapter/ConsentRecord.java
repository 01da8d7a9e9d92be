package app.ads.adapter;

import android.location.Location;

import java.util.Date;
import java.util.Set;

import settings.Level2;

// What an adapter is told of a request: its date, tagged level, keywords, whether it follows an error, and location.
public final class ConsentRecord {
    public final Date date;
    public final Level2 level;
    public final Set<String> keywords;
    public final boolean adError;
    public final Location location;

    public ConsentRecord(Date date, Level2 level, Set<String> keywords, boolean adError, Location location) {
        this.date = date;
        this.level = level;
        this.keywords = keywords;
        this.adError = adError;
        this.location = location;
    }
}
