/*
 * Builds one shared bundle of ad helpers: a device and session store, a component pipeline wired
 * from seven collaborators, a random session id, a fixed session configuration and a Random. The
 * static block creates the single instance when the class is first loaded. The constructor
 * computes everything into locals and assigns the final fields only at the end.
 */
package app.ads;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

import app.ads.StringDecoder;

public final class AdIdentifiers {
    public static final AdIdentifiers instance;

    static {
        try {
            // The constructor declares NoSuchAlgorithmException, so it is rethrown unchecked here,
            // and a failure surfaces as an error while initialising the class.
            instance = new AdIdentifiers();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public final DeviceUtils sessionStore;
    public final ComponentBuilder pipeline;
    public final String sessionId;
    public final AdSession3 config;
    public final Random random;

    public AdIdentifiers() throws NoSuchAlgorithmException {
        DeviceUtils sessionStore = new DeviceUtils();
        RemoteCreator creator = new RemoteCreator();
        ComponentBuilder pipeline = new ComponentBuilder(
                creator,
                new BinderStub3(),
                new BinderProxyCreator(),
                new StubFactory(),
                new WebViewFactory2(2),
                new InterfaceCreator(),
                new ServiceStubFactory()
        );
        UUID uuid = UUID.randomUUID();
        // toByteArray gives the minimal two's-complement bytes, one to eight of them; a low half
        // of -1 yields the single byte 0xFF.
        byte[] leastBytes = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
        byte[] mostBytes = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
        // Fallback id, kept if no digest can be obtained: the bytes are read as unsigned, so 0xFF
        // gives "255" rather than "-1".
        String sessionId = new BigInteger(1, leastBytes).toString();
        // Session id: first 8 bytes of a digest over the random UUID.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("BSV5"));
                digest.update(leastBytes);
                digest.update(mostBytes);
                byte[] digestBytes = new byte[8];
                // Only the first 8 digest bytes are kept and read as an unsigned 64-bit number, so
                // the id is a decimal string from 0 to 18446744073709551615.
                System.arraycopy(digest.digest(), 0, digestBytes, 0, 8);
                sessionId = new BigInteger(1, digestBytes).toString();
            } catch (NoSuchAlgorithmException ignored) {}
        }
        AdSession3 config = new AdSession3(0, 211512000, true, false, false);
        Random random = new Random();
        this.sessionStore = sessionStore;
        this.pipeline = pipeline;
        this.sessionId = sessionId;
        this.config = config;
        this.random = random;
    }
}
