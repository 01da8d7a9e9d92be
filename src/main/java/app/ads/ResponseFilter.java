package app.ads;

public abstract class ResponseFilter {

  public final FilterConfig config;


  public final boolean isAccepted(InputData responseContext, long histogram) throws BaseException {
    if (!this.checkHeader(responseContext)) {
      return false;
    }
    return this.checkBody(responseContext, histogram);
  }

  public ResponseFilter(FilterConfig config) {

    this.config = config;

  }

  public abstract boolean checkHeader(InputData responseContext) throws ValidationException;

  public abstract boolean checkBody(InputData responseContext, long histogram) throws BaseException;
}
