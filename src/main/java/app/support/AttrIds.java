/*
 * Holds five groups of attribute identifiers as shared public arrays; final fixes only the
 * references, so any change to an element is seen by every user, and 16843173 appears in both
 * stateAttrIds and colorAttrIds.
 */
package app.support;

public final class AttrIds {
  public static final int[] stateAttrIds = {
      16843173, 16843551, 2130968627
  };

  public static final int[] layoutAttrIds = {
      2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998
  };

  public static final int[] textAttrIds = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130968990, 2130968999, 2130969000,
      2130969001, 2130969592
  };

  public static final int[] dimensionAttrIds = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
  };

  public static final int[] colorAttrIds = {
      16843173, 16844052
  };
}
