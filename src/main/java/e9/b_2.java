package e9;

// A builder that encoders are registered with; T is the builder itself.
public interface b_2<T> {
}
