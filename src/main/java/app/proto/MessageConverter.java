/*
 * Converter for message holders: matches accepts only sources that are MessageHolder instances,
 * while wrap and unwrap cast their argument to MessageHolder and read its field set.
 */
package app.proto;

public final class MessageConverter extends Converter {
    
    @Override
    public final boolean matches(DataSource source) {
        return source instanceof MessageHolder;
    }
    
    @Override
    public final FieldSet wrap(Object object) {
        MessageHolder messageHolder = (MessageHolder) object;
        FieldSet fieldSet = messageHolder.fieldSet;
        throw null;
    }
    
    @Override
    public final void unwrap(Object object) {
        MessageHolder messageHolder = (MessageHolder) object;
        FieldSet fieldSet = messageHolder.fieldSet;
        throw null;
    }
    
}
