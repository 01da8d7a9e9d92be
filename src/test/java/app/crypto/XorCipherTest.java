/*
 * Runs under Robolectric with the app's manifest and resources: it checks the package name, reads
 * a string resource, and round-trips the string's UTF-8 bytes through XorCipher.xor with the key
 * "key".
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.cimoc.selvofen.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Proves the harness: Robolectric runs with the project's manifest and resources, and first-commit code runs in it. */
@RunWith(RobolectricTestRunner.class)
public class XorCipherTest {

    @Test
    public void xorWithRepeatingKeyRoundTripsUnderTheAppsResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.cimoc.selvofen", context.getPackageName());
        String plain = context.getString(R.string.common_execute_fail);

        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        // A clone is passed, so data stays intact for comparison whatever xor does to its
        // argument.
        byte[] sealed = XorCipher.xor(data.clone(), "key");
        assertFalse(Arrays.equals(data, sealed));
        // Byte 3 lines up with key index 3 mod 3 = 0, so it is XORed with 'k'.
        assertEquals((byte) (data[3] ^ 'k'), sealed[3]);
        // Applying XOR with the same key twice restores the original bytes.
        assertArrayEquals(data, XorCipher.xor(sealed, "key"));
    }
}
