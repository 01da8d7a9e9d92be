package proto;

import app.proto.AbstractMessage2;
import app.proto.AbstractMessage3;
import app.proto.BuilderBase;
import app.proto.ByteString;
import app.proto.MessageMarker;
import app.proto.ProtoArrayList;
import app.proto.ProtoList;
import app.proto.RawMessageInfo;
import java.util.List;
import strings.Strings;

// A node of a script program: a string, number or boolean literal, or a statement with its operation key and argument nodes.
public final class ConnectionManager2 extends AbstractMessage3<ConnectionManager2, ConnectionManager2.Builder> implements MessageMarker {
    private static final ConnectionManager2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int kind_;
    private String string_ = "";
    private double number_;
    private boolean boolean_;
    private String name_ = "";
    private ProtoList<ConnectionManager2> children_ = (ProtoList<ConnectionManager2>) (ProtoList) ProtoArrayList.EMPTY_LIST;

    public static ConnectionManager2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConnectionManager2.Builder newBuilder() {
        return (ConnectionManager2.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean hasKind() {
        return (this.bitField0_ & 0x00000001) != 0;
    }

    public final Kind getKind() {
        Kind kind = Kind.fromNumber(this.kind_);
        return kind == null ? Kind.UNKNOWN : kind;
    }

    // What a node holds.
    public enum Kind {
        UNKNOWN, STRING, NUMBER, BOOLEAN, STATEMENT;

        public static Kind fromNumber(int number) {
            return number >= 0 && number < values().length ? values()[number] : null;
        }
    }

    public static void setKind(ConnectionManager2 message, int value) {
        message.kind_ = value;
        message.bitField0_ |= 0x00000001;
    }

    public static void clearKind(ConnectionManager2 message) {
        message.bitField0_ &= ~0x00000001;
        message.kind_ = 0;
    }

    public final boolean hasString() {
        return (this.bitField0_ & 0x00000002) != 0;
    }

    public final String getString() {
        return this.string_;
    }

    public static void setString(ConnectionManager2 message, String value) {
        value.getClass();
        message.string_ = value;
        message.bitField0_ |= 0x00000002;
    }

    public static void clearString(ConnectionManager2 message) {
        message.bitField0_ &= ~0x00000002;
        message.string_ = DEFAULT_INSTANCE.string_;
    }

    public final boolean hasNumber() {
        return (this.bitField0_ & 0x00000004) != 0;
    }

    public final double getNumber() {
        return this.number_;
    }

    public static void setNumber(ConnectionManager2 message, double value) {
        message.number_ = value;
        message.bitField0_ |= 0x00000004;
    }

    public static void clearNumber(ConnectionManager2 message) {
        message.bitField0_ &= ~0x00000004;
        message.number_ = 0.0d;
    }

    public final boolean hasBoolean() {
        return (this.bitField0_ & 0x00000008) != 0;
    }

    public final boolean getBoolean() {
        return this.boolean_;
    }

    public static void setBoolean(ConnectionManager2 message, boolean value) {
        message.boolean_ = value;
        message.bitField0_ |= 0x00000008;
    }

    public static void clearBoolean(ConnectionManager2 message) {
        message.bitField0_ &= ~0x00000008;
        message.boolean_ = false;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 0x00000010) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public static void setName(ConnectionManager2 message, String value) {
        value.getClass();
        message.name_ = value;
        message.bitField0_ |= 0x00000010;
    }

    public static void clearName(ConnectionManager2 message) {
        message.bitField0_ &= ~0x00000010;
        message.name_ = DEFAULT_INSTANCE.name_;
    }

    public final List<ConnectionManager2> getChildren() {
        return this.children_;
    }

    public final int getChildrenCount() {
        return this.children_.size();
    }

    public final ConnectionManager2 getChildren(int index) {
        return this.children_.get(index);
    }

    private static void ensureChildrenMutable(ConnectionManager2 message) {
        ProtoList<ConnectionManager2> list = message.children_;
        if (!list.isModifiable()) {
            message.children_ = AbstractMessage3.growList(list);
        }
    }

    public static void addChildren(ConnectionManager2 message, ConnectionManager2 value) {
        value.getClass();
        ensureChildrenMutable(message);
        message.children_.add(value);
    }

    public static void addAllChildren(ConnectionManager2 message, Iterable<? extends ConnectionManager2> values) {
        ensureChildrenMutable(message);
        AbstractMessage2.addAll(values, message.children_);
    }

    public static void setChildren(ConnectionManager2 message, int index, ConnectionManager2 value) {
        value.getClass();
        ensureChildrenMutable(message);
        message.children_.set(index, value);
    }

    public static void removeChildren(ConnectionManager2 message, int index) {
        ensureChildrenMutable(message);
        message.children_.remove(index);
    }

    public static void clearChildren(ConnectionManager2 message) {
        message.children_ = (ProtoList<ConnectionManager2>) (ProtoList) ProtoArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), ConnectionManager2.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
            case 3:
                return new ConnectionManager2();
            case 4:
                return new ConnectionManager2.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        ConnectionManager2 defaultInstance = new ConnectionManager2();
        DEFAULT_INSTANCE = defaultInstance;
        AbstractMessage3.registerDefaultInstance(ConnectionManager2.class, defaultInstance);
    }

    public static final class Builder extends BuilderBase<ConnectionManager2, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public final Builder setKind(int value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConnectionManager2.setKind(this.instance, value);
            return this;
        }

        public final Builder setString(String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConnectionManager2.setString(this.instance, value);
            return this;
        }

        public final Builder setNumber(double value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConnectionManager2.setNumber(this.instance, value);
            return this;
        }

        public final Builder setBoolean(boolean value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConnectionManager2.setBoolean(this.instance, value);
            return this;
        }

        public final Builder setName(String value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConnectionManager2.setName(this.instance, value);
            return this;
        }

        public final Builder addChildren(ConnectionManager2 value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConnectionManager2.addChildren(this.instance, value);
            return this;
        }
    }
}
