/*
 * Builds a read-only ad configuration by streaming a single JSON object out of an Android
 * JsonReader inside the constructor. Each property name is tested against a chain of keys from
 * Strings.decode. The matching branch consumes exactly that property's value into a local
 * variable, and unmatched names are skipped, so the reader stays aligned on the next name. Nested
 * values are either kept as JSONObject or string lists, or handed to ConfigEntry2,
 * PlacementConfig, ParcelableItem3, Rule, Limit and ParcelHeader. Only after the closing brace are
 * the locals copied into the final fields, so a parse error escapes the constructor and leaves no
 * partly built instance.
 */
package app.ads;

import android.util.JsonReader;

import app.ads2.JsonUtils;
import app.util.Strings;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is final and assigned once at the end of the constructor, but the JSONObject fields
 * are still mutable org.json objects.
 */
public final class AdConfig2 {
    public final List<String> tags;
    /**
     * Holds only 0 or 1 after parsing.
     */
    public final int version;
    public final List<String> hosts;
    public final List<String> paths;
    public final List<String> groups;
    public final List<String> labels;
    public final List<String> regions;
    public final List<String> devices;
    public final String title;
    public final String subtitle;
    /**
     * Null when the object has no property for it.
     */
    public final ParcelableItem3 placement;
    public final List<String> keywords;
    public final List<String> exclusions;
    public final List<String> networks;
    public final int limit;
    public final List<PlacementConfig> sections;
    public final ConfigEntry2 header;
    public final List<String> features;
    public final List<PlacementConfig> extraSections;
    public final String source;
    public final JSONObject sourceJson;
    public final String endpoint;
    public final String fallbackUrl;
    public final String token;
    /**
     * Null unless its property was present.
     */
    public final Rule rule;
    public final String campaign;
    public final JSONObject primaryJson;
    public final JSONObject secondaryJson;
    public final boolean enabled;
    public final boolean debug;
    public final boolean sandbox;
    public final boolean verbose;
    public final boolean trackingEnabled;
    public final boolean cacheEnabled;
    public final boolean retryEnabled;
    /**
     * Holds -1 when absent or unrecognised, otherwise 6 or 7.
     */
    public final int matchIndex;
    public final int matchCount;
    public final boolean autoplay;
    public final String locale;
    /**
     * Never null, because the constructor wraps an empty JSONObject when no telemetry property was
     * read.
     */
    public final JsonWrapper telemetry;
    public final boolean muted;
    public final boolean hidden;
    public final int timeoutMs;
    public final String region;
    /**
     * Starts at -1 rather than 0, so "absent" stays distinguishable from an explicit zero.
     */
    public final int retryCount;
    public final String appVersion;
    public final boolean fullscreen;
    public final Limit limitRule;
    /**
     * The only boolean that defaults to true.
     */
    public final boolean active;
    /**
     * Null unless its property was present and all four nested values parsed.
     */
    public final ParcelHeader schedule;
    public final String notes;
    public final boolean optedIn;
    public final JSONObject extrasJson;
    public final String description;
    public final boolean premium;
    public final JSONObject overridesJson;
    public final boolean testMode;
    /**
     * Null when absent, unlike the other strings, which default to "".
     */
    public final String label;
    public final boolean archived;
    /**
     * One of 0 through 7, with 0 meaning absent or unrecognised.
     */
    public final int mode;

    /**
     * Expects the reader to be positioned at the start of an object and leaves it just past that
     * object. IOException comes from the reader and JSONException from the strict schedule lookups
     * or the helpers; either one aborts construction.
     */
    public AdConfig2(JsonReader reader) throws IOException, JSONException {
        // List properties that never appear keep an empty list from Collections.emptyList, so
        // those fields are never null.
        List<String> tagsList = Collections.emptyList();
        List<String> hostsList = Collections.emptyList();
        List<String> pathsList = Collections.emptyList();
        List<String> groupsList = Collections.emptyList();
        List<String> labelsList = Collections.emptyList();
        Collections.emptyList();
        List<String> regionsList = Collections.emptyList();
        List<String> devicesList = Collections.emptyList();
        List<String> keywordsList = Collections.emptyList();
        List<String> exclusionsList = Collections.emptyList();
        List<String> networksList = Collections.emptyList();
        List<PlacementConfig> sectionsList = Collections.emptyList();
        List<String> featuresList = Collections.emptyList();
        List<PlacementConfig> extraSectionsList = Collections.emptyList();
        // Absent object properties keep a fresh empty JSONObject, so those fields are never null
        // either.
        JSONObject sourceJson = new JSONObject();
        JSONObject primaryJson = new JSONObject();
        JSONObject secondaryJson = new JSONObject();
        JSONObject telemetryJson = new JSONObject();
        JSONObject extrasJson = new JSONObject();
        JSONObject overridesJson = new JSONObject();

        // Absent string properties end up as "" rather than null.
        String source = "";
        String endpoint = "";
        String fallbackUrl = "";
        String token = "";
        String campaign = "";
        String locale = "";
        String region = "";
        String appVersion = "";
        String notes = "";
        String description = "";
        int version = 0;
        int mode = 0;
        int limit = 0;
        // Nested objects stay null unless their property appears.
        ConfigEntry2 header = null;
        Rule rule = null;
        boolean enabled = false;
        boolean debug = false;
        boolean sandbox = false;
        boolean verbose = false;
        boolean trackingEnabled = false;
        boolean cacheEnabled = false;
        boolean retryEnabled = false;
        // matchIndex and retryCount both start at -1 to mark "not given".
        int matchIndex = -1;
        int matchCount = 0;
        boolean autoplay = false;
        boolean muted = false;
        boolean hidden = false;
        int timeoutMs = 0;
        int retryCount = -1;
        boolean fullscreen = false;
        boolean active = true;
        Limit limitRule = null;
        boolean optedIn = false;
        ParcelHeader schedule = null;
        boolean premium = false;
        boolean testMode = false;
        String label = null;
        boolean archivedFlag = false;
        ParcelableItem3 placement = null;
        String subtitle = "";
        String title = "";

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Replaces a null name with "" so the equals calls below cannot throw on a null
            // receiver.
            if (name == null) name = "";
            // The first key in the chain that equals the name wins. A name that appears twice runs
            // its branch again, and the later value overwrites the earlier one.
            if (name.equals(Strings.decode(""))) {
                tagsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                // Matching here is case-sensitive, unlike the match-index branch further down.
                String modeValue = reader.nextString();
                if (Strings.decode("").equals(modeValue)) {
                    mode = 1;
                } else if (Strings.decode("").equals(modeValue)) {
                    mode = 2;
                } else if (Strings.decode("").equals(modeValue)) {
                    mode = 3;
                } else if (Strings.decode("").equals(modeValue)) {
                    mode = 4;
                } else if (Strings.decode("").equals(modeValue)) {
                    mode = 5;
                } else if (Strings.decode("").equals(modeValue)) {
                    mode = 6;
                } else if (Strings.decode("").equals(modeValue)) {
                    mode = 7;
                } else {
                    // Any other text resets mode to 0, even if an earlier occurrence of this
                    // property had set, say, 3.
                    mode = 0;
                }
            } else if (name.equals(Strings.decode(""))) {
                hostsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                pathsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                groupsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                // nextInt throws if the value is not numeric, which aborts the whole parse.
                version = reader.nextInt();
                // Only 0 and 1 are accepted; anything else falls back to 0.
                if (version != 0 && version != 1) {
                    version = 0;
                }
            } else if (name.equals(Strings.decode(""))) {
                labelsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                // Read and discarded.
                JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                regionsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                devicesList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                title = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                subtitle = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                // This property is read as a JSON array, not an object, and then converted by
                // ParcelableItem3.fromJson.
                placement = ParcelableItem3.fromJson(JsonUtils.readJsonArray(reader));
            } else if (name.equals(Strings.decode(""))) {
                keywordsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                exclusionsList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                networksList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                // Stored as given, with no range check, unlike version.
                limit = reader.nextInt();
            } else if (name.equals(Strings.decode(""))) {
                // PlacementConfig.parseList reads straight from the shared reader, so it must
                // consume the whole value for the loop to stay aligned.
                sectionsList = PlacementConfig.parseList(reader);
            } else if (name.equals(Strings.decode(""))) {
                // ConfigEntry2 also consumes its value from the shared reader, so a repeated
                // property builds a new header that replaces the old one.
                header = new ConfigEntry2(reader);
            } else if (name.equals(Strings.decode(""))) {
                // Parsed the same way as sections but kept as a separate list.
                extraSectionsList = PlacementConfig.parseList(reader);
            } else if (name.equals(Strings.decode(""))) {
                featuresList = JsonUtils.readStringList(reader);
            } else if (name.equals(Strings.decode(""))) {
                source = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                sourceJson = JsonUtils.readJsonObject(reader);
            } else if (name.equals(Strings.decode(""))) {
                endpoint = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                fallbackUrl = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                // The token is the serialized text of a JSON object, not a plain JSON string; an
                // object such as {"a":1} is stored as that text.
                token = JsonUtils.readJsonObject(reader).toString();
            } else if (name.equals(Strings.decode(""))) {
                // The rule is read into a JSONObject first and then picked apart with opt lookups,
                // so missing members fall back to "", false or a null array instead of throwing.
                JSONObject ruleJson = JsonUtils.readJsonObject(reader);
                String ruleType = ruleJson.optString(Strings.decode(""), "");
                String rulePattern = ruleJson.optString(Strings.decode(""), "");
                boolean ruleMatchCase = ruleJson.optBoolean(Strings.decode(""), false);
                boolean ruleThirdParty = ruleJson.optBoolean(Strings.decode(""), false);
                // optJSONArray yields null when the member is missing or not an array, and that
                // null is what toStringList receives.
                List<String> ruleGroups = JsonUtils.toStringList(ruleJson.optJSONArray(Strings.decode("")), null);
                List<String> ruleExceptions = JsonUtils.toStringList(ruleJson.optJSONArray(Strings.decode("")), null);
                boolean rulePopup = ruleJson.optBoolean(Strings.decode(""), false);
                boolean ruleDomDocument = ruleJson.optBoolean(Strings.decode(""), false);
                // The argument order differs from the read order: groups come before the two
                // trailing booleans, and exceptions come last. Any change has to follow the Rule
                // constructor's parameter order.
                rule = new Rule(ruleType, rulePattern, ruleMatchCase, ruleThirdParty, ruleGroups, rulePopup, ruleDomDocument, ruleExceptions);
            } else if (name.equals(Strings.decode(""))) {
                campaign = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                primaryJson = JsonUtils.readJsonObject(reader);
            } else if (name.equals(Strings.decode(""))) {
                secondaryJson = JsonUtils.readJsonObject(reader);
            } else if (name.equals(Strings.decode(""))) {
                enabled = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                debug = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                sandbox = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                verbose = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                trackingEnabled = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                cacheEnabled = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                retryEnabled = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                // Compared case-insensitively. The first accepted value gives 6, the second gives
                // 7, and anything else gives -1.
                String matchValue = reader.nextString();
                if (Strings.decode("").equalsIgnoreCase(matchValue)) {
                    matchIndex = 6;
                } else if (Strings.decode("").equalsIgnoreCase(matchValue)) {
                    matchIndex = 7;
                } else {
                    // Like mode, an unrecognised value here undoes an earlier recognised one.
                    matchIndex = -1;
                }
            } else if (name.equals(Strings.decode(""))) {
                matchCount = reader.nextInt();
            } else if (name.equals(Strings.decode(""))) {
                autoplay = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                locale = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                // Kept as a raw JSONObject here and wrapped only when the fields are assigned.
                telemetryJson = JsonUtils.readJsonObject(reader);
            } else if (name.equals(Strings.decode(""))) {
                muted = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                hidden = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                // Taken as-is, so zero or negative values pass through unchanged.
                timeoutMs = reader.nextInt();
            } else if (name.equals(Strings.decode(""))) {
                // An explicit value replaces the -1 default, including 0.
                retryCount = reader.nextInt();
            } else if (name.equals(Strings.decode(""))) {
                region = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                appVersion = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                fullscreen = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                // Both limit members are optional and default to false and "".
                JSONObject limitJson = JsonUtils.readJsonObject(reader);
                boolean limitFlag = limitJson.optBoolean(Strings.decode(""), false);
                String limitValue = limitJson.optString(Strings.decode(""), "");
                limitRule = new Limit(limitFlag, limitValue);
            } else if (name.equals(Strings.decode(""))) {
                active = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                // Unlike the rule and limit, the schedule uses get lookups. A missing or mistyped
                // member throws JSONException and fails the whole configuration, not just this
                // field.
                JSONObject scheduleJson = JsonUtils.readJsonObject(reader);
                int scheduleMajor = scheduleJson.getInt(Strings.decode(""));
                int scheduleMinor = scheduleJson.getInt(Strings.decode(""));
                String scheduleText = scheduleJson.getString(Strings.decode(""));
                // getLong accepts any numeric member that fits a long, so the timestamp is not
                // limited to int range.
                long scheduleTimestamp = scheduleJson.getLong(Strings.decode(""));
                schedule = new ParcelHeader(scheduleMajor, scheduleMinor, scheduleText, scheduleTimestamp);
            } else if (name.equals(Strings.decode(""))) {
                notes = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                optedIn = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                extrasJson = JsonUtils.readJsonObject(reader);
            } else if (name.equals(Strings.decode(""))) {
                description = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                premium = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                overridesJson = JsonUtils.readJsonObject(reader);
            } else if (name.equals(Strings.decode(""))) {
                testMode = reader.nextBoolean();
            } else if (name.equals(Strings.decode(""))) {
                // An explicit value replaces the null default.
                label = reader.nextString();
            } else if (name.equals(Strings.decode(""))) {
                archivedFlag = reader.nextBoolean();
            } else {
                // Skipping the value of an unknown name, including a whole nested object or array,
                // keeps the next nextName call positioned correctly.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller parsing an enclosing structure can continue
        // after this object.
        reader.endObject();

        // Locals are copied only after the loop because final fields can be assigned just once,
        // while a property may be read several times before the last value is known.
        this.tags = tagsList;
        this.version = version;
        this.hosts = hostsList;
        this.paths = pathsList;
        this.groups = groupsList;
        this.labels = labelsList;
        this.regions = regionsList;
        this.devices = devicesList;
        this.title = title;
        this.subtitle = subtitle;
        this.placement = placement;
        this.keywords = keywordsList;
        this.exclusions = exclusionsList;
        this.networks = networksList;
        this.limit = limit;
        this.sections = sectionsList;
        this.header = header;
        this.features = featuresList;
        this.extraSections = extraSectionsList;
        this.source = source;
        this.sourceJson = sourceJson;
        this.endpoint = endpoint;
        this.fallbackUrl = fallbackUrl;
        this.token = token;
        this.rule = rule;
        this.campaign = campaign;
        this.primaryJson = primaryJson;
        this.secondaryJson = secondaryJson;
        this.enabled = enabled;
        this.debug = debug;
        this.sandbox = sandbox;
        this.verbose = verbose;
        this.trackingEnabled = trackingEnabled;
        this.cacheEnabled = cacheEnabled;
        this.retryEnabled = retryEnabled;
        this.matchIndex = matchIndex;
        this.matchCount = matchCount;
        this.autoplay = autoplay;
        this.locale = locale;
        // The telemetry field is the one place the stored value is wrapped instead of assigned
        // directly.
        this.telemetry = new JsonWrapper(telemetryJson);
        this.muted = muted;
        this.hidden = hidden;
        this.timeoutMs = timeoutMs;
        this.region = region;
        this.retryCount = retryCount;
        this.appVersion = appVersion;
        this.fullscreen = fullscreen;
        this.limitRule = limitRule;
        this.active = active;
        this.schedule = schedule;
        this.notes = notes;
        this.optedIn = optedIn;
        this.extrasJson = extrasJson;
        this.description = description;
        this.premium = premium;
        this.overridesJson = overridesJson;
        this.testMode = testMode;
        this.label = label;
        // archivedFlag carries the parsed value, and false is kept when the property is absent.
        this.archived = archivedFlag;
        // Set last, but assignment order has no effect because nothing reads these fields during
        // construction.
        this.mode = mode;
    }
}
