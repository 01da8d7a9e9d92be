/*
 * Lite-style generated message with three optional fields: name, sdkVersion and payload. Each
 * field's presence is recorded as a bit in bitField. The static setters write straight into an
 * instance, while dynamicMethod answers the message runtime's requests for the initialization
 * state, the schema info, new instances, builders and the default instance.
 */
package app.ads;

import app.strings.Strings;
import com.google.android.gms.internal.ads.f2;

public final class ProtoMessage extends GeneratedMessage<ProtoMessage, ProtoMessageBuilder> implements AdSignalProvider {
	private static final ProtoMessage DEFAULT_INSTANCE;

	static {
		DEFAULT_INSTANCE = new ProtoMessage();
		GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
	}

	/**
	 * Bit 0x1 marks sdkVersion, 0x2 marks name and 0x4 marks payload.
	 */
	private int bitField;
	private String name = "";
	private int sdkVersion;
	private ByteString payload = ByteString.EMPTY;

	public static ProtoMessageBuilder newBuilder() {
		return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static void setName(ProtoMessage message) {
		message.bitField |= 0x2;
		// Takes no value argument and always stores the same decoded constant.
		message.name = Strings.decode("");
	}

	public static void setSdkVersion(ProtoMessage info, f2 value) {
		// Stores only the value's numeric f field.
		info.sdkVersion = value.f;
		info.bitField |= 0x1;
	}

	public static void setPayload(ProtoMessage message, ByteString value) {
		// Throws NullPointerException on a null value before any field is changed.
		value.getClass();
		message.bitField |= 0x4;
		message.payload = value;
	}

	@Override
	public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
		// Shifts methodToInvoke down by one. So 1 returns byte 1, 3 returns the schema info, 4 a
		// new message, 5 a builder and 6 the default instance, while 2 or any other value returns
		// null.
		switch (methodToInvoke - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2: {
				Object[] objects = new Object[5];
				objects[0] = Strings.decode("");
				objects[1] = Strings.decode("");
				f2 defaultValue = f2.g;
				objects[2] = ResultCodeChecker.INSTANCE;
				objects[3] = Strings.decode("");
				objects[4] = Strings.decode("");
				return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""), objects);
			}
			case 3:
				return new ProtoMessage();
			case 4:
				return new ProtoMessageBuilder(null);
			case 5:
				return DEFAULT_INSTANCE;
			default: return null;
		}
	}

	public static ProtoMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}
}
