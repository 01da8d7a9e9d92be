package typed.keys;

import java.io.IOException;

// The context a value encoder writes its value to.
public interface h_2 {
    h_2 c(String value) throws IOException;

    h_2 d(boolean value) throws IOException;
}
