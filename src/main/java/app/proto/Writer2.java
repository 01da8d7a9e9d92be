package app.proto;

// The writer a schema writes a message's fields through.
public final class Writer2 {
    public final Config2 output;

    public Writer2(Config2 output) {
        this.output = output;
        output.writer = this;
    }
}
