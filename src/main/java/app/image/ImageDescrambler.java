package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Puts a scrambled comic page back in order: a page of a comic from the first scrambled id on is cut into
 * horizontal strips laid out bottom-up (the rows left over by the division stay with the top strip). The same
 * class stands in the SDK code under other names, built with other kinds.
 */
public class ImageDescrambler {
    public static final int FIRST_SCRAMBLED_ID = 220980;
    public static final int STRIPS = 10;
    public final int kind;

    public ImageDescrambler(int kind) {
        this.kind = kind;
    }

    /** The number of strips of a page of the comic id, 0 for a page that is not scrambled. */
    public static int stripCount(int id, String page) {
        return id < FIRST_SCRAMBLED_ID ? 0 : STRIPS;
    }

    /** The page's bytes in order: an image re-encoded from the strips, or the bytes as read. */
    public byte[] descramble(InputStream in, int id, String page) throws IOException {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            read.write(buffer, 0, n);
        }
        byte[] data = read.toByteArray();
        int count = stripCount(id, page);
        Bitmap source = count < 2 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (source == null) {
            return data;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int rest = height % count;
        int strip = height / count;
        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[width * (strip + rest)];
        for (int i = 0; i < count; i++) {
            int rows = i == 0 ? strip + rest : strip;
            int from = height - strip * (i + 1) - rest;
            int to = i == 0 ? 0 : strip * i + rest;
            source.getPixels(pixels, 0, width, 0, from, width, rows);
            target.setPixels(pixels, 0, width, 0, to, width, rows);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        target.compress(Bitmap.CompressFormat.JPEG, 100, out);
        source.recycle();
        target.recycle();
        return out.toByteArray();
    }
}
