/*
 * Builds the ordered array of media extractors for one stream, letting the response's content type
 * and the URI's file name choose which extractors come first. createExtractors maps the first
 * content-type header value, after normalizing, to a type index and then to an extractor index,
 * and maps the ending of the last path segment to a second index. addExtractorByIndex turns each
 * index into one or two new extractors appended to a shared list. After those two, indices read
 * from the static order table are appended, skipping the two already used. The static initializer
 * decides once per class load whether index 4 uses a reflectively found constructor or
 * FlacExtractor.
 */
package app.ads;

import android.net.Uri;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final public class DefaultExtractorsFactory2 implements TrackExtractor2 {
    /**
     * Order table that createExtractors walks after the header- and name-chosen extractors;
     * assigned once in the static initializer.
     */
    public static final int[] NO_EXTRACTOR_ORDER;
    /**
     * Int-taking constructor of an optional extractor class, or null when that class is absent or
     * its availability check did not return Boolean.TRUE; read only by index 4.
     */
    public static final Constructor<? extends Extractor> extractorConstructor;

    public DefaultExtractorsFactory2() {
    }

    /**
     * Appends the extractors for one index to the caller's list: indices 0 to 12 and 14 add one
     * extractor each, except 8, which adds two, while 13, -1 and any other value add nothing.
     */
    public static final void addExtractorByIndex(int index, List<Extractor> extractors) {
        switch (index) {
            case 0:
                extractors.add(new Ac3Extractor());
                break;
            case 1:
                extractors.add(new SyncExtractor());
                break;
            case 2:
                extractors.add(new AdtsExtractor(0));
                break;
            case 3:
                extractors.add(new AudioExtractor2());
                break;
            case 4:
                if (extractorConstructor != null) {
                    try {
                        // newInstance passes 0 to the single int parameter looked up in the static
                        // initializer; any reflective failure, including one thrown by that
                        // constructor, becomes an IllegalStateException, so the whole
                        // createExtractors call fails instead of skipping this extractor.
                        extractors.add(extractorConstructor.newInstance(0));
                    } catch (Exception e) {
                        throw new IllegalStateException(Strings.StringDecoder.decode(""), e);
                    }
                } else {
                    // Fallback whenever the static initializer found no constructor, given the
                    // same value 0.
                    extractors.add(new FlacExtractor(0));
                }
                break;
            case 5:
                extractors.add(new com.google.android.gms.internal.ads.l2_2());
                break;
            case 6:
                extractors.add(new com.google.android.gms.internal.ads.o2_2(0));
                break;
            case 7:
                extractors.add(new AudioExtractor(0));
                break;
            case 8:
                // A fragmented MP4 extractor goes in before the plain MP4 one, so this single
                // index yields two list entries in that order.
                extractors.add(new FragmentedMp4Extractor(0));
                extractors.add(new Mp4Extractor(0));
                break;
            case 9:
                extractors.add(new com.google.android.gms.internal.ads.q2_2());
                break;
            case 10:
                extractors.add(new PsExtractor());
                break;
            case 11:
                extractors.add(new TsExtractor(1, 0, 112800));
                break;
            case 12:
                extractors.add(new WavExtractor());
                break;
            case 14:
                extractors.add(new WebvttExtractor());
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized on the factory instance, so concurrent callers build their lists one at a time;
     * each call still gets a new list and new extractor instances.
     */
    @Override
    public final synchronized Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // 14 is only the starting capacity; the list grows if index 8 or the order table push it
        // past that.
        List<Extractor> extractors = new ArrayList<>(14);
        // The raw map is expected to hold a List per header and only its first element is used; a
        // missing header or an empty list leaves mimeType null, so no header-chosen extractor is
        // added.
        List contentTypes = (List) responseHeaders.get(Strings.StringDecoder.decode(""));
        String mimeType = contentTypes == null || contentTypes.isEmpty() ? null : (String) contentTypes.get(0);
        // Starts at 10 rather than -1 because one branch of the name checks below leaves it
        // unassigned; every other path through those checks sets it.
        int lastSniffFailureIndex = 10;
        int responseHeadersExtractorIndex;
        if (mimeType != null) {
            String normalizedMimeType = TypeNormalizer.normalize(mimeType);
            int mimeTypeIndex;
            // The hashCode switch only narrows the candidates; each case still compares with
            // equals, so a different string sharing one of these hashes gets -1 instead of a wrong
            // index.
            switch (normalizedMimeType.hashCode()) {
                case -2123537834:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 2 : -1;
                    break;
                case -1662384011:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 19 : -1;
                    break;
                case -1662384007:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 20 : -1;
                    break;
                case -1662095187:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 11 : -1;
                    break;
                case -1606874997:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 6 : -1;
                    break;
                case -1487394660:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 23 : -1;
                    break;
                case -1248337486:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 17 : -1;
                    break;
                case -1004728940:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 22 : -1;
                    break;
                case -387023398:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 10 : -1;
                    break;
                case -43467528:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 13 : -1;
                    break;
                case 13915911:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 8 : -1;
                    break;
                case 187078296:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 0 : -1;
                    break;
                case 187078297:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 3 : -1;
                    break;
                case 187078669:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 4 : -1;
                    break;
                case 187090232:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 16 : -1;
                    break;
                case 187091926:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 18 : -1;
                    break;
                case 187099443:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 21 : -1;
                    break;
                case 1331848029:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 15 : -1;
                    break;
                case 1503095341:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 5 : -1;
                    break;
                case 1504578661:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 1 : -1;
                    break;
                case 1504619009:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 7 : -1;
                    break;
                case 1504831518:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 14 : -1;
                    break;
                case 1505118770:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 12 : -1;
                    break;
                case 2039520277:
                    mimeTypeIndex = normalizedMimeType.equals(Strings.StringDecoder.decode("")) ? 9 : -1;
                    break;
                default:
                    mimeTypeIndex = -1;
                    break;
            }
            // Collapses the 24 type indices onto extractor indices: several types share one
            // extractor, for example type indices 9 through 13 all give 6, and no type index gives
            // 2, so index 2 can only come from the file name. Trace: a normalized type hashing to
            // 187078297 that equals its string gets type index 3, hence extractor index 1, a
            // SyncExtractor.
            switch (mimeTypeIndex) {
                case 0:
                case 1:
                case 2:
                    responseHeadersExtractorIndex = 0;
                    break;
                case 3:
                    responseHeadersExtractorIndex = 1;
                    break;
                case 4:
                case 5:
                case 6:
                    responseHeadersExtractorIndex = 3;
                    break;
                case 7:
                    responseHeadersExtractorIndex = 4;
                    break;
                case 8:
                    responseHeadersExtractorIndex = 5;
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    responseHeadersExtractorIndex = 6;
                    break;
                case 14:
                    responseHeadersExtractorIndex = 7;
                    break;
                case 15:
                case 16:
                case 17:
                    responseHeadersExtractorIndex = 8;
                    break;
                case 18:
                    responseHeadersExtractorIndex = 9;
                    break;
                case 19:
                    responseHeadersExtractorIndex = 10;
                    break;
                case 20:
                    responseHeadersExtractorIndex = 11;
                    break;
                case 21:
                    responseHeadersExtractorIndex = 12;
                    break;
                case 22:
                    responseHeadersExtractorIndex = 13;
                    break;
                case 23:
                    responseHeadersExtractorIndex = 14;
                    break;
                default:
                    responseHeadersExtractorIndex = -1;
                    break;
            }
        } else {
            responseHeadersExtractorIndex = -1;
        }

        // -1 means no header value or no known type, so the list starts with the name-chosen
        // extractor instead.
        if (responseHeadersExtractorIndex != -1) {
            this.addExtractorByIndex(responseHeadersExtractorIndex, extractors);
        }
        // getLastPathSegment returns null for a URI without path segments, which leads to index -1
        // below.
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            // The else-if chain is order sensitive: the first matching ending wins, so a name that
            // would pass tests in two branches gets the earlier index.
            if (lastPathSegment.endsWith(Strings.StringDecoder.decode("")) || lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 0;
            } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 1;
            } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode("")) || lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 2;
            } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 3;
            } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 4;
            } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 5;
            } else if (lastPathSegment.startsWith(Strings.StringDecoder.decode(""), lastPathSegment.length() - 4) || lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 6;
            } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 7;
            } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode("")) || lastPathSegment.startsWith(Strings.StringDecoder.decode(""), lastPathSegment.length() - 4) || lastPathSegment.startsWith(Strings.StringDecoder.decode(""), lastPathSegment.length() - 5) || lastPathSegment.startsWith(Strings.StringDecoder.decode(""), lastPathSegment.length() - 5)) {
                lastSniffFailureIndex = 8;
            } else if (lastPathSegment.startsWith(Strings.StringDecoder.decode(""), lastPathSegment.length() - 4) || lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                lastSniffFailureIndex = 9;
            } else if (!lastPathSegment.endsWith(Strings.StringDecoder.decode("")) && !lastPathSegment.endsWith(Strings.StringDecoder.decode("")) && !lastPathSegment.endsWith(Strings.StringDecoder.decode("")) && !lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                // Segments matching one of these four endings keep index 10.
                if (lastPathSegment.endsWith(Strings.StringDecoder.decode("")) || lastPathSegment.startsWith(Strings.StringDecoder.decode(""), lastPathSegment.length() - 4)) {
                    lastSniffFailureIndex = 11;
                } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode("")) || lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                    lastSniffFailureIndex = 12;
                } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode("")) || lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                    lastSniffFailureIndex = 13;
                } else if (lastPathSegment.endsWith(Strings.StringDecoder.decode("")) || lastPathSegment.endsWith(Strings.StringDecoder.decode(""))) {
                    lastSniffFailureIndex = 14;
                } else {
                    // A name with none of the recognized endings contributes no extractor.
                    lastSniffFailureIndex = -1;
                }
            }
        } else {
            lastSniffFailureIndex = -1;
        }

        // Skipping an index equal to the header-chosen one keeps one extractor type from being
        // created twice when header and name agree; both giving 8, for example, would otherwise
        // add four MP4 extractors.
        if (lastSniffFailureIndex != -1 && lastSniffFailureIndex != responseHeadersExtractorIndex) {
            this.addExtractorByIndex(lastSniffFailureIndex, extractors);
        }

        int[] order = NO_EXTRACTOR_ORDER;

        for (int k = 0; k < 14; k++) {
            int index = order[k];
            // Each index read from the order table is added unless it equals one of the two
            // indices chosen above, so extractors already placed first do not appear again later
            // in the list.
            if (index != responseHeadersExtractorIndex && index != lastSniffFailureIndex) {
                this.addExtractorByIndex(index, extractors);
            }
        }

        // Array order matches insertion order: header choice, then name choice, then table order.
        return extractors.toArray(new Extractor[extractors.size()]);
    }

    static {
        // The local lets the final field be assigned exactly once after the try, whether or not
        // the lookup succeeded.
        Constructor<? extends Extractor> extensionConstructor = null;
        try {
            // Loads one class and invokes its public no-argument method with a null target, as a
            // static call; only when that returns Boolean.TRUE is the int constructor of a second
            // class looked up, and asSubclass makes a class that is not an Extractor fail here.
            if (Boolean.TRUE.equals(Class.forName(Strings.StringDecoder.decode("")).getMethod(Strings.StringDecoder.decode("")).invoke(null))) {
                extensionConstructor = Class.forName(Strings.StringDecoder.decode("")).asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            }
        } catch (ClassNotFoundException e) {
            // The optional class is absent, so no constructor is used.
        } catch (Exception e) {
            // Any failure other than a missing class, such as a missing method or a non-Extractor
            // class, escapes as RuntimeException and fails class initialization with
            // ExceptionInInitializerError, so the factory cannot be used at all.
            throw new RuntimeException(Strings.StringDecoder.decode(""), e);
        }

        extractorConstructor = extensionConstructor;
        NO_EXTRACTOR_ORDER = new int[0];
    }
}
