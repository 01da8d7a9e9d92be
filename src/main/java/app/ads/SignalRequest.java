/*
 * Adds no behavior of its own; it passes its RequestData to BaseRequestHandler.
 */
package app.ads;

public final class SignalRequest extends BaseRequestHandler {

  public SignalRequest(RequestData requestData) {
    super(requestData);
  }
}
