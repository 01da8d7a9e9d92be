package app.ads;

public abstract class ResponseFilter {

  public final MediaTrackSink trackOutput;


  public final boolean isAccepted(ByteArrayReader responseContext, long histogram) throws BaseException {
    if (!this.checkHeader(responseContext)) {
      return false;
    }
    return this.checkBody(responseContext, histogram);
  }

  public ResponseFilter(MediaTrackSink trackOutput) {

    this.trackOutput = trackOutput;

  }

  public abstract boolean checkHeader(ByteArrayReader responseContext) throws ValidationException;

  public abstract boolean checkBody(ByteArrayReader responseContext, long histogram) throws BaseException;
}
