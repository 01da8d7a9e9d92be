/*
 * Describes an ad slot's size and kind in a parcelable form: dimensions in dp and in pixels, a
 * unit label, optional alternative sizes and a set of mode flags. The Context constructors turn
 * public ads.AdSize values into this form, resolving the full-width and auto-height markers
 * against the current display, and build one nested instance per size when several are given. The
 * static factories and the no-argument constructor build zero-size instances that differ only in
 * which flag they set. writeToParcel emits every field in a fixed, numbered order.
 */
package app.ads;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class AdSize extends safeparcel.AbstractSafeParcelable {
    
    public static final Parcelable.Creator<AdSize> CREATOR = new AdSizeCreator();
    /**
     * height and width keep the dp values from the input, including the -2 and -1 markers
     * unchanged; heightPixels and widthPixels hold the resolved pixel sizes.
     */
    public final int height;
    public final int heightPixels;
    public boolean isMatchParent;
    public final boolean isFullWidth;
    public boolean isAnchored;
    public boolean isCustomSize;
    public final int width;
    public final int widthPixels;
    public final String adUnit;
    /**
     * Null unless more than one size was given; in that case it holds one entry per input, element
     * 0 included.
     */
    public final AdSize[] multiSizes;
    public final boolean isInterstitial;
    public final boolean isFluid;
    public boolean isBannerFixed;
    public boolean isSmartBanner;
    public boolean isFluidAd;
    
	/**
	 * Zero-size instance with only isFullWidth set.
	 */
	public AdSize() {
		this(strings.Strings.decode(""), 0, 0, true, 0, 0, null, false, false, false, false, false, false, false, false);
	}
	
	/**
	 * Zero-size instance with only isInterstitial set.
	 */
	public static AdSize createInterstitial() {
		return new AdSize(strings.Strings.decode(""), 0, 0, false, 0, 0, null, true, false, false, false, false, false, false, false);
	}
	
	/**
	 * Sets isFluidAd, while isFluid stays false.
	 */
	public static AdSize createFluid() {
		return new AdSize(strings.Strings.decode(""), 0, 0, false, 0, 0, null, false, false, false, false, true, false, false, false);
	}
	
	/**
	 * Zero-size instance with only isSmartBanner set.
	 */
	public static AdSize createSmartBanner() {
		return new AdSize(strings.Strings.decode(""), 0, 0, false, 0, 0, null, false, false, false, true, false, false, false, false);
	}
	
	/**
	 * Picks a height tier from the screen height in dp, which is pixels divided by density,
	 * truncated. For example, 1920 px at density 3.0 is 640 dp, which falls in the middle tier and
	 * gives 50.
	 */
	public static int getMaxBannerHeight(DisplayMetrics displayMetrics) {
        int screenHeightDp = (int) (displayMetrics.heightPixels / displayMetrics.density);
        if (screenHeightDp <= 400) {
            return 32;
        } else if (screenHeightDp <= 720) {
            return 50;
        } else {
            return 90;
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader needs the position returned here to close the object. Each int field
        // below is written as a header int followed by its value. The header values rise by one
        // per field and skip the slot used by the typed array (8), so a reader depends on this
        // exact order.
        int i1 = safeparcel.ParcelWriter.beginObjectHeader(out, 20293);
        safeparcel.ParcelWriter.writeString(out, 2, this.adUnit, false);
        out.writeInt(262147);
        out.writeInt(this.height);
        out.writeInt(262148);
        out.writeInt(this.heightPixels);
        out.writeInt(262149);
        out.writeInt(this.isFullWidth ? 1 : 0);
        out.writeInt(262150);
        out.writeInt(this.width);
        out.writeInt(262151);
        out.writeInt(this.widthPixels);
        safeparcel.ParcelWriter.writeTypedArray(out, 8, this.multiSizes, flags, false);
        out.writeInt(262153);
        out.writeInt(this.isInterstitial ? 1 : 0);
        out.writeInt(262154);
        out.writeInt(this.isFluid ? 1 : 0);
        out.writeInt(262155);
        out.writeInt(this.isBannerFixed ? 1 : 0);
        out.writeInt(262156);
        out.writeInt(this.isSmartBanner ? 1 : 0);
        out.writeInt(262157);
        out.writeInt(this.isFluidAd ? 1 : 0);
        out.writeInt(262158);
        out.writeInt(this.isMatchParent ? 1 : 0);
        out.writeInt(262159);
        out.writeInt(this.isAnchored ? 1 : 0);
        out.writeInt(262160);
        out.writeInt(this.isCustomSize ? 1 : 0);
        safeparcel.ParcelWriter.finishObjectHeader(out, i1);
    }
    
    /**
     * Wraps the single size in a one-element array, so multiSizes stays null.
     */
    public AdSize(Context context, ads.AdSize adSize) {
    	this(context, new ads.AdSize[]{adSize});
    }
    
    	
    public AdSize(Context context, ads.AdSize[] adSizes) {
    	// Only the first size sets this instance's own fields; an empty array throws
    	// ArrayIndexOutOfBoundsException here.
    	ads.AdSize adSize = adSizes[0];
    	this.isFullWidth = false;
    	// The pair -3 by -4 marks a fluid size, which takes the BANNER dimensions below.
    	this.isFluid = adSize.width == -3 && adSize.height == -4;
    	this.isMatchParent =  false;
    	boolean fullWidth = adSize.primaryFlag;
    	this.isAnchored = fullWidth;
    	boolean autoHeight = adSize.secondaryFlag;
    	this.isCustomSize = autoHeight;
    	// The height source is chosen in priority order: fluid, then primaryFlag (height from
    	// primaryValue), then secondaryFlag (height from secondaryValue), otherwise the size's own
    	// height. Width comes from the input in every case except fluid.
    	int h = 0;
    	int w = 0;
    	if (this.isFluid) {
    		ads.AdSize banner = ads.AdSize.BANNER;
    		w = banner.width;
    		h = banner.height;
    	} else if (fullWidth) {
    		w = adSize.width;
    		h = adSize.primaryValue;
    	} else if (autoHeight) {
    		w = adSize.width;
    		h = adSize.secondaryValue;
    	} else {
    		w = adSize.width;
    		h = adSize.height;
    	}
    	this.width = w;
    	this.height = h;
        int widthInPixels;
        int widthInDp = this.width;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int sizeWidthInDp;
        // A width of -1 means the ad spans the display: the pixel width comes from the display
        // metrics and the dp width is rounded up from it.
        if (widthInDp == -1) {
            // landscape on short screens: when the real and the reported size match, the width leaves out a system dimension
            boolean trimWidth = false;
            landscape:
            if (context.getResources().getConfiguration().orientation == 2) {
                DisplayMetrics currentMetrics = context.getResources().getDisplayMetrics();
                if ((int) (currentMetrics.heightPixels / currentMetrics.density) < 600) {
                    DisplayMetrics realMetrics = context.getResources().getDisplayMetrics();
                    WindowManager windowManager = (WindowManager) context.getSystemService(strings.Strings.decode(""));
                    if (windowManager != null) {
                        Display display = windowManager.getDefaultDisplay();
                        int realHeight;
                        int realWidth;
                        if (platform.SdkVersions.isAtLeastJellyBeanMr1()) {
                            display.getRealMetrics(realMetrics);
                            realHeight = realMetrics.heightPixels;
                            realWidth = realMetrics.widthPixels;
                        } else {
                            try {
                                Integer rawHeight = (Integer) Display.class
                                        .getMethod(strings.Strings.decode("")).invoke(display);
                                Integer rawWidth = (Integer) Display.class
                                        .getMethod(strings.Strings.decode("")).invoke(display);
                                realHeight = rawHeight == null ? 0 : rawHeight.intValue();
                                realWidth = rawWidth == null ? 0 : rawWidth.intValue();
                            } catch (Exception e) {
                                // A failed reflective lookup leaves trimWidth false, so the full
                                // reported width is used.
                                break landscape;
                            }
                        }
                        display.getMetrics(realMetrics);
                        if (realMetrics.heightPixels == realHeight && realMetrics.widthPixels == realWidth) {
                            trimWidth = true;
                        }
                    }
                }
            }
            if (trimWidth) {
                // If the resource lookup finds nothing (identifier 0), nothing is subtracted.
                int identifier = context.getResources().getIdentifier(strings.Strings.decode(""),
                        strings.Strings.decode(""), strings.Strings.decode(""));
                widthInPixels = metrics.widthPixels - (identifier > 0
                        ? context.getResources().getDimensionPixelSize(identifier) : 0);
            } else {
                widthInPixels = metrics.widthPixels;
            }
            double exactWidth = widthInPixels / metrics.density;
            sizeWidthInDp = (int) exactWidth;
            // Rounds up unless the fraction is below 0.01. For example, 1080 px at density 2.625
            // is about 411.43 dp and becomes 412, while 1080 px at 3.0 is exactly 360 and stays
            // 360.
            if (exactWidth - sizeWidthInDp >= 0.01) {
                sizeWidthInDp++;
            }
        } else {
            // A fixed width is already in dp, so the pixel width is derived from it instead.
            sizeWidthInDp = this.width;
            widthInPixels = DeviceUtils.dpToPx(metrics, sizeWidthInDp);
        }
        int heightInDp = h;
        // A height of -2 is replaced by the display-based tier from getMaxBannerHeight before the
        // conversion to pixels.
        if (h == -2) {
            heightInDp = getMaxBannerHeight(metrics);
        }
        int heightInPixels = DeviceUtils.dpToPx(metrics, heightInDp);
        String unit;
		// The unit label is chosen as follows: the resolved dp sizes when a marker was used, the
		// raw width and height for primary or secondary sizing, the input's own name otherwise,
		// and a fixed string for fluid.
		if (w == -1 || h == -2) {
            unit = text.MessageFormatter.format("", new StringBuilder(26).append(sizeWidthInDp), heightInDp, "");
        } else if (this.isAnchored || this.isCustomSize) {
        	int width = this.width;
	        int height = this.height;
            unit = text.MessageFormatter.format("", new StringBuilder(26).append(width), height, "");
        } else if (!this.isFluid) {
            unit = adSize.name;
        } else {
            unit = strings.Strings.decode("");
        }
        this.adUnit = unit;
        this.heightPixels = heightInPixels;
        this.widthPixels = widthInPixels;
        int length = adSizes.length;
        // Each alternative is built through the single-size constructor, whose one-element array
        // stops the recursion after one level.
        if (length > 1) {
            this.multiSizes = new AdSize[length];
            for (int i = 0; i < adSizes.length; i++) {
                this.multiSizes[i] = new AdSize(context, adSizes[i]);
            }
        } else {
            this.multiSizes = null;
        }
        this.isInterstitial = false;
        this.isBannerFixed = false;
    }
    
    /**
     * Sets every field as given, with no derivation or checks.
     */
    public AdSize(String unit, int height, int heightPixels, boolean isFullWidth,
    int width, int widthPixels, AdSize[] multiSizes, boolean isInterstitial, boolean isFluid, boolean isBannerFixed, boolean isSmartBanner, boolean isFluidAd, boolean isMatchParent, boolean isAnchored, boolean isCustomSize) {
        this.adUnit = unit;
        this.height = height;
        this.heightPixels = heightPixels;
        this.isFullWidth = isFullWidth;
        this.width = width;
        this.widthPixels = widthPixels;
        this.multiSizes = multiSizes;
        this.isInterstitial = isInterstitial;
        this.isFluid = isFluid;
        this.isBannerFixed = isBannerFixed;
        this.isSmartBanner = isSmartBanner;
        this.isFluidAd = isFluidAd;
        this.isMatchParent = isMatchParent;
        this.isAnchored = isAnchored;
        this.isCustomSize = isCustomSize;
    }
}
