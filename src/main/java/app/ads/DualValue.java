/*
 * Immutable holder with two shapes, told apart by kind: 1 holds two strings, 2 holds one string
 * and an ImageInfoStub, and the field a shape does not use is null.
 */
package app.ads;

public final class DualValue
{
  public final int kind;
  public final String first;
  public final String second;
  public final ImageInfoStub token;
  
  public DualValue(String first, ImageInfoStub token)
  {
    this.kind = 2;
    this.first = first;
    this.second = null;
    this.token = token;
  }
  
  public DualValue(String first, String second)
  {
    this.kind = 1;
    this.first = first;
    this.second = second;
    this.token = null;
  }
}
