package app.ads;

// Created once when ByteArrayQueues is first used; it holds no state and callers use none of its members.
public final class ByteArrayQueuesLoader {
}
