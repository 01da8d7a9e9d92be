/*
 * Holds a protobuf-lite message of ints, strings, a repeated string list and nested session and
 * device info. Static setters record each set field as a bit in zzb. dynamicMethod is the single
 * entry through which the message runtime obtains the default instance, new instances, builders
 * and the field layout, and reads or stores the memoized initialized state.
 */
package app.ads;

import text.Strings;

/**
 * A protobuf-lite message. The message fields keep their names because they
 * are looked up by name from the message info.
 */
public final class ConfigMessage2 extends
		GeneratedMessage<ConfigMessage2, ConfigMessage2Builder> implements
		AdSignalProvider {
	private static final ConfigMessage2 DEFAULT_INSTANCE;
	/**
	 * Presence bits: setLevel sets 1, setName 2, setSessionInfo 4 and setContextFlags 64.
	 */
	private int zzb;
	private int zzl;
	private DeviceInfo zzh;
	private IntegerValueCallback zzj;
	private int zze;
	private String zzf;
	private ProtocolStringList<String> zzm;
	private int zzi;
	private SessionInfo zzg;
	private String zzk;
	/**
	 * Starts at 2; dynamicMethod's fallback branch replaces it with 0 or 1.
	 */
	private byte memoizedInitialized = (byte) 2;

	static {
		ConfigMessage2 status2 = new ConfigMessage2();
		DEFAULT_INSTANCE = status2;
		// Registering the shared default instance lets the runtime look it up by class.
		GeneratedMessage.registerDefaultInstance(ConfigMessage2.class,
				status2);
	}

	public ConfigMessage2() {
		String str = "";
		this.zzf = str;
		this.zzj = IntArrayList.EMPTY;
		this.zzk = str;
		// The list starts as the shared immutable empty list, which is why addName copies it
		// before adding.
		this.zzm = (ProtocolStringList<String>) (ProtocolStringList) ProtoArrayList.EMPTY_LIST;
	}

	public static void addName(
			ConfigMessage2 status2, String str) {
		// getClass() throws NullPointerException on a null name before the list is touched.
		str.getClass();
		ProtocolStringList<String> protocolStringList = status2.zzm;
		if (!protocolStringList.isMutable()) {
			status2.zzm = GeneratedMessage.mutableCopy(protocolStringList);
		}
		status2.zzm.add(str);
	}

	public static void setContextFlags(
			ConfigMessage2 status2,
			com.google.android.gms.internal.ads.h2_2 contextFlag) {
		status2.zzl = contextFlag.f;
		status2.zzb |= 64;
	}

	public static void setLevel(ConfigMessage2 status2, int i) {
		status2.zzb |= 1;
		status2.zze = i;
	}

	public static void setName(ConfigMessage2 status2,
			String str) {
		str.getClass();
		status2.zzb |= 2;
		status2.zzf = str;
	}

	public static void setSessionInfo(ConfigMessage2 status2,
			SessionInfo sessionInfo) {
		sessionInfo.getClass();
		status2.zzg = sessionInfo;
		status2.zzb |= 4;
	}

	public static ConfigMessage2Builder createBuilder() {
		return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ConfigMessage2 getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(int i, Object obj, Object obj2) {
		// Operation numbers start at 1 and are shifted to 0. The operations not listed, including
		// 2, store the initialized flag: 0 for a null argument, 1 otherwise.
		switch (i - 1) {
			case 0:
				return this.memoizedInitialized;
			case 2:
				// Reading the field makes sure its class is initialized.
				com.google.android.gms.internal.ads.h2_2 unused =
						com.google.android.gms.internal.ads.h2_2.g;
				return new RawMessageInfo(DEFAULT_INSTANCE, Strings.decode(""),
						new Object[] {Strings.decode(""), Strings.decode(""),
								Strings.decode(""), Strings.decode(""),
								Strings.decode(""), Strings.decode(""),
								Strings.decode(""), Strings.decode(""),
								Strings.decode(""),
								SupportedCheck.INSTANCE,
								Strings.decode("")});
			case 3:
				return new ConfigMessage2();
			case 4:
				return new ConfigMessage2Builder(null);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				this.memoizedInitialized = obj == null ? (byte) 0 : (byte) 1;
				return null;
		}
	}

	public final String getName() {
		return this.zzf;
	}

	public final int getNamesCount() {
		return this.zzm.size();
	}
}
