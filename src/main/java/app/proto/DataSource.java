package app.proto;

public interface DataSource extends MessageMarker {

    int count();

    ByteString getPrefix();

    AbstractMessage getSource();

    AbstractMessage getTarget();
}
