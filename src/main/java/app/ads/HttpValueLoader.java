package app.ads;

import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The ad player's HTTP loader as its {@link TrackingSocketFactory} sees it: the receive buffer size its sockets get
 * (none when 0) and the sockets it has open, to close them when the load ends.
 */
public class HttpValueLoader {
    public int minSize;
    public final Set<Socket> openSockets = Collections.synchronizedSet(new HashSet<>());
}
