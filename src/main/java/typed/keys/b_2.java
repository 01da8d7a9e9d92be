package typed.keys;

import java.io.IOException;

// Encodes a value of type T into a context of type C.
public interface b_2<T, C> {
    void a(T value, C context) throws IOException;
}
