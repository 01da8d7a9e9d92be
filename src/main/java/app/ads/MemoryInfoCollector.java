/*
 * Callable that takes a snapshot of memory figures into a Bundle and returns it wrapped in a
 * BundleAppender built with 0. Per-heap Debug.MemoryInfo figures for the Dalvik, native and other
 * heaps are added only when the memory details flag is on. Runtime free, max and total memory,
 * plus the current value of a counter in the shared service cache, are added on every call.
 */
package app.ads;

import android.os.Bundle;
import android.os.Debug;

import java.util.concurrent.Callable;

import ads.signals.ServiceContainer;
import text.Strings;

public final class MemoryInfoCollector implements Callable {
    public static final Callable INSTANCE = new MemoryInfoCollector();

    @Override
    public final Object call() {
        Bundle bundle = new Bundle();
        Flag<Boolean> flag = Flags.memoryDetailsFlag;
        // Reading per-heap memory info is gated by a feature flag looked up in the shared flag
        // store.
        if (FeatureFlags.instance.store.get(flag).booleanValue()) {
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
            // Each figure is stored as a decimal string, in the kilobytes that Debug.MemoryInfo
            // reports.
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.dalvikPrivateDirty));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.dalvikPss));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.dalvikSharedDirty));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.nativePrivateDirty));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.nativePss));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.nativeSharedDirty));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.otherPrivateDirty));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.otherPss));
            bundle.putString(Strings.decode(""), Integer.toString(memoryInfo.otherSharedDirty));
        }
        Runtime runtime = Runtime.getRuntime();
        // Runtime figures are in bytes and are stored as longs, unlike the string-valued heap
        // figures above.
        bundle.putLong(Strings.decode(""), runtime.freeMemory());
        bundle.putLong(Strings.decode(""), runtime.maxMemory());
        bundle.putLong(Strings.decode(""), runtime.totalMemory());
        // Reads the counter at call time, so each snapshot reflects its value at that moment.
        bundle.putInt(Strings.decode(""), ServiceContainer.INSTANCE.cache.counter.get());
        return new BundleAppender(bundle, 0);
    }
}
