/*
 * Builder for ListMessage, starting from its default instance.
 */
package app.proto;

public final class ListMessageBuilder extends BuilderBase<ListMessage, ListMessageBuilder> {
    public ListMessageBuilder() {
        super(ListMessage.getDefaultInstance());
    }
}
