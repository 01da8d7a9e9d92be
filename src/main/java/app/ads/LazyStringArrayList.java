/*
 * A list of protocol string values stored as String, ByteString or byte arrays, converted to
 * String only when read. get decodes as UTF-8 and caches the String back into the slot only when
 * the bytes are valid UTF-8. Invalid input is therefore decoded again on each read and keeps its
 * original bytes. Each mutator calls ensureMutable first, and all but set bump modCount. Raw
 * elements stay reachable through getItem and toList.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@link AbstractProtocolList} which is backed by an ArrayList. This is used to
 * support lazily converting bytes to strings.
 */
public final class LazyStringArrayList extends AbstractProtocolList
    implements RandomAccess, TrackedList {

  public final List<Object> values;

  static {
    // Creates an immutable instance; the reference is not kept.
    new LazyStringArrayList(10).isMutable = false;
  }

  public LazyStringArrayList() {
    this(10);
  }

  public LazyStringArrayList(int capacity) {
    this(new ArrayList<>(capacity));
  }

  public LazyStringArrayList(ArrayList<Object> values) {
    this.values = values;
  }

  @Override
  public final TrackedList copy() {
    // A mutable list yields a read-only view over itself; an immutable one is returned as is.
    return isMutable ? new ReadOnlyListView(this) : this;
  }

  @Override
  public final String get(int index) {
    Object value = values.get(index);
    if (value instanceof String) {
      return (String) value;
    } else if (value instanceof ByteString) {
      ByteString bytes = (ByteString) value;
      // Empty bytes short-circuit to the empty string without decoding.
      String string = bytes.size() == 0 ? "" : bytes.decodeString(ProtoUtil.UTF_8);

      // Caching only valid UTF-8 keeps the raw bytes of invalid input, so getItem can still return
      // them.
      if (bytes.isValidUtf8()) {
        values.set(index, string);
      }

      return string;
    } else {
      // Any element that is neither String nor ByteString is treated as a byte array; other types
      // fail with ClassCastException.
      byte[] bytes = (byte[]) value;
      String string = new String(bytes, ProtoUtil.UTF_8);

      // A zero result from the validator is taken as valid here, and only then is the decoded
      // string cached.
      if (Utf8Codec.PROCESSOR.validate(0, bytes, 0, bytes.length) == 0) {
        values.set(index, string);
      }

      return string;
    }
  }

  @Override
  public final Object getItem(int index) {
    return values.get(index);
  }

  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteString) {
      ByteString bytes = (ByteString) o;
      return bytes.size() == 0 ? "" : bytes.decodeString(ProtoUtil.UTF_8);
    } else {
      byte[] bytes = (byte[]) o;
      return new String(bytes, ProtoUtil.UTF_8);
    }
  }

  @Override
  public final int size() {
    return values.size();
  }

  @Override
  public final Object set(int index, Object value) {
    // Only String values are accepted; any other value throws ClassCastException before the
    // mutability check.
    String s = (String) value;
    ensureMutable();
    // The previous element is returned as a String even if it was stored as bytes.
    return asString(values.set(index, s));
  }

  @Override
  public final void add(int index, Object value) {
    String s = (String) value;
    ensureMutable();
    values.add(index, s);
    modCount++;
  }

  @Override
  public final Object remove(int index) {
    ensureMutable();
    Object value = values.remove(index);
    modCount++;
    return asString(value);
  }

  @Override
  public final void clear() {
    ensureMutable();
    values.clear();
    modCount++;
  }

  @Override
  public final boolean addAll(int index, Collection c) {
    ensureMutable();
    // Another tracked list contributes its raw elements, so stored bytes are copied without
    // decoding.
    Collection collection = c instanceof TrackedList ? ((TrackedList) c).toList() : c;
    boolean ret = values.addAll(index, collection);
    modCount++;
    return ret;
  }

  @Override
  public final boolean addAll(Collection c) {
    return addAll(size(), c);
  }

  @Override
  public final void addItem(ByteString byteString) {
    ensureMutable();
    values.add(byteString);
    modCount++;
  }

  @Override
  public final ProtocolStringList mutableCopyWithCapacity(int capacity) {
    // The requested capacity must cover the current size; for example, size 5 with capacity 3
    // throws.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(capacity);
    // The new list gets its own backing ArrayList holding the same element references.
    newList.addAll(values);
    return new LazyStringArrayList(newList);
  }

  @Override
  public final List<?> toList() {
    // Raw elements are exposed read-only, so callers may see ByteString or byte array entries.
    return Collections.unmodifiableList(values);
  }
}
