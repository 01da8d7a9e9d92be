/*
 * Stores typed field values in a sorted map keyed by orderable field descriptors, and checks each
 * value against the field's declared kind before storing it. Repeated fields must be given as a
 * List, which is copied and checked element by element. Cloning builds a mutable copy by replaying
 * every stored entry through setField. Equality and hashing depend only on the stored entries.
 */
package app.ads;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FieldSet<T extends Orderable<T>> {
	
	public static final int defaultFlag;
    public final SmallSortedMap<T, Object> entries;
    public boolean isImmutable;
    public boolean isInitialized;

    static {
        defaultFlag = 0;
        new FieldSet<>(true);
    }

    public FieldSet() {
        entries = new FrozenMapMessage(16);
    }

    
    public FieldSet(boolean frozen) {
    	// The map is frozen through makeImmutable before any entry is added, and isInitialized
    	// records that this happened.
    	FrozenMapMessage frozenMap = new FrozenMapMessage(0);
    	entries = frozenMap;
        if (!this.isInitialized) {
            frozenMap.makeImmutable();
            this.isInitialized = true;
        }
        if (!this.isInitialized) {
            ((FrozenMapMessage) this.entries).makeImmutable();
            this.isInitialized = true;
        }
    }
    
    /**
     * Throws IllegalArgumentException when the value does not match the kind reported by the
     * field's parser. A null value fails earlier, with NullPointerException from requireNonNull.
     */
    public static final void checkFieldValue(Orderable field, Object value) {
    	com.google.android.gms.internal.ads.c2_2 type = field.getParser();
    	Charset UTF_8 = ProtoUtil.UTF_8;
    	Objects.requireNonNull(value);
    	com.google.android.gms.internal.ads.c2_2 defaultType = com.google.android.gms.internal.ads.c2_2.g;
        com.google.android.gms.internal.ads.d2_2 defaultKind = com.google.android.gms.internal.ads.d2_2.g;
        boolean valid;
        // Kinds map by ordinal: 0 Integer, 1 Long, 2 Float, 3 Double, 4 Boolean, 5 String, 6
        // ByteString or byte[], 7 Integer or ProtoEnum, 8 Key2; any other ordinal rejects every
        // value. For example, a kind with ordinal 1 given Integer 5 throws, because only Long
        // passes.
        switch (type.f.ordinal()) {
            case 0:
                valid = value instanceof Integer;
                break;
            case 1:
                valid = value instanceof Long;
                break;
            case 2:
                valid = value instanceof Float;
                break;
            case 3:
                valid = value instanceof Double;
                break;
            case 4:
                valid = value instanceof Boolean;
                break;
            case 5:
                valid = value instanceof String;
                break;
            case 6:
                valid = !(value instanceof ByteString) ? value instanceof byte[] : true;
                break;
            case 7:
                valid = !(value instanceof Integer) ? value instanceof ProtoEnum : true;
                break;
            case 8:
                valid = value instanceof Key2;
                break;
            default:
                valid = false;
        }

        if (!valid) {
            throw new IllegalArgumentException(String.format(strings.Strings.decode(""), field.getNumber(), field.getParser().f, value.getClass().getName()));
        }
    }
    
    public final void setField(T key, Object value) {
    	// Repeated fields accept only a List. It is copied into a new ArrayList, so later edits to
    	// the caller's list do not reach this set. One bad element rejects the whole list before
    	// anything is stored, and an empty list is stored as empty.
    	if (key.isDefaultInstance()) {
    		boolean booleanVal = value instanceof List;
    		if (!booleanVal) {
    			throw new IllegalArgumentException(strings.Strings.decode(""));
    		}
    		ArrayList arrayList = new ArrayList();
    		arrayList.addAll((List) value);
    		int size = arrayList.size();
    		for(int i = 0;i < size; i++) {
    			Object element = arrayList.get(i);
    			checkFieldValue(key, element);
    		}
    		value = arrayList;
    	} else {
    		checkFieldValue(key, value);
    	}
    	this.entries.put(key, value);
    }
    
    @Override
    public final Object clone() {
    	
    	// The copy always starts mutable, however this set was built; only isImmutable is carried
    	// over.
    	FieldSet copy = new FieldSet();
    	
    	// Entries live in two places, the array part and an overflow map, so both must be walked
    	// to copy everything. Each value is rechecked through setField, and repeated lists are
    	// copied again.
    	for (int i = 0; i < this.entries.getArrayEntryCount(); i++) {
    		Map.Entry<T, Object> entry = this.entries.getArrayEntry(i);
            T key = entry.getKey();
            Object value = entry.getValue();
            copy.setField((T) key, value);
    	}
    	SmallSortedMap<T, Object> map = this.entries;
    	// An empty overflow map is replaced by a shared empty iterable.
    	Iterable overflowEntries = map.overflowMap.isEmpty() ? EmptyIterables.EMPTY_ITERABLE : map.overflowMap.entrySet();
        Iterator iterator = overflowEntries.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            T key = (T) entry.getKey();
            Object value = entry.getValue();
            copy.setField((T) key, value);
        }
    	copy.isImmutable = this.isImmutable;
        return copy;
    }
    
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FieldSet)) {
            return false;
        }
        // Only the stored entries count; isImmutable and isInitialized are ignored, which matches
        // hashCode.
        return this.entries.equals(((FieldSet) object).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }
}
