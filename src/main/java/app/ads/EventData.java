/*
 * Hands out track ids in sequence and builds a format id from each one. trackId holds
 * Integer.MIN_VALUE until the first generateNewId, and the getters throw until then. Example:
 * program 3, first id 1, increment 2 gives "3/1", then "3/3". A programNumber of Integer.MIN_VALUE
 * drops the prefix, giving "1", "3".
 */
package app.ads;

// Gives the tracks of a stream their ids and format ids, the program number as the format id's prefix.
public final class EventData {
    public final String formatIdPrefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId;
    public String formatId;

    public EventData(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != Integer.MIN_VALUE ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = Integer.MIN_VALUE;
        this.formatId = "";
    }

    public final void generateNewId() {
        // The first call takes firstTrackId; each later call adds trackIdIncrement to the last id.
        this.trackId = this.trackId == Integer.MIN_VALUE ? this.firstTrackId : this.trackId + this.trackIdIncrement;
        this.formatId = this.formatIdPrefix + this.trackId;
    }

    public final int getTrackId() {
        checkGenerated();
        return this.trackId;
    }

    public final String getFormatId() {
        checkGenerated();
        return this.formatId;
    }

    public final void checkGenerated() {
        if (this.trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
