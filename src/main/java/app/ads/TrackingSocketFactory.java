/*
 * SSL socket factory that builds every socket through the platform's default SSLSocketFactory and
 * passes it to track before returning it. The constructor used fixes mode and owner: mode 0 serves
 * an HttpValueLoader and mode 1 an HttpValueLoader2. track applies the owner's size value, when
 * positive, as the receive buffer size and adds the socket to the owner's openSockets collection,
 * so the owner holds every socket the factory has opened.
 */
package app.ads;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class TrackingSocketFactory extends SSLSocketFactory {
  public final SSLSocketFactory delegate;
  public final int mode;
  public final Object owner;

  public TrackingSocketFactory(HttpValueLoader loader) {
    // Both constructors take the default factory and cast it to SSLSocketFactory.
    this.delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
    this.mode = 0;
    this.owner = loader;
  }

  public final Socket track(Socket socket) throws SocketException {
    switch (this.mode) {
      case 0:
        // In mode 0 the buffer size comes from minSize and is applied only when positive, so 0 or
        // a negative value leaves the socket's own setting unchanged.
        if (((HttpValueLoader) this.owner).minSize > 0) {
          // A SocketException from setReceiveBufferSize propagates out of createSocket before the
          // socket is added to openSockets.
          socket.setReceiveBufferSize(((HttpValueLoader) this.owner).minSize);
        }
        ((HttpValueLoader) this.owner).openSockets.add(socket);
        return socket;
      default:
        // Mode 1 applies requestedTimeout as the receive buffer size under the same rule that only
        // a positive value is used.
        if (((HttpValueLoader2) this.owner).requestedTimeout > 0) {
          socket.setReceiveBufferSize(((HttpValueLoader2) this.owner).requestedTimeout);
        }
        ((HttpValueLoader2) this.owner).openSockets.add(socket);
        return socket;
    }
  }

  @Override
  public final Socket createSocket(String host, int port) throws IOException {
    switch (this.mode) {
      case 0:
        Socket socket = this.delegate.createSocket(host, port);
        track(socket);
        return socket;
      default:
        Socket socket2 = this.delegate.createSocket(host, port);
        track(socket2);
        return socket2;
    }
  }

  /**
   * Cipher suite queries pass straight to the delegate in both modes.
   */
  @Override
  public final String[] getDefaultCipherSuites() {
    switch (this.mode) {
      case 0:
        return this.delegate.getDefaultCipherSuites();
      default:
        return this.delegate.getDefaultCipherSuites();
    }
  }

  @Override
  public final String[] getSupportedCipherSuites() {
    switch (this.mode) {
      case 0:
        return this.delegate.getSupportedCipherSuites();
      default:
        return this.delegate.getSupportedCipherSuites();
    }
  }

  public TrackingSocketFactory(HttpValueLoader2 loader2) {
    this.delegate = (SSLSocketFactory) SSLSocketFactory.getDefault();
    this.mode = 1;
    this.owner = loader2;
  }

  @Override
  public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
      throws IOException {
    switch (this.mode) {
      case 0:
        Socket socket = this.delegate.createSocket(host, port, localAddress, localPort);
        track(socket);
        return socket;
      default:
        Socket socket2 = this.delegate.createSocket(host, port, localAddress, localPort);
        track(socket2);
        return socket2;
    }
  }

  @Override
  public final Socket createSocket(InetAddress address, int port) throws IOException {
    switch (this.mode) {
      case 0:
        Socket socket = this.delegate.createSocket(address, port);
        track(socket);
        return socket;
      default:
        Socket socket2 = this.delegate.createSocket(address, port);
        track(socket2);
        return socket2;
    }
  }

  @Override
  public final Socket createSocket(
      InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    switch (this.mode) {
      case 0:
        Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        track(socket);
        return socket;
      default:
        Socket socket2 = this.delegate.createSocket(address, port, localAddress, localPort);
        track(socket2);
        return socket2;
    }
  }

  @Override
  public final Socket createSocket(Socket socket, String host, int port, boolean autoClose)
      throws IOException {
    switch (this.mode) {
      case 0:
        // The layered socket returned by the delegate is the one tracked, not the socket passed
        // in.
        Socket track = this.delegate.createSocket(socket, host, port, autoClose);
        track(track);
        return track;
      default:
        Socket track2 = this.delegate.createSocket(socket, host, port, autoClose);
        track(track2);
        return track2;
    }
  }
}
