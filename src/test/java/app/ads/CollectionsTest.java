/*
 * Exercises the collection types as black boxes, each test building one and checking it against a
 * standard collection or fixed expected values. ImmutableList is compared with Arrays.asList for
 * order, equality and hashing, CompactHashMap with a HashMap given the same puts and removals, and
 * SortedArrayMap with a plain ascending key list. LongPairStore is written to text with toString
 * and read back through its constructor. No state is shared between tests; each makes its own
 * instances.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The SDK's own collections: immutable lists keep order and refuse changes; the compact hash map finds every key after
 * removals and resizes; the sorted array map iterates in key order across its array and overflow; a serialized map reads
 * back what it wrote and leaves its defaults on empty or broken text. */
public class CollectionsTest {

    @Test
    public void immutableListKeepsOrderAndRefusesChanges() {
        // A mutable copy, so the later set on it shows whether copyOf kept its own elements.
        List<String> source = new ArrayList<>(Arrays.asList("b", "a", "c"));
        ImmutableList<String> list = ImmutableList.copyOf(source);
        source.set(0, "z");
        assertEquals(Arrays.asList("b", "a", "c"), list);
        // List's hashCode contract makes equal lists hash alike, so the plain list's hash must
        // match.
        assertEquals(Arrays.asList("b", "a", "c").hashCode(), list.hashCode());
        assertEquals(Arrays.asList("a", "c"), list.subList(1, 3));
        // Copying a list that is already an ImmutableList is expected to hand back the very same
        // instance.
        assertSame(list, ImmutableList.copyOf(list));
        Iterator<String> it = list.iterator();
        // Advancing first gives it.remove a current element, so its only reason to fail is that
        // the list can't change.
        it.next();
        // Each change must throw UnsupportedOperationException; fail throws AssertionError, which
        // the catch below doesn't take, so any change that succeeds fails the test.
        for (Runnable change : new Runnable[] {() -> list.add("d"), () -> list.set(0, "d"), () -> list.remove(0), list::clear, it::remove}) {
            try {
                change.run();
                fail("changed an immutable list");
            } catch (UnsupportedOperationException expected) {
            }
        }
        try {
            ImmutableList.copyOf(Arrays.asList("a", null));
            fail("took a null");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void compactHashMapFindsEveryKeyAfterRemovalsAndResizes() {
        CompactHashMap<Integer, String> map = new CompactHashMap<>();
        Map<Integer, String> expected = new HashMap<>();
        // Keys are multiples of 7 (0, 7, ..., 13993), 2000 in all, so the map has to grow well
        // past its starting size.
        for (int i = 0; i < 2000; i++) {
            map.put(i * 7, "v" + i);
            expected.put(i * 7, "v" + i);
        }
        // Removes every third key, i = 0, 3, ..., 1998, which is 667 keys, each removal returning
        // its old value; key 7 then goes through the key set view, leaving 1332 entries.
        for (int i = 0; i < 2000; i += 3) {
            assertEquals("v" + i, map.remove(i * 7));
            expected.remove(i * 7);
        }
        map.keySet().remove(7);
        expected.remove(7);
        assertEquals(expected.size(), map.size());
        assertEquals(expected, new HashMap<>(map));
        for (Map.Entry<Integer, String> e : expected.entrySet()) {
            assertEquals(e.getValue(), map.get(e.getKey()));
        }
        // Key 0 came from i = 0, so the removal loop took it.
        assertNull(map.get(0));
        assertFalse(map.containsKey(7));

        Iterator<Integer> keys = map.keySet().iterator();
        Integer first = keys.next();
        keys.remove();
        assertFalse(map.containsKey(first));
        assertEquals(expected.size() - 1, map.size());

        // A put during iteration must make the next step throw ConcurrentModificationException
        // rather than carry on over changed state.
        Iterator<Map.Entry<Integer, String>> entries = map.entrySet().iterator();
        entries.next();
        map.put(-1, "new");
        try {
            entries.next();
            fail("iterated over a changed map");
        } catch (ConcurrentModificationException expected2) {
        }
        assertTrue(map.values().contains("new"));
    }

    @Test
    public void serializedMapReadsBackWhatItWrote() {
        LongPairStore written = new LongPairStore("");
        // Built from an empty string, the field keeps -1.
        assertEquals(-1, written.startTime);
        written.startTime = 1234L;
        written.endTime = 5678L;
        LongPairStore read = new LongPairStore(written.toString());
        assertEquals(1234L, read.startTime);
        assertEquals(5678L, read.endTime);
        // Text that isn't a serialized map is expected to leave the default -1.
        assertEquals(-1, new LongPairStore("not a map").endTime);
    }

    @Test
    public void sortedArrayMapIteratesInKeyOrderAcrossItsOverflow() {
        // Keys go in unsorted and outnumber 3, yet iteration must still yield 0 to 5 in order.
        SortedArrayMap<Integer, String> map = new SortedArrayMap<>(3);
        for (int key : new int[] {5, 1, 4, 2, 3, 0}) {
            map.put(key, "v" + key);
        }
        List<Integer> keys = new ArrayList<>();
        for (Map.Entry<Integer, String> e : map.entrySet()) {
            keys.add(e.getKey());
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), keys);
        Iterator<Map.Entry<Integer, String>> it = map.entrySet().iterator();
        it.next();
        it.remove();
        // After key 0 is removed through the iterator, the array still reports 3 entries, the
        // first key becomes 1 and the size drops from 6 to 5.
        assertEquals(3, map.getArrayEntryCount());
        assertEquals(Integer.valueOf(1), map.entrySet().iterator().next().getKey());
        assertEquals(5, map.size());
    }
}
