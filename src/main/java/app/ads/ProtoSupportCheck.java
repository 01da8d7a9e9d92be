package app.ads;

/** Tells whether a number is one of a proto enum field's values (the message info lists one for each enum field). */
public interface ProtoSupportCheck {
    boolean isSupported(int number);
}
