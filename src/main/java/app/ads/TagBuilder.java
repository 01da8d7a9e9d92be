package app.ads;

public final class TagBuilder extends RecordBuilder<ContentSignalsProto, TagBuilder>
{
    public TagBuilder()
    {
        super(ContentSignalsProto.getDefaultInstance());
    }

    public final TagBuilder addInput(final ByteSequence value){
        if (isBuilt) {
            ensureOwnInstance();
            isBuilt = false;
        }
        ContentSignalsProto.addItem((ContentSignalsProto)this.instance, value);
        return this;
    }

    public TagBuilder(final ConstructorTag tag)
    {
        super(ContentSignalsProto.getDefaultInstance());
    }
}
