/*
 * Supplies a future holding a SignalBundleWriter built from a fixed set of names, wrapped by the
 * helper h1_2.a.
 */
package app.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class BundleSupplier implements ListenerEntry<Callback5<Bundle>>
{
    public final Set<String> names;
    
    public BundleSupplier(final Set<String> names) {
        this.names = names;
    }
    
    @Override
    public final ExecutableFuture<Callback5<Bundle>> get() {
        // A fresh copy is made on each get, so later changes to the set reach only later calls;
        // the list keeps the set's iteration order.
        final ArrayList list = new ArrayList();
        final Iterator<String> iterator = this.names.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return com.google.android.gms.internal.ads.h1_2.a(new SignalBundleWriter(list));
    }
}
