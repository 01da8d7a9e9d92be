package app.ads;

/**
 * The ad state message that {@link StateListener2}s are told of and that {@link ConfigBuilder#setPolicy} keeps in the
 * config message; callers read none of its members.
 */
public final class StateMessage {
}
