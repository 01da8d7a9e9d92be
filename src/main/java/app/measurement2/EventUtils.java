/*
 * Converts between Android bundles, event records and the app.proto message builders, and renders
 * batch requests and client configurations as indented text dumps. Static helpers pack and test
 * bit vectors stored as lists of 64-bit words, copy bundle values into parameter messages and read
 * them back, and merge serialized bytes into builders. Instance methods reach the EventProcessor
 * passed to the constructor, through the inherited processor field, for logging, the name
 * sanitizer, the clock and the task runner. Each direct static write to a builder's instance is
 * preceded by an isBuilt check and copyOnWrite, so a builder that has already produced a message
 * is copied before it changes. The dump methods nest: buildBatchDump and buildReportDump call
 * appendField, appendMetrics, appendParams and appendAppInfo, and all of them indent through
 * appendIndent.
 */
package app.measurement2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import app.proto.AbstractMessage;
import app.proto.AppInfo;
import app.proto.Batch;
import app.proto.BatchRequest;
import app.proto.ClientConfig;
import app.proto.ClientInfoProto;
import app.proto.CounterMessage;
import app.proto.ErrorInfo;
import app.proto.Event;
import app.proto.EventItem;
import app.proto.ExtensionRegistry;
import app.proto.IntLongsPair;
import app.proto.ListBuilder;
import app.proto.LongArrayList;
import app.proto.MeasurementMessage;
import app.proto.MessageBuilder;
import app.proto.MessageProto;
import app.proto.Metrics;
import app.proto.ParamBuilder;
import app.proto.PropertyBuilder;
import app.proto.RawEvent;
import app.proto.ServiceFactory;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.f_2;
import safeparcel.ParcelReader;
import check.Checks;
import text.Strings;

public final class EventUtils extends BaseService {

    /**
     * Hands the processor to BaseService; every instance method below uses it through the
     * inherited processor field.
     */
    public EventUtils(EventProcessor eventProcessor) {
        super(eventProcessor);
    }

    // Packs the bit set into 64-bit words, lowest bit first.
    public static List<Long> bitSetToLongs(BitSet bitSet) {
        // The word count is length() rounded up to a multiple of 64, where length() is the highest
        // set bit plus one; bits 0 and 70 give length 71 and (71 + 63) / 64 = 2 words, and an
        // empty set gives an empty list.
        int length = (bitSet.length() + 63) / 64;
        ArrayList<Long> bitVector = new ArrayList<>(length);
        for (int i2 = 0; i2 < length; i2++) {
            long word = 0;
            for (int i3 = 0; i3 < 64; i3++) {
                int i4 = (i2 * 64) + i3;
                // In the last word the loop stops at length(), so that word's higher bits stay
                // zero.
                if (i4 >= bitSet.length()) {
                    break;
                }
                if (bitSet.get(i4)) {
                    // The shift must be on a long: an int shift would wrap modulo 32 and bit 40
                    // would land on bit 8.
                    word |= 1L << i3;
                }
            }
            bitVector.add(word);
        }
        return bitVector;
    }

    // Merges a stored message's bytes into the builder.
    public static <Builder extends AbstractMessage> Builder mergeFrom(Builder builder, byte[] bArr) {
        // Delegates unchanged, so both names behave identically.
        return mergeFromBytes(builder, bArr);
    }

    public static <Builder extends AbstractMessage> Builder mergeFromBytes(Builder builder, byte[] bArr) {
        // Creates the shared default registry lazily; the second read under the class lock keeps
        // two threads from both creating and storing a registry.
        Class<ExtensionRegistry> cls = ExtensionRegistry.class;
        ExtensionRegistry extensionRegistry = ExtensionRegistry.defaultRegistry;
        if (extensionRegistry == null) {
            synchronized (cls) {
                extensionRegistry = ExtensionRegistry.defaultRegistry;
                if (extensionRegistry == null) {
                    extensionRegistry = ServiceFactory.create(ExtensionRegistry.class);
                    ExtensionRegistry.defaultRegistry = extensionRegistry;
                }
            }
        }
        // If ServiceFactory.create gave null, the empty registry is used instead; either way the
        // whole array from offset 0 is merged into the same builder, which is returned cast back
        // to Builder.
        if (extensionRegistry != null) {
            // Throws NullPointerException on a null builder before any merge starts; a null array
            // fails on the length read next.
            builder.getClass();
            int length = bArr.length;
            // The cast requires the builder to be a BuilderBase, otherwise ClassCastException is
            // thrown.
            app.proto.BuilderBase messageBuilder = (app.proto.BuilderBase) builder;
            messageBuilder.mergeFrom(bArr, 0, length, extensionRegistry);
            return (Builder) messageBuilder;
        }
        builder.getClass();
        int length2 = bArr.length;
        app.proto.BuilderBase messageBuilder2 = (app.proto.BuilderBase) builder;
        messageBuilder2.mergeFrom(bArr, 0, length2, ExtensionRegistry.getEmptyRegistry());
        return (Builder) messageBuilder2;
    }

    /**
     * Linear scan returning the index of the first measurement whose label equals str, or -1 when
     * none matches or the message has no measurements.
     */
    public static int indexOfField(MessageBuilder batchBuilder, String str) {
        for (int i2 = 0; i2 < batchBuilder.message.getMeasurementsCount(); i2++) {
            if (str.equals(batchBuilder.message.getMeasurement(i2).getLabel())) {
                return i2;
            }
        }
        return -1;
    }

    /**
     * Each non-null bundle becomes one MessageProto holding its Long, String and Double entries as
     * named items; null bundles are skipped, so the result can be shorter than the array.
     */
    public static List<MessageProto> bundlesToParams(Bundle[] bundleArr) {
        ArrayList<MessageProto> arrayList = new ArrayList<>();
        // A null array throws NullPointerException here.
        for (Bundle bundle : bundleArr) {
            if (bundle != null) {
                MessageBuilder messageBuilder = MessageProto.newBuilder2();
                for (String str : bundle.keySet()) {
                    ParamBuilder paramBuilder = MessageProto.newBuilder2();
                    paramBuilder.setName(str);
                    Object obj = bundle.get(str);
                    if (obj instanceof Long) {
                        paramBuilder.setLongValue((Long) obj);
                    } else if (obj instanceof String) {
                        paramBuilder.setStringValue((String) obj);
                    } else if (obj instanceof Double) {
                        paramBuilder.setDoubleValue((Double) obj);
                    } else {
                        // Any other value type, such as a Boolean or a nested bundle, is dropped
                        // without a log.
                        continue;
                    }
                    // Copies the message if the builder has already been built, so an earlier
                    // build result is not changed in place.
                    if (messageBuilder.isBuilt) {
                        messageBuilder.copyOnWrite();
                        messageBuilder.isBuilt = false;
                    }
                    MessageProto.addItem((MessageProto) messageBuilder.instance, paramBuilder.build());
                }
                // A bundle with no supported entries yields nothing; {a=1L, b=true} gives one
                // message with a single item a, while {b=true} gives none.
                if (((MessageProto) messageBuilder.instance).getItemsCount() > 0) {
                    arrayList.add((MessageProto) messageBuilder.build());
                }
            }
        }
        return arrayList;
    }


    /**
     * Builds an EventParcel from the raw event: each param is copied into a Bundle, Long and
     * Double keep their types, null becomes a null String and anything else is stored by toString.
     */
    public static EventParcel toEventRecord(RawEvent rawEvent) {
        Bundle bundle = new Bundle();
        // Starts at the Strings.get value and is replaced by the text of the param whose key
        // matches the Strings.get key, when that param is non-null; it becomes the third
        // EventParcel argument.
        String str = Strings.get("");
        for (String str2 : rawEvent.params.keySet()) {
            Object obj = rawEvent.params.containsKey(str2) ? rawEvent.params.get(str2) : null;

            if (Strings.get("").equals(str2) && obj != null) {
                str = obj.toString();
            }

            if (obj == null) {
                bundle.putString(str2, null);
            } else if (obj instanceof Long) {
                bundle.putLong(str2, (Long) obj);
            } else if (obj instanceof Double) {
                bundle.putDouble(str2, (Double) obj);
            } else {
                bundle.putString(str2, obj.toString());
            }
        }

        // A name LookupStrings.decode cannot map, returning null, is kept as the raw event name.
        String decodedString = LookupStrings.decode(rawEvent.name);
        if (decodedString == null) {
            decodedString = rawEvent.name;
        }
        ParcelableBundle parcelableBundle = new ParcelableBundle(bundle);

        // The raw event timestamp passes through unchanged.
        return new EventParcel(decodedString, parcelableBundle, str, rawEvent.timestamp);
    }

    /**
     * Replaces the first item named param in place, keeping its position, or appends a new item
     * when none matches.
     */
    public static final void setParamValue(ListBuilder eventBuilder, String param, Object paramVal) {
        List<MessageProto> eventParams = eventBuilder.getItems();
        int i;
        int count = eventParams.size();

        // When no name matches the loop ends with i equal to count, which the next check turns
        // into -1.
        for (i = 0; i < count; i++) {
            if (param.equals(eventParams.get(i).getName())) {
                break;
            }
        }
        if (i >= count) {
            i = -1;
        }

        // The replacement is built from scratch, so fields of the old item are not carried over; a
        // value of any type not tested below leaves only the name set.
        ParamBuilder paramBuilder = MessageProto.newBuilder2();
        paramBuilder.setName(param);
        if (paramVal instanceof Long) {
            paramBuilder.setLongValue((Long) paramVal);
        } else if (paramVal instanceof String) {
            paramBuilder.setStringValue((String) paramVal);
        } else if (paramVal instanceof Double) {
            paramBuilder.setDoubleValue((Double) paramVal);
        } else if (paramVal instanceof Bundle[]) {
            // Each bundle becomes one nested message under this item, through the same filtering
            // as bundlesToParams.
            List<MessageProto> bundleParams = bundlesToParams((Bundle[]) paramVal);
            if (paramBuilder.isBuilt) {
                paramBuilder.copyOnWrite();
                paramBuilder.isBuilt = false;
            }
            MessageProto.addAllItems(paramBuilder.instance, bundleParams);
        }
        if (i >= 0) {
            if (eventBuilder.isBuilt) {
                eventBuilder.copyOnWrite();
                eventBuilder.isBuilt = false;
            }
            // Overwrites the existing item at index i rather than appending, so the item count
            // stays the same.
            Event.setItem(eventBuilder.instance, i, paramBuilder.build());
        } else {
            eventBuilder.addParam(paramBuilder);
        }
    }

    /**
     * True when at least one of appInstanceId and consentState is non-empty; TextUtils.isEmpty
     * counts null as empty, and the event parcel is only checked for null.
     */
    public static final boolean hasIdentity(EventParcel eventParcel, AppMetadata appMetadata) {
        Preconditions.checkNotNull(eventParcel);
        return (TextUtils.isEmpty(appMetadata.appInstanceId) && TextUtils.isEmpty(appMetadata.consentState)) ? false : true;
    }

    /**
     * Returns the first param whose name equals str, or null when none does; a null str matches
     * nothing.
     */
    public static final MessageProto findParam(Event event, String str) {
        for (MessageProto param : event.getItemsList()) {
            if (param.getName().equals(str)) {
                return param;
            }
        }
        return null;
    }

    /**
     * Checks the value fields in a fixed order, string value, count, scale, then nested items, and
     * returns the first one set, so a param holding both a string and a count yields the string;
     * an absent param or one with nothing set yields null.
     */
    public static final Object getParamValue(Event event, String str) {
        MessageProto param = findParam(event, str);
        if (param != null) {
            if (param.hasValue()) {
                return param.getValue();
            } else if (param.hasCount()) {
                return param.getCount();
            } else if (param.hasScale()) {
                return param.getScale();
            } else if (param.getItemsCount() > 0) {
                // Rebuilds the Bundle[] form that bundlesToParams consumes: one bundle per nested
                // message.
                List<MessageProto> bundleArray = param.getItemsList();
                ArrayList arrayList = new ArrayList();
                for (MessageProto param2 : bundleArray) {
                    if (param2 != null) {
                        Bundle bundle = new Bundle();
                        for (MessageProto param3 : param2.getItemsList()) {
                            // Each child's string, long or double goes under its name, a later
                            // duplicate name overwriting the earlier entry; children with no value
                            // set are left out.
                            if (param3.hasValue()) {
                                bundle.putString(param3.getName(), param3.getValue());
                            } else if (param3.hasCount()) {
                                bundle.putLong(param3.getName(), param3.getCount());
                            } else if (param3.hasScale()) {
                                bundle.putDouble(param3.getName(), param3.getScale());
                            }
                        }
                        // A nested message with no usable children adds no bundle, so the array
                        // can be shorter than the item list or empty.
                        if (!bundle.isEmpty()) {
                            arrayList.add(bundle);
                        }
                    }
                }
                return (Bundle[]) arrayList.toArray(new Bundle[arrayList.size()]);
            }
        }
        return null;
    }

    /**
     * Two spaces per level; zero or a negative level appends nothing.
     */
    public static final void appendIndent(StringBuilder stringBuilder, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            stringBuilder.append("  ");
        }
    }

    /**
     * Appends one Strings.get label per true flag in fixed order; all false gives an empty string,
     * which buildReportDump tests to skip the line.
     */
    public static final String flagsString(boolean z, boolean z2, boolean z3) {
        StringBuilder stringBuilder = new StringBuilder();
        if (z) {
            stringBuilder.append(Strings.get(""));
        }
        if (z2) {
            stringBuilder.append(Strings.get(""));
        }
        if (z3) {
            stringBuilder.append(Strings.get(""));
        }
        return stringBuilder.toString();
    }

    /**
     * A null metrics object writes nothing; otherwise a header at indent 3 is followed by each
     * non-empty list on its own row at indent 4, and a closing line at indent 3.
     */
    public static final void appendMetrics(StringBuilder stringBuilder, int i, String str, Metrics metrics) {
        if (metrics != null) {
            int i2;
            int i3;
            appendIndent(stringBuilder, 3);
            stringBuilder.append(str);
            stringBuilder.append(Strings.get(""));
            if (metrics.getLongsCount() != 0) {
                appendIndent(stringBuilder, 4);
                stringBuilder.append(Strings.get(""));
                // i2 counts items already written, so a separator is appended before every item
                // but the first: [5, 7] gives 5, separator, 7.
                i2 = 0;
                for (Long longValue : metrics.getLongsList()) {
                    i3 = i2 + 1;
                    if (i2 != 0) {
                        stringBuilder.append(Strings.get(""));
                    }
                    stringBuilder.append(longValue);
                    i2 = i3;
                }
                // The first two lists end their row with a newline, the last two with a
                // Strings.get suffix.
                stringBuilder.append('\n');
            }
            if (metrics.getCountsCount() != 0) {
                appendIndent(stringBuilder, 4);
                stringBuilder.append(Strings.get(""));
                i2 = 0;
                for (Long longValue22 : metrics.getCountsList()) {
                    i3 = i2 + 1;
                    if (i2 != 0) {
                        stringBuilder.append(Strings.get(""));
                    }
                    stringBuilder.append(longValue22);
                    i2 = i3;
                }
                stringBuilder.append('\n');
            }
            if (metrics.getEventsCount() != 0) {
                appendIndent(stringBuilder, 4);
                stringBuilder.append(Strings.get(""));
                i2 = 0;
                for (CounterMessage counterMessage : metrics.getEventsList()) {
                    i3 = i2 + 1;
                    if (i2 != 0) {
                        stringBuilder.append(Strings.get(""));
                    }
                    // An unset count or timestamp is passed as null, which StringBuilder.append
                    // writes as the text null.
                    stringBuilder.append(counterMessage.hasCount() ? Integer.valueOf(counterMessage.getCount()) : null);
                    stringBuilder.append(Strings.get(""));
                    stringBuilder.append(counterMessage.hasTimestamp() ? Long.valueOf(counterMessage.getTimestamp()) : null);
                    i2 = i3;
                }
                stringBuilder.append(Strings.get(""));
            }
            if (metrics.getIntLongsCount() != 0) {
                appendIndent(stringBuilder, 4);
                stringBuilder.append(Strings.get(""));
                i2 = 0;
                for (IntLongsPair intLongsPair : metrics.getIntLongsList()) {
                    i3 = i2 + 1;
                    if (i2 != 0) {
                        stringBuilder.append(Strings.get(""));
                    }
                    // Each pair writes its key and then its values with a separate counter i4, so
                    // separators restart for every pair.
                    stringBuilder.append(intLongsPair.hasKey() ? Integer.valueOf(intLongsPair.getKey()) : null);
                    stringBuilder.append(Strings.get(""));
                    int i4 = 0;
                    for (Long longValue222 : intLongsPair.getValuesList()) {
                        long longValue4 = longValue222.longValue();
                        int i5 = i4 + 1;
                        if (i4 != 0) {
                            stringBuilder.append(Strings.get(""));
                        }
                        stringBuilder.append(longValue4);
                        i4 = i5;
                    }
                    stringBuilder.append(Strings.get(""));
                    i2 = i3;
                }
                stringBuilder.append(Strings.get(""));
            }
            appendIndent(stringBuilder, 3);
            stringBuilder.append(Strings.get(""));
        }
    }

    /**
     * Null values are skipped entirely, which lets callers pass unset optional fields as null; the
     * field is written one level deeper than i.
     */
    public static final void appendField(StringBuilder stringBuilder, int i, String str, Object obj) {
        if (obj != null) {
            appendIndent(stringBuilder, i + 1);
            stringBuilder.append(str);
            stringBuilder.append(Strings.get(""));
            stringBuilder.append(obj);
            stringBuilder.append('\n');
        }
    }

    /**
     * Header and closing line sit at level i and each set field at i + 1 through appendField;
     * unset fields are skipped, and the code is written by its enum name.
     */
    public static final void appendErrorInfo(StringBuilder sb, int i, String str, ErrorInfo errorInfo) {
        if (errorInfo != null) {
            appendIndent(sb, i);
            sb.append(str);
            sb.append(Strings.get(""));
            if (errorInfo.hasCode()) {
                appendField(sb, i, Strings.get(""), errorInfo.getCode().name());
            }
            if (errorInfo.hasMessage()) {
                appendField(sb, i, Strings.get(""), errorInfo.getMessage());
            }
            if (errorInfo.hasSource()) {
                appendField(sb, i, Strings.get(""), errorInfo.getSource());
            }
            if (errorInfo.hasDetail()) {
                appendField(sb, i, Strings.get(""), errorInfo.getDetail());
            }
            if (errorInfo.hasTrace()) {
                appendField(sb, i, Strings.get(""), errorInfo.getTrace());
            }
            appendIndent(sb, i);
            sb.append(Strings.get(""));
        }
    }

    /**
     * Null or a string not fully matching the Strings.get pattern gives false; a matching string
     * must also be at most 310 characters.
     */
    public static boolean isValidName(String str) {
        boolean matches = str != null && str.matches(Strings.get(""));
        if (matches) {
            return str.length() <= 310;
        } else {
            return matches;
        }
    }

    /**
     * Bits past the stored words read as clear, consistent with clearBits dropping trailing zero
     * words; bit 70 is bit 6 of word 1. The list must be a LongArrayList, otherwise the cast
     * throws.
     */
    public static boolean isBitSet(List<Long> list, int i) {
        if (i >= ((LongArrayList) list).size * 64) {
            return false;
        }
        return (((Long) ((LongArrayList) list).get(i / 64)).longValue() & (1L << (i % 64))) != 0;
    }

    // Clears the given bit indexes and drops trailing zero words.
    public final List<Long> clearBits(List<Long> bitSet, List<Integer> list) {
        // Works on a copy, so the caller's list is not modified.
        List<Long> list2 = new ArrayList<>(bitSet);
        for (Integer integer : list) {
            int intValue = integer.intValue();
            // Negative indexes and indexes past the stored words are logged as warnings and
            // skipped, not thrown.
            if (intValue < 0) {
                processor.getLogger().warn.log(Strings.get(""), integer);
            } else {
                int i2 = intValue / 64;
                if (i2 >= list2.size()) {
                    processor.getLogger().warn.log(Strings.get(""), integer, Integer.valueOf(list2.size()));
                } else {
                    // Index 65 clears bit 1 of word 1; clearing a bit that is already zero changes
                    // nothing.
                    list2.set(i2, list2.get(i2) & ~(1L << (intValue % 64)));
                }
            }
        }
        // size moves down past each trailing zero word: [5, 0, 0] becomes [5], and an all-zero
        // list becomes empty.
        int size = list2.size();
        for (int size2 = list2.size() - 1; size2 >= 0 && list2.get(size2) == 0L; size2--) {
            size = size2;
        }
        return list2.subList(0, size);
    }

    /**
     * A zero timestamp or a non-positive timeout counts as expired; otherwise the absolute gap to
     * the current time is compared, so a timestamp far enough in the future also expires.
     */
    public final boolean isTimeoutExpired(long timestamp, long timeout) {
        if (timestamp != 0 && timeout > 0) {
            long currentTime = processor.lastUploadTime.currentTime();
            // With timestamp 1000 and timeout 500, a current time of 1600 gives 600 > 500,
            // expired, and 1500 gives exactly 500, not expired.
            return Math.abs(currentTime - timestamp) > timeout;
        } else {
            return true;
        }
    }

    /**
     * Calls ensureRunning on the task runner before hashing; when no MessageDigest is obtained an
     * error is logged and 0 is returned.
     */
    public final long computeHash(byte[] bArr) {
        processor.getTaskRunner().ensureRunning();
        MessageDigest digest = f_2.z();
        if (digest != null) {
            return f_2.A(digest.digest(bArr));
        }
        processor.getLogger().error.log(Strings.get(""));
        return 0;
    }

    /**
     * The gzip stream is closed before toByteArray so its trailer is flushed into the byte stream;
     * reading earlier would give truncated output. IO errors are logged and rethrown to the
     * caller.
     */
    public final byte[] gzip(byte[] bArr) throws IOException {
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(bArr);
            gzipStream.close();
            byteStream.close();
            return byteStream.toByteArray();
        } catch (IOException e) {
            processor.getLogger().error.log(Strings.get(""), e);
            throw e;
        }
    }

    /**
     * Each non-null param gets a block at level i + 1 holding its masked name, string, count and
     * scale; unset ones are passed as null and so skipped by appendField.
     */
    public final void appendParams(StringBuilder sb, int i, List<MessageProto> list) {
        if (list != null) {
            int i2 = i + 1;
            for (MessageProto param : list) {
                if (param != null) {
                    appendIndent(sb, i2);
                    sb.append(Strings.get(""));
                    Double d = null;
                    // Names go through the sanitizer's maskParamName before being written.
                    String resolveName = param.hasName() ? processor.getSanitizer().maskParamName(param.getName()) : null;
                    appendField(sb, i2, Strings.get(""), resolveName);
                    String str2 = param.hasValue() ? param.getValue() : null;
                    appendField(sb, i2, Strings.get(""), str2);
                    Long l = param.hasCount() ? Long.valueOf(param.getCount()) : null;
                    appendField(sb, i2, Strings.get(""), l);
                    if (param.hasScale()) {
                        d = param.getScale();
                    }
                    appendField(sb, i2, Strings.get(""), d);
                    if (param.getItemsCount() > 0) {
                        // Nested items recurse one level deeper, so params from bundle arrays
                        // indent further than their parent.
                        appendParams(sb, i2, param.getItemsList());
                    }
                    appendIndent(sb, i2);
                    sb.append(Strings.get(""));
                }
            }
        }
    }

    /**
     * Header at level i, app fields at i + 1; the client info block opens at i + 1 with fields at
     * i + 2, and its item list places each entry at i + 3 on its own line.
     */
    public final void appendAppInfo(StringBuilder sb, int i, AppInfo appInfo) {
        if (appInfo != null) {
            appendIndent(sb, i);
            sb.append(Strings.get(""));
            if (appInfo.hasAppId()) {
                appendField(sb, i, Strings.get(""), appInfo.getAppId());
            }
            if (appInfo.hasAppName()) {
                // The app name is passed through maskParamName before being written.
                appendField(sb, i, Strings.get(""), this.processor.getSanitizer().maskParamName(appInfo.getAppName()));
            }
            if (appInfo.hasClientInfo()) {
                int i2 = i + 1;
                ClientInfoProto clientInfo = appInfo.getClientInfo();
                if (clientInfo != null) {
                    appendIndent(sb, i2);
                    sb.append(Strings.get(""));
                    if (clientInfo.hasAccessLevel()) {
                        appendField(sb, i2, Strings.get(""), clientInfo.getAccessLevel().name());
                    }
                    if (clientInfo.hasCallerPackage()) {
                        appendField(sb, i2, Strings.get(""), clientInfo.getCallerPackage());
                    }
                    if (clientInfo.hasCallerVersion()) {
                        appendField(sb, i2, Strings.get(""), clientInfo.getCallerVersion());
                    }
                    if (clientInfo.getItemsCount() > 0) {
                        appendIndent(sb, i2 + 1);
                        sb.append(Strings.get(""));
                        for (String item : clientInfo.getItemsList()) {
                            appendIndent(sb, i2 + 2);
                            sb.append(item);
                            sb.append("\n");
                        }
                        sb.append(Strings.get(""));
                    }
                    appendIndent(sb, i2);
                    sb.append(Strings.get(""));
                }
            }
            if (appInfo.hasErrorInfo()) {
                // Error info starts at i + 1, so its own fields land at i + 2.
                appendErrorInfo(sb, i + 1, Strings.get(""), appInfo.getErrorInfo());
            }
            appendIndent(sb, i);
            sb.append(Strings.get(""));
        }
    }

    /**
     * Clears category, duration micros and amount before setting one, so switching a property from
     * a string to a number leaves no stale category. A null value throws through checkNotNull.
     */
    public final void setPropertyValue(PropertyBuilder builder, Object obj) {
        Preconditions.checkNotNull(obj);

        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        MeasurementMessage.clearCategory(builder.instance);


        // After the first copy isBuilt is false, so this and the later checks do nothing unless
        // the builder is built again in between.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        MeasurementMessage.clearDurationMicros(builder.instance);

        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        MeasurementMessage.clearAmount(builder.instance);

        if (obj instanceof String) {
            String str = (String) obj;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            MeasurementMessage.setCategory(builder.instance, str);
        } else if (obj instanceof Long) {
            builder.setLongValue((Long) obj);
        } else if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            MeasurementMessage.setAmount(builder.instance, doubleValue);
        } else {
            // Any other type is logged and the property is left with all three fields cleared.
            processor.getLogger().error.log(Strings.get(""), obj);
        }
    }

    /**
     * Clears string value, count, scale and nested items before setting one, so the param carries
     * only the new value.
     */
    public final void setBundleValue(ParamBuilder paramBuilder, Object obj) {


        if (paramBuilder.isBuilt) {
            paramBuilder.copyOnWrite();
            paramBuilder.isBuilt = false;
        }
        MessageProto.clearValue(paramBuilder.instance);


        if (paramBuilder.isBuilt) {
            paramBuilder.copyOnWrite();
            paramBuilder.isBuilt = false;
        }
        MessageProto.clearCount(paramBuilder.instance);

        if (paramBuilder.isBuilt) {
            paramBuilder.copyOnWrite();
            paramBuilder.isBuilt = false;
        }
        MessageProto.clearScale(paramBuilder.instance);

        if (paramBuilder.isBuilt) {
            paramBuilder.copyOnWrite();
            paramBuilder.isBuilt = false;
        }
        MessageProto.clearItems(paramBuilder.instance);
        if (obj instanceof String) {
            paramBuilder.setStringValue((String) obj);
        } else if (obj instanceof Long) {
            paramBuilder.setLongValue((Long) obj);
        } else if (obj instanceof Double) {
            paramBuilder.setDoubleValue((Double) obj);
        } else if (obj instanceof Bundle[]) {
            List<MessageProto> bundleArray = bundlesToParams((Bundle[]) obj);
            if (paramBuilder.isBuilt) {
                paramBuilder.copyOnWrite();
                paramBuilder.isBuilt = false;
            }
            MessageProto.addAllItems(paramBuilder.instance, bundleArray);
        } else {
            // Other types, and null, are logged as errors and leave the param with none of its
            // value fields set.
            processor.getLogger().error.log(Strings.get(""), obj);
        }
    }

    /**
     * Builds an Event whose timestamp comes from timeToLive, with one param per bundle key filled
     * through setBundleValue.
     */
    public final Event toBatch(EventRecord3 eventRecord3) {
        ListBuilder eventBuilder = Event.newBuilder();
        long j = eventRecord3.timeToLive;

        if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWrite();
            eventBuilder.isBuilt = false;
        }
        Event.setTimestamp(eventBuilder.instance, j);



        for (String str : eventRecord3.params.bundle.keySet()) {
            ParamBuilder paramBuilder = MessageProto.newBuilder2();
            paramBuilder.setName(str);
            Object obj = eventRecord3.params.bundle.get(str);
            // A null bundle value aborts the whole conversion with NullPointerException instead of
            // being skipped.
            Preconditions.checkNotNull(obj);
            setBundleValue(paramBuilder, obj);
            eventBuilder.addParam(paramBuilder);
        }
       return eventBuilder.build();
    }

    /**
     * Batch blocks open at level 1 with their fields at level 2 through appendField; measurement,
     * event item and event blocks open at level 2 with fields at level 3. Fields without a has
     * check are always written unless their getter returns null.
     */
    public final String buildBatchDump(BatchRequest batchRequest) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Strings.get(""));
        for (Batch batch : batchRequest.getBatchesList()) {
            if (batch != null) {
                appendIndent(stringBuilder, 1);
                stringBuilder.append(Strings.get(""));
                if (batch.hasBatchIndex()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getBatchIndex());
                }
                appendField(stringBuilder, 1, Strings.get(""), batch.getEventCount());
                if (batch.hasTimestampMillis()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getTimestampMillis());
                }
                if (batch.hasPreProcessTimestamp()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getPreProcessTimestamp());
                }
                if (batch.hasPostProcessTimestamp()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getPostProcessTimestamp());
                }
                if (batch.hasAppId()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getLabel());
                }
                appendField(stringBuilder, 1, Strings.get(""), batch.getAppVersion());
                appendField(stringBuilder, 1, Strings.get(""), batch.getPlatform());
                appendField(stringBuilder, 1, Strings.get(""), batch.getOs());
                appendField(stringBuilder, 1, Strings.get(""), batch.getPlatformVersion());
                if (batch.hasLocale()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getLocale());
                }
                appendField(stringBuilder, 1, Strings.get(""), batch.getGmpAppId());
                if (batch.hasEventTime()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getEventTime());
                }
                appendField(stringBuilder, 1, Strings.get(""), batch.getSessionId());
                if (batch.hasDeviceId()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getDeviceId());
                }
                if (batch.hasUserId()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getUserId());
                }
                if (batch.hasCampaign()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getCampaign());
                }
                if (batch.hasMedium()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getMedium());
                }
                if (batch.hasDeviceModel()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getDeviceModel());
                }
                appendField(stringBuilder, 1, Strings.get(""), batch.getUrl());
                appendField(stringBuilder, 1, Strings.get(""), batch.getRecordCount());
                appendField(stringBuilder, 1, Strings.get(""), batch.getAppStoreId());
                if (batch.hasNetwork()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getNetwork());
                }
                appendField(stringBuilder, 1, Strings.get(""), batch.getCarrier());
                appendField(stringBuilder, 1, Strings.get(""), batch.getCountry());
                appendField(stringBuilder, 1, Strings.get(""), batch.getLanguage());
                if (batch.hasUpload()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getUpload());
                }
                if (batch.hasVersion()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getVersion());
                }
                if (batch.hasBuildId()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getBuildId());
                }
                appendField(stringBuilder, 1, Strings.get(""), batch.getInstanceId());
                // The batch timestamp is written only when the Settings2.featureFlag lookup
                // returns false and the timestamp is set and non-zero.
                if (!this.processor.g.getBooleanFlag(null, Settings2.featureFlag) && batch.hasBatchTimestamp() && batch.getBatchTimestamp() != 0L) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getBatchTimestamp());
                }
                if (batch.hasStartTimestamp()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getStartTimestamp());
                }
                if (batch.hasEndTimestamp()) {
                    appendField(stringBuilder, 1, Strings.get(""), batch.getEndTimestamp());
                }
                List<MeasurementMessage> list2 = batch.getMeasurementsList();
                if (list2 != null) {
                    for (MeasurementMessage measurement : list2) {
                        if (measurement != null) {
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(Strings.get(""));
                            Long l = measurement.hasTimestampMicros() ? Long.valueOf(measurement.getTimestampMicros()) : null;
                            appendField(stringBuilder, 2, Strings.get(""), l);
                            // Measurement labels are masked with maskUserProperty before being
                            // written.
                            appendField(stringBuilder, 2, Strings.get(""), this.processor.getSanitizer().maskUserProperty(measurement.getLabel()));
                            appendField(stringBuilder, 2, Strings.get(""), measurement.getCategory());
                            Long l1 = measurement.hasDurationMicros() ? Long.valueOf(measurement.getDurationMicros()) : null;
                            appendField(stringBuilder, 2, Strings.get(""), l1);
                            Double d1 = measurement.hasAmount() ? Double.valueOf(measurement.getAmount()) : null;
                            appendField(stringBuilder, 2, Strings.get(""), d1);
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(Strings.get(""));
                        }
                    }
                }
                List<EventItem> list3 = batch.getEventItemsList();
                if (list3 != null) {
                    for (EventItem eventItem : list3) {
                        if (eventItem != null) {
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(Strings.get(""));
                            if (eventItem.hasName()) {
                                appendField(stringBuilder, 2, Strings.get(""), eventItem.getName());
                            }
                            if (eventItem.hasValue()) {
                                appendField(stringBuilder, 2, Strings.get(""), eventItem.getValue());
                            }
                            // Metrics are always handed over because appendMetrics writes nothing
                            // for null; extra metrics are written only when present.
                            appendMetrics(stringBuilder, 2, Strings.get(""), eventItem.getMetrics());
                            if (eventItem.hasExtraMetrics()) {
                                appendMetrics(stringBuilder, 2, Strings.get(""), eventItem.getExtraMetrics());
                            }
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(Strings.get(""));
                        }
                    }
                }
                List<Event> list4 = batch.getEventsList();
                if (list4 != null) {
                    for (Event event : list4) {
                        if (event != null) {
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(Strings.get(""));
                            // Event names are masked with maskEventName, and their params go
                            // through appendParams, which masks param names.
                            appendField(stringBuilder, 2, Strings.get(""), this.processor.getSanitizer().maskEventName(event.getName()));
                            if (event.hasTimestamp()) {
                                appendField(stringBuilder, 2, Strings.get(""), event.getTimestamp());
                            }
                            if (event.hasDoubleValue()) {
                                appendField(stringBuilder, 2, Strings.get(""), event.getDoubleValue());
                            }
                            if (event.hasLongValue()) {
                                appendField(stringBuilder, 2, Strings.get(""), event.getLongValue());
                            }
                            if (event.getItemsCount() != 0) {
                                appendParams(stringBuilder, 2, event.getItemsList());
                            }
                            appendIndent(stringBuilder, 2);
                            stringBuilder.append(Strings.get(""));
                        }
                    }
                }
                appendIndent(stringBuilder, 1);
                stringBuilder.append(Strings.get(""));
            }
        }
        return Checks.build("", stringBuilder);
    }

    /**
     * Top-level fields are written at level 1 because appendField indents one level past 0; the
     * key is masked with maskUserProperty and the flags row appears only when at least one flag is
     * true.
     */
    public final String buildReportDump(ClientConfig clientConfig) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Strings.get(""));
        if (clientConfig.hasLevel()) {
            appendField(stringBuilder, 0, Strings.get(""), clientConfig.getLevel());
        }
        appendField(stringBuilder, 0, Strings.get(""), (Object) this.processor.getSanitizer().maskUserProperty(clientConfig.getKey()));
        String flagsString = flagsString(clientConfig.getEnabled(), clientConfig.getVerbose(), clientConfig.getCached());
        if (!flagsString.isEmpty()) {
            appendField(stringBuilder, 0, Strings.get(""), flagsString);
        }
        // The sub-config block starts at level 1, so its fields land at level 2.
        appendAppInfo(stringBuilder, 1, clientConfig.getSubConfig());
        stringBuilder.append(Strings.get(""));
        return stringBuilder.toString();
    }

    public final <T extends Parcelable> T readParcelable(byte[] bArr, Parcelable.Creator<T> creator) {
        // A null array returns null without taking a Parcel.
        if (bArr == null) {
            return null;
        }
        Parcel obtain = Parcel.obtain();
        try {
            obtain.unmarshall(bArr, 0, bArr.length);
            // unmarshall leaves the position at the end of the data; resetting it to 0 lets the
            // creator read from the start.
            obtain.setDataPosition(0);
            return (T) creator.createFromParcel(obtain);
        } catch (ParcelReader.ParseException e) {
            this.processor.getLogger().error.log(Strings.get(""));
            return null;
        } finally {
            // Recycles the Parcel on every exit path, including the successful return.
            obtain.recycle();
        }
    }

    /**
     * Reports false unconditionally for this service.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
