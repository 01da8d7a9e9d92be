package app.ads;

import java.util.ArrayList;

/**
 * The settings of one ad request: its ad unit key, the ad types asked for and how many ads to load; {@link AdSession2}
 * is the whole of them.
 */
public class ConfigSource2 {
    public String key;
    public ArrayList<String> adTypes;
    public int adCount;
}
