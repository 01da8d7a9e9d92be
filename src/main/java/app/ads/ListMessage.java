/*
 * A generated protocol message holding a bit field and a repeated list of ListItem values. One
 * default instance is registered when the class loads, and it backs getDefaultInstance,
 * buildDefault and the message info. dynamicMethod answers the generated-message runtime's
 * requests, which arrive as numeric codes.
 */
package app.ads;

import app.ads.StringDecoder;

public final class ListMessage extends GeneratedMessage<ListMessage, AdRequestBuilder3> implements AdSignalProvider {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private int bitField;
    /**
     * Starts as the shared empty list; addItem swaps in a mutable copy before the first write.
     */
    private ProtocolStringList<ListItem> items = (ProtocolStringList<ListItem>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;

    static {
        GeneratedMessage.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    public static AdRequestBuilder3 buildDefault() {
        return (AdRequestBuilder3) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setBitField(ListMessage listMessage, int value) {
        listMessage.bitField = value;
    }

    public static void addItem(ListMessage listMessage, ListItem value) {
        // A null item fails with NullPointerException before the list is touched.
        value.getClass();
        ProtocolStringList<ListItem> items = listMessage.items;
        // An immutable list, such as the shared empty one, is copied first, so the add never
        // writes into a list that other messages share.
        if (!items.isMutable()) {
            listMessage.items = GeneratedMessage.mutableCopy(items);
        }
        listMessage.items.add(value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // Codes are shifted by one. Code 1 returns the flag 1, 3 the field layout info, 4 a new
        // message, 5 a new builder and 6 the default instance. Code 2 or any other code returns
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {StringDecoder.decode(""), StringDecoder.decode(""), ListItem.class};
                ListMessage listMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(listMessage, "", objArr);
            case 3:
                return new ListMessage();
            case 4:
                return new AdRequestBuilder3(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
