/*
 * IllegalStateException that takes a BaseTimeline but keeps neither it nor a message.
 */
package app.ads;

public final class StateException extends IllegalStateException {

  public StateException(BaseTimeline baseTimeline) {}
}
