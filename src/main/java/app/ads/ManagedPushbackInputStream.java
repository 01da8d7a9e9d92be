package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * A {@link PushbackInputStream} that releases its owner's session when closed.
 */
public final class ManagedPushbackInputStream extends PushbackInputStream {
  public final ConnectedHandler owner;

  public ManagedPushbackInputStream(ConnectedHandler owner, InputStream in) {
    super(in, /* size= */ 1);
    this.owner = owner;
  }

  @Override
  public final synchronized void close() throws IOException {
    SessionHolder.releaseSession(owner.callbackTarget);
    super.close();
  }
}
