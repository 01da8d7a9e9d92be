package app.ads;

import ads.MessageSink;

// A message sink that also routes named messages coming back from the web view to registered handlers.
public interface ListenerHub extends MessageSink {
    void addHandler(String name, ParameterizedHandler<? super ListenerHub> handler);

    void removeHandler(String name, ParameterizedHandler<? super ListenerHub> handler);
}
