/*
 * Empty cloneable base class whose type parameters pair a message type with its builder type.
 */
package app.proto;

public abstract class AbstractMessage<MessageType extends AbstractMessage2<MessageType, BuilderType>, BuilderType extends AbstractMessage<MessageType, BuilderType>> implements Cloneable, MessageMarker {
}
