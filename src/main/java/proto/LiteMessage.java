package proto;

/** A generated message; {@link #dispatch} runs one of its numbered operations (4 creates a new mutable instance). */
public abstract class LiteMessage {
    public abstract Object dispatch(int method, Object arg0, Object arg1);
}
