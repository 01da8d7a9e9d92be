package state;

public class DefaultState {
    public final static DefaultState INSTANCE = new DefaultState();
}
