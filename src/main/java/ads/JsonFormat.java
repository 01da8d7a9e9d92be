package ads;

/** The shared JSON format that payloads are written in (see app.bridge.JsonPayload). */
public final class JsonFormat {
    public static final JsonFormat INSTANCE = new JsonFormat();
}
