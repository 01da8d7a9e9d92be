package typed.keys;

import java.io.IOException;

// The context an object encoder writes its fields to.
public interface f_2 {
    f_2 b(NamedBindings field, Object value) throws IOException;

    f_2 e(NamedBindings field, long value) throws IOException;

    f_2 f(NamedBindings field, int value) throws IOException;

    f_2 a(NamedBindings field, boolean value) throws IOException;
}
