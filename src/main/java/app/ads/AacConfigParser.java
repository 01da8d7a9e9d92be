/*
 * Parses an AAC audio configuration bit stream into an AudioSpecificConfig that holds the sample
 * rate in hertz, the channel count and a codec string. parseFromBytes wraps a byte array in a
 * BitReader and parses without the general-audio block. parseAudioSpecificConfig reads the object
 * type, rate and channel field in stream order, and re-reads the rate and type for object types 5
 * and 29. It can then validate the general-audio block, and it maps the channel field through
 * CHANNEL_CONFIGS. The readers all consume bits from one shared BitReader, so every read must
 * follow the stream's order.
 */
package app.ads;

import android.util.Log;

import app.util.TextAppender;

public final class AacConfigParser {
    /**
     * Rates in hertz, indexed by the 4-bit frequency index 0 to 12; index 4 gives 44100 and index
     * 3 gives 48000.
     */
    public static final int[] SAMPLE_RATES = new int[]{96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Channel counts, one entry for each of the 16 values of the 4-bit channel field; -1 marks
     * values that make parsing fail, and for example 7 maps to 8 channels while 11 maps to 7.
     */
    public static final int[] CHANNEL_CONFIGS = new int[]{-1, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    public static AudioSpecificConfig parseFromBytes(byte[] configBytes) throws BaseException {
        BitReader reader = new BitReader(configBytes, configBytes.length, 0);
        // Passing false means the general-audio block is never checked on this path.
        return parseAudioSpecificConfig(reader, false);
    }

    public static AudioSpecificConfig parseAudioSpecificConfig(BitReader reader, boolean parseGaSpecificConfig) throws BaseException {
        int audioObjectType = readAudioObjectType(reader);
        int sampleRateIndex = readSampleRate(reader);
        int channelConfig = reader.readBits(4);
        // The codec string uses the object type read first, before the re-read below, so a stream
        // starting with type 5 keeps 5 in the string even when the later type is 2.
        StringBuilder codecStringBuilder = new StringBuilder(19);
        String codecString = TextAppender.appendLabelled("", codecStringBuilder, audioObjectType);
        // For types 5 and 29, a second rate and object type replace the first ones; a first index
        // of 6 (24000) followed by index 3 yields 48000. The channel field is read again only when
        // the new type is 22.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRateIndex = readSampleRate(reader);
            audioObjectType = readAudioObjectType(reader);
            if (audioObjectType == 22) {
                channelConfig = reader.readBits(4);
            }
        }

        // Validation only consumes bits and rejects input; it never changes the values returned.
        if (parseGaSpecificConfig) {
            switch (audioObjectType) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    // A set first bit only logs a warning, and parsing goes on.
                    if (reader.readBit()) {
                        Log.w(Strings.StringDecoder.decode(""), Strings.StringDecoder.decode(""));
                    }

                    // A set flag is followed by 14 bits that are skipped.
                    if (reader.readBit()) {
                        reader.skipBits(14);
                    }

                    boolean extensionFlag = reader.readBit();
                    // A zero channel field throws UnsupportedOperationException, not
                    // BaseException, so callers that catch only BaseException do not catch it.
                    if (channelConfig == 0) {
                        throw new UnsupportedOperationException();
                    }

                    if (audioObjectType == 6 || audioObjectType == 20) {
                        reader.skipBits(3);
                    }

                    // With the extension flag set, type 22 skips 16 bits, types 17, 19, 20 and 23
                    // skip 3, and then one more bit is skipped for every type.
                    if (extensionFlag) {
                        if (audioObjectType == 22) {
                            reader.skipBits(16);
                        }

                        if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                            reader.skipBits(3);
                        }

                        reader.skipBits(1);
                    }

                    switch (audioObjectType) {
                        case 17:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                            // Types 17 and 19 to 23 read a 2-bit value; 0 and 1 pass, while 2 and
                            // 3 throw BaseException.
                            int epConfig = reader.readBits(2);
                            if (epConfig == 2 || epConfig == 3) {
                                StringBuilder epConfigStringBuilder = new StringBuilder(33);
                                throw new BaseException(TextAppender.appendLabelled("", epConfigStringBuilder, epConfig));
                            }
                        default:
                            break;
                    }
                    break;
                case 5:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 18:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                // Types 5, 8 to 16, 18, 24 to 28 and any unlisted value, such as an escaped type
                // of 32 or more, throw BaseException when validation is on.
                default:
                    StringBuilder audioObjectTypeStringBuilder = new StringBuilder(42);
                    throw new BaseException(TextAppender.appendLabelled("", audioObjectTypeStringBuilder, audioObjectType));
            }
        }

        // The 4-bit field always indexes within the 16-entry table; a field of 2 yields 2
        // channels, while 0, 8, 9, 10, 13 and 15 throw BaseException here.
        if (CHANNEL_CONFIGS[channelConfig] != -1) {
            return new AudioSpecificConfig(sampleRateIndex, CHANNEL_CONFIGS[channelConfig], codecString);
        } else {
            throw new BaseException();
        }
    }

    /**
     * Reads a 5-bit type; the value 31 is an escape followed by 6 more bits added to 32, so 31
     * then 3 gives 35.
     */
    public static int readAudioObjectType(BitReader reader) {
        int audioObjectType = reader.readBits(5);
        if (audioObjectType == 31) {
            audioObjectType = 32 + reader.readBits(6);
        }

        return audioObjectType;
    }

    /**
     * Returns the rate in hertz, not the index: index 15 is followed by an explicit 24-bit rate,
     * 13 and 14 throw BaseException, and 0 to 12 look up SAMPLE_RATES.
     */
    public static int readSampleRate(BitReader reader) throws BaseException {
        int frequencyIndex = reader.readBits(4);
        int sampleRate;
        if (frequencyIndex == 15) {
            sampleRate = reader.readBits(24);
        } else {
            if (frequencyIndex >= 13) {
                throw new BaseException();
            }

            sampleRate = SAMPLE_RATES[frequencyIndex];
        }

        return sampleRate;
    }
}
