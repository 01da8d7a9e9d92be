/*
 * Holds a BigInteger starting at one and a string label; both must be accessed only while
 * synchronized on this object.
 */
package app.ads;

import java.math.BigInteger;

import javax.annotation.concurrent.GuardedBy;

import app.ads.StringDecoder;

public final class LockedState {

    @GuardedBy("this")
    public BigInteger value = BigInteger.ONE;
    @GuardedBy("this")
    public String label = StringDecoder.decode("eA==");
}
