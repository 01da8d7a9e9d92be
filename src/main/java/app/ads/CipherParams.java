/*
 * Static checks for cipher parameters that throw security exceptions with formatted messages. Two
 * patterns are compiled case-insensitively (flag 2) when the class loads.
 */
package app.ads;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.regex.Pattern;

import app.text.Strings;

public final class CipherParams {

	// The patterns are compiled here but not kept.
	static {
		Object[] firstArgs = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
		Pattern.compile(String.format(Strings.decode(""), firstArgs), 2);
		Object[] secondArgs = {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
		Pattern.compile(String.format(Strings.decode(""), secondArgs), 2);
	}

	public static void validateKeySize(int i) throws InvalidAlgorithmParameterException {
		// Only 16 or 32 pass. The message reports the size times eight, so 24 reports 192.
		if (i != 16 && i != 32) {
			throw new InvalidAlgorithmParameterException(String.format(Strings.decode(""), new Object[]{Integer.valueOf(i * 8)}));
		}
	}

	public static void checkZeroRange(int i, int i2) throws GeneralSecurityException {
		// Any nonzero first argument throws, so 0 passes while 5 or -1 fails. The message holds
		// that value and 0.
		if (i < 0 || i > 0) {
			throw new GeneralSecurityException(String.format(Strings.decode(""), new Object[]{Integer.valueOf(i), Integer.valueOf(0)}));
		}
	}
}
