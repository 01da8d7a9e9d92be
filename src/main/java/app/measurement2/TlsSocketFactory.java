/*
 * Wraps another SSLSocketFactory so that each socket it creates is handed back inside a TlsSocket.
 * Every createSocket overload forwards the same arguments to the delegate, casts the result to
 * SSLSocket and wraps it. The cipher-suite queries pass straight through unchanged. If the
 * delegate returns a socket that is not an SSLSocket, the cast throws ClassCastException.
 */
package app.measurement2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Does all real socket creation; this class adds only the TlsSocket wrapper.
     */
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory socketFactory) {
        this.delegate = socketFactory;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        return new TlsSocket((SSLSocket) this.delegate.createSocket(host, port));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket() throws IOException {
        // Even an unconnected socket from the no-argument overload is wrapped, so it is a
        // TlsSocket once later connected.
        return new TlsSocket((SSLSocket) this.delegate.createSocket());
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        return new TlsSocket((SSLSocket) this.delegate.createSocket(address, port));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return new TlsSocket((SSLSocket) this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already-open socket. autoClose is passed through, so closing the
        // result may also close the given socket, as the delegate decides.
        return new TlsSocket((SSLSocket) this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return new TlsSocket((SSLSocket) this.delegate.createSocket(host, port, localAddress, localPort));
    }
}
