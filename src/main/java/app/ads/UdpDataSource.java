/*
 * Opens a socket bound to the URI's host and port, joining the multicast group first when the
 * address is multicast, and sets the receive timeout. read hands out one received datagram at a
 * time, spread over as many calls as the caller's buffer needs. It receives the next datagram only
 * once the current one is used up. close leaves any group, closes the socket, resets the read
 * state and makes the closing callback once per successful open.
 */
package app.ads;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

/**
 * Reads the datagrams sent to the URI's host and port (joining the group when the host is a multicast address),
 * one packet at a time; a receive that waits longer than the timeout fails the read.
 */
public final class UdpDataSource extends ListenerSet {
    public final int socketTimeoutMs;
    /**
     * DatagramPacket truncates any datagram longer than 2000 bytes to this size on receive.
     */
    public final byte[] packetBuffer = new byte[2000];
    public final DatagramPacket packet = new DatagramPacket(packetBuffer, 0, 2000);
    public Uri uri;
    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;
    public int packetRemaining;
    public boolean opened;

    public UdpDataSource(int socketTimeoutMs) {
        super(true);
        this.socketTimeoutMs = socketTimeoutMs;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String host = uri.getHost();
        // getClass throws NullPointerException when the URI has no host.
        host.getClass();
        int port = uri.getPort();
        notifyAll(dataSpec);
        try {
            address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                multicastSocket.joinGroup(address);
                socket = multicastSocket;
            } else {
                socket = new DatagramSocket(socketAddress);
            }
            socket.setSoTimeout(socketTimeoutMs);
        } catch (IOException e) {
            // Any lookup, bind or join failure is wrapped, and opened stays false.
            throw new SourceException(e);
        }
        opened = true;
        notifyUpdate(dataSpec);
        // The length is returned as -1, since a run of datagrams has no total known at open.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws SourceException, StreamException {
        // A zero-length read returns at once, without waiting for a datagram.
        if (length == 0) {
            return 0;
        }
        if (packetRemaining == 0) {
            try {
                socket.receive(packet);
            } catch (SocketTimeoutException e) {
                // A receive that outlasts socketTimeoutMs fails the read with code 2.
                throw new StreamException(2);
            } catch (IOException e) {
                throw new SourceException(e);
            }
            packetRemaining = packet.getLength();
            notifyProgress(packetRemaining);
        }
        // Where to resume inside the current datagram: a 1500-byte datagram with 1000 bytes left
        // resumes at offset 500.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, length);
        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        // A read never spans two datagrams, so it may return fewer bytes than were asked for.
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // The group is left before the close, while the socket still exists.
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // the socket closes below anyway
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        packetRemaining = 0;
        // The flag stops a second close, or a close after a failed open, from making the callback.
        if (opened) {
            opened = false;
            notifyBegin();
        }
    }
}
