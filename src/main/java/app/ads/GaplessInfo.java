package app.ads;

// The encoder delay and padding of an audio stream, read from its frame header or its metadata (-1 while unknown).
public final class GaplessInfo {
    public int encoderDelay = -1;
    public int encoderPadding = -1;

    // Reads the delay and padding from the first metadata entry under the gapless key that carries them.
    public final boolean setFromMetadata(Metadata metadata) {
        for (ParcelableItem entry : metadata.entries) {
            if (entry instanceof MetadataEntry) {
                MetadataEntry metadataEntry = (MetadataEntry) entry;
                if (StringDecoder.decode("").equals(metadataEntry.key) && setFromValue(metadataEntry.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // The value is a run of hexadecimal fields; the second is the delay and the third the padding.
    public final boolean setFromValue(String value) {
        if (value == null) {
            return false;
        }
        String[] fields = value.trim().split("\\s+");
        if (fields.length < 3) {
            return false;
        }
        try {
            int delay = Integer.parseInt(fields[1], 16);
            int padding = Integer.parseInt(fields[2], 16);
            if (delay > 0 || padding > 0) {
                this.encoderDelay = delay;
                this.encoderPadding = padding;
                return true;
            }
        } catch (NumberFormatException e) {
            // not a gapless value
        }
        return false;
    }
}
