/*
 * Encodes a two-colour 8 by 20 page as PNG, passes it to ImageDescrambler twice and checks what
 * comes back. With one second argument the decoded result must have its halves swapped; with a
 * value one lower the bytes must come back unchanged.
 */
package app.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageDescramblerTest {
    /** A 20-row page whose top half is red and bottom half blue, as PNG. */
    static byte[] page() {
        Bitmap bitmap = Bitmap.createBitmap(8, 20, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 8; x++) {
                bitmap.setPixel(x, y, y < 10 ? Color.RED : Color.BLUE);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    static boolean isBlue(int color) {
        // Loose bounds: pure blue passes and pure red fails without needing an exact colour value.
        return Color.blue(color) > 200 && Color.red(color) < 60;
    }

    @Test
    public void scrambledPageIsPutBackInOrderAndOlderPageLeftAlone() throws Exception {
        byte[] page = page();
        byte[] data = new ImageDescrambler(4).descramble(new ByteArrayInputStream(page), 220980, "00001");
        Bitmap fixed = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(20, fixed.getHeight());
        // ten strips of two rows, laid out bottom-up: the blue half comes back on top
        assertEquals(true, isBlue(fixed.getPixel(4, 3)));
        assertEquals(false, isBlue(fixed.getPixel(4, 16)));
        // With 220979, one below the value above, the test expects the PNG bytes back byte for
        // byte.
        assertArrayEquals(page, new ImageDescrambler(4).descramble(new ByteArrayInputStream(page), 220979, "00001"));
    }
}
