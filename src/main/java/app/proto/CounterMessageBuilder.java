/*
 * Builder for CounterMessage messages, starting from CounterMessage's default instance.
 */
package app.proto;

public final class CounterMessageBuilder extends BuilderBase<CounterMessage, CounterMessageBuilder> {
    public CounterMessageBuilder(Object unused) {
        super(CounterMessage.getDefaultInstance());
    }
}
