package app.ads;

public final class PassThroughResolver
  extends StringCombiner
{
  @Override
  public final String combine(String first, String second)
  {
    return second;
  }
}
