/*
 * Holds a titled list of segments with colors, a text size and dimensions. Null color or size
 * arguments fall back to class defaults. The same segments are exposed as the entry list for
 * TitledImageSource through getEntries.
 */
package app.ads;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class ColorTheme extends TitledImageSource
{
    public static final int DEFAULT_COLOR;
    public static final int ACCENT_COLOR;
    public final String title;
    public final List<ImageInfoStub> segments;
    public final List<ResultInfo> segmentViews = new ArrayList<ResultInfo>();
    public final int backgroundColor;
    public final int foregroundColor;
    public final int textSize;
    public final int width;
    public final int height;
    
    static {
        // The accent value is computed first and assigned after DEFAULT_COLOR, which is a light
        // grey of 204 in each channel.
        final int rgb = Color.rgb(12, 174, 206);
        DEFAULT_COLOR = Color.rgb(204, 204, 204);
        ACCENT_COLOR = rgb;
    }
    
    /**
     * Each element of list is added to both segments and segmentViews, and a null list throws
     * NullPointerException. Defaults apply per argument: a null background gives DEFAULT_COLOR, a
     * null foreground gives ACCENT_COLOR and a null size gives 12.
     */
    public ColorTheme(final String title, final List<ImageInfoStub> list, final Integer background, final Integer foreground, final Integer size, final int width, final int height, final boolean flag) {
        this.segments = new ArrayList<ImageInfoStub>();
        this.title = title;
        for (int i = 0; i < list.size(); ++i) {
            final ImageInfoStub segment = list.get(i);
            this.segments.add(segment);
            this.segmentViews.add(segment);
        }
        this.backgroundColor = ((background != null) ? background : ColorTheme.DEFAULT_COLOR);
        this.foregroundColor = ((foreground != null) ? foreground : ColorTheme.ACCENT_COLOR);
        this.textSize = ((size != null) ? size : 12);
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final List<ResultInfo> getEntries() {
        // Returns the field itself rather than a copy.
        return this.segmentViews;
    }
    
    @Override
    public final String getName() {
        return this.title;
    }
}
