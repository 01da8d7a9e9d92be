/*
 * Builder for ContentSignalsProto that can append ByteString items to the message it holds.
 */
package app.ads;

public final class TagBuilder extends MessageBuilder2<ContentSignalsProto, TagBuilder>
{
    public TagBuilder()
    {
        super(ContentSignalsProto.getDefaultInstance());
    }

    public final TagBuilder addInput(final ByteString value){
        // When isBuilt is set, ensureOwnInstance runs and isBuilt is cleared before the item is
        // added, so this step happens once per build.
        if (isBuilt) {
            ensureOwnInstance();
            isBuilt = false;
        }
        ContentSignalsProto.addItem((ContentSignalsProto)this.instance, value);
        return this;
    }

    public TagBuilder(final Marker tag)
    {
        super(ContentSignalsProto.getDefaultInstance());
    }
}
