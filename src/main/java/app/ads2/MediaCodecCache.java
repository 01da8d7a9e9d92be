/*
 * Lists the platform's decoders for a MIME type and caches, per type, a list of maps that describe
 * each decoder. Each map holds its name and profile/level pairs, plus video capability numbers on
 * newer API levels, under keys from Strings.get. findDecoders holds one static lock for the whole
 * lookup, so only one thread at a time reads and fills cache and codecInfos. codecInfos is filled
 * on first use and reused for every later type. Failures from the codec APIs are caught and cached
 * as an error entry, so a failing type is not queried again.
 */
package app.ads2;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.text.Strings;

public final class MediaCodecCache {
    /**
     * Keyed by the MIME type passed to findDecoders; every type looked up gets a value, including
     * types whose lookup failed.
     */
    public static final Map<String, List<Map<String, Object>>> cache;
    /**
     * Filled once under lock by findDecoders and then shared by all types.
     */
    public static List<MediaCodecInfo> codecInfos;
    public static final Object lock;

    static {
        cache = new HashMap<>();
        lock = new Object();
    }

    /**
     * Gives a two-element array, lower bound first; for example a range of 1 to 60 becomes {1,
     * 60}.
     */
    @TargetApi(21)
    public static Integer[] rangeToArray(Range<Integer> range) {
        return new Integer[]{(Integer) range.getLower(), (Integer) range.getUpper()};
    }

    @TargetApi(16)
    public static List<Map<String, Object>> findDecoders(String str) {
        List<Map<String, Object>> list;
        synchronized (lock) {
            // A cached entry is returned as is, even when it is an empty list or an error entry.
            if (cache.containsKey(str)) {
                list = cache.get(str);
            } else {
                try {
                    // Java monitors are reentrant, so taking lock again here does not block the
                    // thread that already holds it.
                    synchronized (lock) {
                        if (codecInfos == null) {
                            // On API 21 and up the list is built with MediaCodecList(0), which is
                            // REGULAR_CODECS; older levels index through getCodecCount and
                            // getCodecInfoAt.
                            if (Build.VERSION.SDK_INT >= 21) {
                                codecInfos = Arrays.asList(new MediaCodecList(0).getCodecInfos());
                            } else {
                                int codecCount = MediaCodecList.getCodecCount();
                                codecInfos = new ArrayList<>(codecCount);
                                for (int i = 0; i < codecCount; i++) {
                                    codecInfos.add(MediaCodecList.getCodecInfoAt(i));
                                }
                            }
                        }
                    }
                    List<Map<String, Object>> arrayList2 = new ArrayList<>();
                    for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                        // Encoders are skipped. A codec matches only when the exact type string is
                        // among its supported types, and List.contains compares with
                        // String.equals, so the match is case-sensitive.
                        if (!mediaCodecInfo.isEncoder()
                                && Arrays.asList(mediaCodecInfo.getSupportedTypes()).contains(str)) {
                            Map<String, Object> hashMap2 = new HashMap<>();
                            hashMap2.put(Strings.get(""), mediaCodecInfo.getName());
                            MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(str);
                            List<Integer[]> arrayList = new ArrayList<>();
                            // Each profile/level pair becomes a two-element Integer array with the
                            // profile first.
                            for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : capabilitiesForType.profileLevels) {
                                arrayList.add(new Integer[]{Integer.valueOf(codecProfileLevel.profile), Integer.valueOf(codecProfileLevel.level)});
                            }
                            hashMap2.put(Strings.get(""), arrayList);
                            // On API 21 and up, bitrate, frame-rate, width and height ranges are
                            // stored as arrays, alongside the width and height alignments.
                            if (Build.VERSION.SDK_INT >= 21) {
                                MediaCodecInfo.VideoCapabilities videoCapabilities = capabilitiesForType.getVideoCapabilities();
                                hashMap2.put(Strings.get(""), rangeToArray(videoCapabilities.getBitrateRange()));
                                hashMap2.put(Strings.get(""), videoCapabilities.getWidthAlignment());
                                hashMap2.put(Strings.get(""), videoCapabilities.getHeightAlignment());
                                hashMap2.put(Strings.get(""), rangeToArray(videoCapabilities.getSupportedFrameRates()));
                                hashMap2.put(Strings.get(""), rangeToArray(videoCapabilities.getSupportedWidths()));
                                hashMap2.put(Strings.get(""), rangeToArray(videoCapabilities.getSupportedHeights()));
                            }
                            // The maximum number of instances is read only on API 23 and up.
                            if (Build.VERSION.SDK_INT >= 23) {
                                hashMap2.put(Strings.get(""), Integer.valueOf(capabilitiesForType.getMaxSupportedInstances()));
                            }
                            arrayList2.add(hashMap2);
                        }
                    }
                    // The list is cached even when it is empty, so a type with no decoders is not
                    // scanned again.
                    cache.put(str, arrayList2);
                    list = arrayList2;
                } catch (RuntimeException | LinkageError e) {
                    Throwable th = e;
                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put(Strings.get(""), th.getClass().getSimpleName());
                    list = new ArrayList<>();
                    list.add(hashMap);
                    cache.put(str, list);
                }
            }
        }
        return list;
    }
}
