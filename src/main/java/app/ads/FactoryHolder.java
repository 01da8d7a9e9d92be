package app.ads;

import app.text.Strings;

public final class FactoryHolder {

    public static final MapUtil primary;
    public static final MapUtil fallback;

    static {
        MapUtil row;
        // The primary implementation is loaded reflectively and stays null when unavailable
        try {
            String cls = Strings.decode("");
            row = (MapUtil) Class.forName(cls)
                    .getDeclaredConstructor()
                    .newInstance();
        } catch (Exception e0) {
            row = null;
        }
        primary = row;
        fallback = new MapUtil();
    }
}
