/*
 * Models a script array as a sparse map from non-negative integer indices to values, plus a
 * separate map of named properties, and implements the array's built-in methods on top of both.
 * Length comes from the highest occupied index, so holes count toward it and read back as
 * undefined. callMethod first screens the name against a fixed set of twenty and sends other names
 * to the generic property call. It then maps the name through its hash code to an index and runs
 * one branch per method, built on setElement, getElement, removeElement, length and join. Some
 * branches change this instance in place, while others return a new ArrayValue.
 */
package app.proto;

import app.util.TextAppender;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import x1.CallContext;
import strings.Strings;
import app.support.CoreHelpers;
import util.Utils2;

/**
 * Array value with sparse numeric elements and named properties.
 */
public final class ArrayValue implements Iterable<Value>, Value, PropertyContainer {

    /**
     * Elements in a map.
     */
    public final SortedMap<Integer, Value> elements = new TreeMap<Integer, Value>();

    /**
     * Named properties (without numeric indices).
     */
    public final Map<String, Value> properties = new TreeMap<String, Value>();

    /**
     * Constructor for an empty array.
     */
    public ArrayValue() {
    }

    /**
     * Constructor with initial elements.
     *
     * @param initialElements Initial elements.
     */
    public ArrayValue(List<Value> initialElements) {
        this();
        if (initialElements != null) {
            for (int i = 0; i < initialElements.size(); i++) {
                // Each list entry is stored at its own list position, so a three-entry list fills
                // indices 0 to 2. A null list leaves the array empty, and a null entry leaves a
                // hole because setElement removes on null.
                setElement(i, initialElements.get(i));
            }
        }
    }

    /**
     * Get the value as a boolean.
     *
     * @return {@code true}.
     */
    @Override
    public Boolean asBoolean() {
        // Every array is truthy, including an empty one.
        return Boolean.TRUE;
    }

    /**
     * Get the value as a number.
     *
     * @return The number value.
     */
    @Override
    public Double toNumber() {

        // The test counts occupied slots, not length. A lone element at index 3 still takes this
        // path, and getElement(0) then returns undefined for the hole at 0.
        if (elements.size() == 1) {
            return getElement(0).toNumber();
        }

        // Two or more occupied slots give NaN, and an empty map gives zero.
        if (elements.size() > 0) {
            return Double.NaN;
        }
        return 0d;
    }

    /**
     * Get the value as a string.
     *
     * @return The array as a string.
     */
    @Override
    public String asString() {
        // Elements are joined with a fixed separator; join describes how hidden and empty values
        // print.
        return join(Strings.decode(""));
    }

    /**
     * Access a property.
     * One reserved name yields the element count; otherwise a previously
     * assigned property is returned, or undefined if there is none.
     *
     * @param name The property name.
     * @return The property value.
     */
    @Override
    public Value get(final String name) {
        // The reserved name is checked first, so a property stored under that name is never
        // returned. The count is length(), the highest index plus one.
        if (Strings.decode("").equals(name)) {
            return new NumberValue((double) length());
        }

        // Names never assigned through put, or removed by a null put, yield undefined rather than
        // null.
        if (has(name)) {
            final Value stored = properties.get(name);
            if (stored != null) {
                return stored;
            }
        }
        return Value.UNDEFINED;
    }

    /**
     * Assign a property.
     *
     * @param name The property name.
     * @param val The new property value.
     */
    @Override
    public void put(final String name, final Value val) {
        // A null value deletes the property, so put never stores null.
        if (val == null) {
            properties.remove(name);
        } else {
            properties.put(name, val);
        }
    }

    /**
     * Test whether the container contains a certain property.
     *
     * @param name The property name.
     * @return Test result.
     */
    @Override
    public boolean has(final String name) {
        // The reserved name counts as present even though it is never a key in the properties map.
        return Strings.decode("").equals(name)
                || properties.containsKey(name);
    }

    /**
     * Convert the {@link ArrayValue} into an equivalent {@link List}.
     *
     * @return The represented list.
     */
    public List<Value> toList() {
        // Capacity and loop bound are the derived length, so holes are included and each one
        // becomes undefined through getElement. An empty array gives an empty list without calling
        // getElement.
        final List<Value> ret = new ArrayList<Value>(length());

        for (int i = 0; i < length(); i++) {
            ret.add(getElement(i));
        }

        return ret;
    }

    /**
     * Test whether two arrays have equal elements.
     *
     * @param o The other value.
     * @return The test result.
     */
    @Override
    public boolean equals(final Object o) {
        // Only elements are compared, through each element's equals; named properties play no
        // part.
        if (o == this) {
            return true;
        }

        if (!(o instanceof ArrayValue)) {
            return false;
        }

        final ArrayValue other = (ArrayValue) o;

        if (length() != other.length()) {
            return false;
        }

        // With equal lengths, an empty map can only face another array of length zero.
        if (elements.isEmpty()) {
            return other.elements.isEmpty();
        }

        // The loop starts at this array's first occupied index, so leading holes are not compared.
        // Inside the range, a hole on either side compares as undefined.
        for (int i = elements.firstKey(); i <= elements.lastKey(); i++) {
            if (!getElement(i).equals(other.getElement(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Get the hash code for the collection.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        // Derived only from the element map, so named properties do not affect it.
        return elements.hashCode() * 31;
    }

    /**
     * Get a convenient iterator for all elements.
     *
     * @return The iterator.
     */
    @Override
    public Iterator<Value> iterator() {
        // ElementIterator receives the array itself and defines the traversal order.
        return new ElementIterator(this);
    }

    /**
     * Get an iterator for all values.
     *
     * @return The iterator.
     */
    @Override
    public Iterator<Value> valuesIterator() {

        // Both maps are TreeMaps, so element indices come in ascending order and property names in
        // ascending string order. ChainedIterator receives these key iterators, not the values.
        final Iterator<Integer> elementIterator = elements.keySet().iterator();
        final Iterator<String> propertyIterator = properties.keySet().iterator();

        return new ChainedIterator(elementIterator, propertyIterator);
    }

    /**
     * Duplicate an array.
     *
     * @return The copied array.
     */
    @Override
    public Value copy() {
        // Only elements are copied; the copy starts with no named properties.
        final ArrayValue ret = new ArrayValue();

        for (final Map.Entry<Integer, Value> e : elements.entrySet()) {
            // Elements that are themselves property containers are shared by reference, so a
            // nested array is the same instance in both arrays. Other values are duplicated
            // through their own copy().
            if (e.getValue() instanceof PropertyContainer) {
                ret.elements.put(e.getKey(), e.getValue());
            } else {
                ret.elements.put(e.getKey(), e.getValue().copy());
            }
        }

        return ret;
    }

    /**
     * Get an iterator over all index numbers.
     *
     * @return The iterator.
     */
    public Iterator<Integer> indexIterator() {
        // Yields only occupied indices in ascending order and skips holes.
        return elements.keySet().iterator();
    }

    /**
     * Method call shortcut. Names this array does not handle itself are
     * passed on to the generic method handling.
     *
     * @param name The method name.
     * @param ctx The call context.
     * @param args The arguments.
     * @return The result.
     */
    @Override
    public Value callMethod(final String name, final CallContext ctx,
                                      final List<Value> args) {
        // Names outside the twenty handled ones go to the generic property call, which receives
        // the name wrapped as a string value.
        if (!Strings.decode("").equals(name) && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name) && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name) && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name) && !Strings.decode("").equals(name)
                && !Strings.decode("").equals(name)) {
            return PropertyContainer.callProperty(this, new StringValue(name), ctx, args);
        }

        final int methodIndex;
        // The hash code selects a candidate and equals confirms it. A different name with the same
        // hash gets -1 and reaches the throwing default branch.
        switch (name.hashCode()) {
            case -1776922004:
                methodIndex = name.equals(Strings.decode("")) ? 18 : -1;
                break;
            case -1354795244:
                methodIndex = name.equals(Strings.decode("")) ? 0 : -1;
                break;
            case -1274492040:
                methodIndex = name.equals(Strings.decode("")) ? 2 : -1;
                break;
            case -934873754:
                methodIndex = name.equals(Strings.decode("")) ? 10 : -1;
                break;
            case -895859076:
                methodIndex = name.equals(Strings.decode("")) ? 17 : -1;
                break;
            case -678635926:
                methodIndex = name.equals(Strings.decode("")) ? 3 : -1;
                break;
            case -467511597:
                methodIndex = name.equals(Strings.decode("")) ? 6 : -1;
                break;
            case -277637751:
                methodIndex = name.equals(Strings.decode("")) ? 19 : -1;
                break;
            case 107868:
                methodIndex = name.equals(Strings.decode("")) ? 7 : -1;
                break;
            case 111185:
                methodIndex = name.equals(Strings.decode("")) ? 8 : -1;
                break;
            case 3267882:
                methodIndex = name.equals(Strings.decode("")) ? 5 : -1;
                break;
            case 3452698:
                methodIndex = name.equals(Strings.decode("")) ? 9 : -1;
                break;
            case 3536116:
                methodIndex = name.equals(Strings.decode("")) ? 15 : -1;
                break;
            case 3536286:
                methodIndex = name.equals(Strings.decode("")) ? 16 : -1;
                break;
            case 96891675:
                methodIndex = name.equals(Strings.decode("")) ? 1 : -1;
                break;
            case 109407362:
                methodIndex = name.equals(Strings.decode("")) ? 13 : -1;
                break;
            case 109526418:
                methodIndex = name.equals(Strings.decode("")) ? 14 : -1;
                break;
            case 965561430:
                methodIndex = name.equals(Strings.decode("")) ? 11 : -1;
                break;
            case 1099846370:
                methodIndex = name.equals(Strings.decode("")) ? 12 : -1;
                break;
            case 1943291465:
                methodIndex = name.equals(Strings.decode("")) ? 4 : -1;
                break;
            default:
                methodIndex = -1;
                break;
        }

        switch (methodIndex) {
            case 0: {
                // This branch works on a copy, so this array is unchanged. Each evaluated argument
                // is appended at the copy's current length.
                final Value result = copy();
                if (!args.isEmpty()) {
                    for (final Value arg : args) {
                        final Value value = ctx.evaluate(arg);
                        // An error value in any argument aborts the whole call with an exception
                        // and discards the partial result.
                        if (value instanceof ErrorValue) {
                            throw new IllegalStateException(Strings.decode(""));
                        }

                        final ArrayValue target = (ArrayValue) result;
                        final int offset = target.length();
                        if (value instanceof ArrayValue) {
                            // Array arguments are appended element by element.
                            final ArrayValue source = (ArrayValue) value;
                            final Iterator<Integer> sourceIndices = source.indexIterator();
                            while (sourceIndices.hasNext()) {
                                final Integer index = sourceIndices.next();
                                // Source indices are shifted by the copy's length at that moment,
                                // so holes stay holes. Appending [a, hole, b] to a length-2 copy
                                // fills indices 2 and 4 and leaves 3 empty.
                                target.setElement(index + offset, source.getElement(index));
                            }
                            continue;
                        }
                        // A non-array value is appended as one element.
                        target.setElement(offset, value);
                    }
                }
                return result;
            }
            case 1: {
                // Exactly one argument is required, and it must evaluate to a callable script
                // object.
                CoreHelpers.checkExactArgCount(Strings.decode(""), 1, args);

                final Value callback = ctx.evaluate(args.get(0));
                if (!(callback instanceof ScriptObject)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }

                // An empty array returns true without invoking the callback.
                if (length() == 0) {
                    return Value.TRUE;
                }

                // Only the length of the filtered result is compared with this array's length, and
                // any mismatch yields false.
                final ArrayValue array = Utils2.filterEntries(this, ctx, (ScriptObject) callback, false, true);

                return array.length() != length() ? Value.FALSE : Value.TRUE;
            }
            case 2: {
                CoreHelpers.checkExactArgCount(Strings.decode(""), 1, args);

                final Value valueCallback = ctx.evaluate(args.get(0));
                if (!(valueCallback instanceof ScriptObject)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }

                // With no occupied slots, a fresh empty array is returned without calling
                // filterEntries.
                if (elements.size() == 0) {
                    return new ArrayValue();
                }

                // Values are read from a copy, while the entries array only supplies which indices
                // to keep. Nested containers in that copy are still the original instances.
                final Value copy = copy();

                final ArrayValue entries = Utils2.filterEntries(this, ctx, (ScriptObject) valueCallback, null, true);

                final ArrayValue filtered = new ArrayValue();

                final Iterator<Integer> entryIndices = entries.indexIterator();
                while (entryIndices.hasNext()) {
                    final int index = entryIndices.next();
                    final Value v = ((ArrayValue) copy).getElement(index);
                    // Each index from entries selects a value from the copy. The selected values
                    // are packed at consecutive indices from zero, whatever the gaps between the
                    // selected indices.
                    filtered.setElement(filtered.length(), v);
                }

                return filtered;
            }
            case 3: {
                CoreHelpers.checkExactArgCount(Strings.decode(""), 1, args);

                final Value filterValue = ctx.evaluate(args.get(0));
                if (!(filterValue instanceof ScriptObject)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }

                if (elements.size() == 0) {
                    return Value.UNDEFINED;
                }

                // filterEntries is called only for its effect. Its returned array is discarded,
                // and this branch returns undefined in every case.
                Utils2.filterEntries(this, ctx, (ScriptObject) filterValue, null, null);

                return Value.UNDEFINED;
            }
            case 4: {
                CoreHelpers.checkMaxArgCount(Strings.decode(""), 2, args);

                Value searchValue = Value.UNDEFINED;
                if (!args.isEmpty()) {
                    searchValue = ctx.evaluate(args.get(0));
                }

                // The default start is zero. A start at or beyond length returns -1 at once, and a
                // negative start counts back from length, so -2 on length 5 becomes 3.
                double startSearchIndex = 0d;
                if (args.size() > 1) {
                    startSearchIndex = CoreHelpers.truncateTowardZero(ctx.evaluate(args.get(1)).toNumber());

                    if (startSearchIndex >= length()) {
                        return new NumberValue(-1d);
                    }

                    // A start that is still negative after adding length, such as -9 on length 5
                    // giving -4, admits every index.
                    if (startSearchIndex < 0) {
                        startSearchIndex = length() + startSearchIndex;
                    }
                }

                final Iterator<Integer> indices = indexIterator();
                while (indices.hasNext()) {
                    final int i = indices.next();
                    // Only occupied indices are visited, in ascending order, so a hole never
                    // matches even when the search is for undefined. The first match wins.
                    if (i >= startSearchIndex && CoreHelpers.isSameValue(getElement(i), searchValue)) {
                        return new NumberValue((double) i);
                    }
                }

                return new NumberValue(-1d);
            }
            case 5: {
                CoreHelpers.checkMaxArgCount(Strings.decode(""), 1, args);

                // An empty array returns the shared empty string without evaluating the separator
                // argument.
                if (length() == 0) {
                    return Value.EMPTY_STRING;
                }

                String seperator;

                if (args.size() > 0) {
                    final Value sep = ctx.evaluate(args.get(0));

                    // Empty and hidden separator values become an empty string, and any other
                    // value uses its string form. With no argument, the fixed default separator is
                    // used.
                    seperator = sep instanceof EmptyValue ||
                            sep instanceof HiddenValue ? "" : sep.asString();
                } else {
                    seperator = Strings.decode("");
                }

                return new StringValue(join(seperator));
            }
            case 6: {
                CoreHelpers.checkMaxArgCount(Strings.decode(""), 2, args);

                Value searchValue = Value.UNDEFINED;
                if (!args.isEmpty()) {
                    searchValue = ctx.evaluate(args.get(0));
                }

                // The search starts at the last index by default, and a NaN start falls back to
                // that index. A negative start counts back from length.
                double startSearchIndex = length() - 1;
                if (args.size() > 1) {
                    final Value indexValue = ctx.evaluate(args.get(1));

                    startSearchIndex = Double.isNaN(indexValue.toNumber()) ? length() - 1 : CoreHelpers.truncateTowardZero(indexValue.toNumber());

                    if (startSearchIndex < 0) {
                        startSearchIndex += length();
                    }
                }

                // A start that is still negative after that adjustment, such as -7 on length 5,
                // finds nothing.
                if (startSearchIndex < 0) {
                    return new NumberValue(-1d);
                }

                // The loop walks downward and checks each slot with hasElement, so only occupied
                // slots are compared. The nearest match at or below the start wins.
                for (int i = (int) Math.min(length(), startSearchIndex); i >= 0; i--) {
                    if (hasElement(i)) {
                        final Value compared = getElement(i);
                        if (CoreHelpers.isSameValue(compared, searchValue)) {
                            return new NumberValue((double) i);
                        }
                    }
                }

                return new NumberValue(-1d);
            }
            case 7: {
                CoreHelpers.checkExactArgCount(Strings.decode(""), 1, args);

                final Value findCallback = ctx.evaluate(args.get(0));
                if (!(findCallback instanceof ScriptObject)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }

                // An empty array gets a new empty array without calling filterEntries. Otherwise
                // the array from filterEntries, called with both flags null, is returned directly.
                if (length() == 0) {
                    return new ArrayValue();
                }

                return Utils2.filterEntries(this, ctx, (ScriptObject) findCallback, null, null);
            }
            case 8: {
                CoreHelpers.checkExactArgCount(Strings.decode(""), 0, args);

                // The last slot is removed and returned, and a hole there reads as undefined.
                final int len = length();
                if (len == 0) {
                    return Value.UNDEFINED;
                }

                final Value elementValue = getElement(len - 1);
                // When the new last slot is a hole, removeElement fills it with undefined, so
                // length drops by exactly one. Removing from [a, hole, b] leaves [a, undefined].
                removeElement(len - 1);
                return elementValue;
            }
            case 9: {
                if (!args.isEmpty()) {
                    for (final Value arg : args) {
                        final Value value = ctx.evaluate(arg);

                        // Each value is placed at the current length, so the arguments land in
                        // order after the last index.
                        setElement(length(), value);
                    }
                }

                // The length after all appends is returned; with no arguments the array is
                // unchanged.
                return new NumberValue((double) length());
            }
            case 10:
                // Branches 10 and 11 delegate to the same fold helper and differ only in its
                // boolean flag.
                return Utils2.fold(this, ctx, args, true);
            case 11:
                return Utils2.fold(this, ctx, args, false);
            case 12: {
                CoreHelpers.checkExactArgCount(Strings.decode(""), 0, args);

                // Mirrored pairs are swapped around the middle. For length 5, index 0 swaps with 4
                // and 1 with 3, while 2 stays put.
                final int size = length();
                if (size != 0) {
                    for (int i = 0; i < size / 2; i++) {
                        // An occupied left slot is cleared first, refilled from the mirrored slot
                        // only if that slot is occupied, and its old value moves right. A hole on
                        // the right therefore ends up on the left.
                        if (hasElement(i)) {
                            final Value left = getElement(i);
                            setElement(i, null);

                            final int rightIndex = size - 1 - i;
                            if (hasElement(rightIndex)) {
                                setElement(i, getElement(rightIndex));
                            }
                            setElement(rightIndex, left);
                        }
                    }
                }
                // The array is reversed in place, and this same instance is returned.
                return this;
            }
            case 13: {
                CoreHelpers.checkExactArgCount(Strings.decode(""), 0, args);

                if (length() == 0) {
                    return Value.UNDEFINED;
                }

                // Index 0 is read, giving undefined if it is a hole. removeElement then shifts
                // every later occupied element down by one.
                final Value first = getElement(0);
                removeElement(0);
                return first;
            }
            case 14: {
                CoreHelpers.checkMaxArgCount(Strings.decode(""), 2, args);

                // With no arguments, a full copy is returned.
                if (args.isEmpty()) {
                    return copy();
                }

                final double lengtherino = length();
                // Start and end are truncated toward zero. Negative values count back from length
                // and are floored at zero, and positive ones are capped at length. A single
                // argument of -2 on length 5 gives start 3 and end 5.
                double sli_start = CoreHelpers.truncateTowardZero(ctx.evaluate(args.get(0)).toNumber());

                if (sli_start < 0) {
                    sli_start += lengtherino;
                    sli_start = Math.max(sli_start, 0);
                } else {
                    sli_start = Math.min(sli_start, lengtherino);
                }

                double sli_end = lengtherino;

                if (args.size() == 2) {
                    sli_end = CoreHelpers.truncateTowardZero(ctx.evaluate(args.get(1)).toNumber());

                    if (sli_end < 0) {
                        sli_end += lengtherino;
                        sli_end = Math.max(sli_end, 0);

                    } else {
                        sli_end = Math.min(sli_end, lengtherino);
                    }
                }

                final ArrayValue slice = new ArrayValue();

                // Indices from start up to end - 1 are packed from zero, so holes become explicit
                // undefined values in the slice. An end at or below start gives an empty array,
                // and the values are the same instances as in this array.
                for (int i = (int) sli_start; i < sli_end; i++) {
                    final Value v = getElement(i);
                    slice.setElement(slice.length(), v);
                }

                return slice;
            }
            case 15: {
                CoreHelpers.checkExactArgCount(Strings.decode(""), 1, args);

                final Value someCallback = ctx.evaluate(args.get(0));
                if (!(someCallback instanceof ScriptObject)) {
                    throw new IllegalArgumentException(Strings.decode(""));
                }

                // An empty array returns false before the callback is invoked.
                if (length() == 0) {
                    return Value.FALSE;
                }

                final ScriptObject sf = (ScriptObject) someCallback;
                final Iterator<Integer> indices = indexIterator();
                while (indices.hasNext()) {
                    final int i = indices.next();
                    if (hasElement(i)) {
                        // The callback receives the element, its index as a number and this array.
                        // Holes are skipped, and the first truthy result returns true.
                        final Value result = sf.invoke(ctx, Arrays.asList(new Value[]{getElement(i), new NumberValue((double) i), this}));

                        if (result.asBoolean()) {
                            return Value.TRUE;
                        }
                    }
                }

                return Value.FALSE;
            }
            case 16: {
                CoreHelpers.checkMaxArgCount(Strings.decode(""), 1, args);

                // Fewer than two slots returns this unchanged without evaluating the comparator
                // argument.
                if (length() < 2) {
                    return this;
                }

                // toList turns holes into undefined, so the sorted array is dense with real
                // undefined elements.
                final List<Value> sortedValues = toList();

                ScriptObject comparator = null;

                if (!args.isEmpty()) {
                    final Value comparatorValue = ctx.evaluate(args.get(0));
                    if (!(comparatorValue instanceof ScriptObject)) {
                        throw new IllegalArgumentException(Strings.decode(""));
                    }

                    comparator = (ScriptObject) comparatorValue;
                }

                // ElementComparator receives null when no comparator was given and defines the
                // default ordering. Collections.sort is stable, so equal elements keep their
                // relative order.
                Collections.sort(sortedValues, new ElementComparator(comparator, ctx));

                // The elements are cleared and refilled from zero, which keeps the length the same
                // and sorts this array in place.
                elements.clear();

                int index = 0;
                for (final Value value : sortedValues) {
                    setElement(index, value);
                    index++;
                }

                return this;
            }
            case 17: {
                if (args.isEmpty()) {
                    return new ArrayValue();
                }

                // With no arguments, an empty array is returned and this one is untouched. The
                // start is truncated, a negative start counts back from length and is floored at
                // zero, and a start beyond length is capped at length.
                int startIndex = (int) CoreHelpers.truncateTowardZero(ctx.evaluate(args.get(0)).toNumber());

                if (startIndex < 0) {
                    startIndex = Math.max(0, length() + startIndex);
                } else if (startIndex > length()) {
                    startIndex = length();
                }

                // This is the length before any removal, and it bounds the removal loop while the
                // array shrinks.
                final int midLength = length();

                final ArrayValue replacedElements = new ArrayValue();
                if (args.size() > 1) {
                    final int removeCount = Math.max(0, (int) CoreHelpers.truncateTowardZero(ctx.evaluate(args.get(1)).toNumber().doubleValue()));

                    if (removeCount > 0) {
                        // Each pass reads and removes at the same start index, because
                        // removeElement shifts the next element down into it. Start 1 with count 2
                        // on [a, b, c, d] removes b and then c, leaving [a, d].
                        for (int i = startIndex; i < Math.min(midLength, startIndex + removeCount); i++) {
                            final Value removedValue = getElement(startIndex);
                            replacedElements.setElement(replacedElements.length(), removedValue);

                            removeElement(startIndex);
                        }
                    }

                    if (args.size() > 2) {
                        for (int i = 2; i < args.size(); i++) {
                            final Value element = ctx.evaluate(args.get(i));

                            if (element instanceof ErrorValue) {
                                throw new IllegalArgumentException(Strings.decode(""));
                            }

                            // Inserted values go to start, start + 1 and so on, in argument order.
                            final int newIndex = startIndex + i - 2;
                            if (newIndex >= 0) {
                                // An index at or beyond the current length is set directly.
                                // Otherwise every occupied element from the last key down to that
                                // index moves up by one, highest first so nothing is overwritten,
                                // and this opens the slot.
                                if (newIndex >= length()) {
                                    setElement(newIndex, element);
                                } else {

                                    for (int up = elements.lastKey(); up >= newIndex; up--) {
                                        final Value moved = elements.get(up);

                                        if (moved != null) {
                                            setElement(up + 1, moved);
                                            elements.remove(up);
                                        }
                                    }

                                    setElement(newIndex, element);
                                }
                            } else {
                                throw new IllegalArgumentException(TextAppender.appendLabelled("", new StringBuilder(32), newIndex));
                            }
                        }
                    }
                } else {
                    // All elements after start index are removed.

                    for (int i = startIndex; i < midLength; i++) {
                        // Each value from start up to the old length is collected, with holes as
                        // undefined, and its slot is cleared, so length drops to at most start.
                        // Start 2 on length 5 returns three values.
                        final Value removedValue = getElement(i);
                        replacedElements.setElement(replacedElements.length(), removedValue);

                        setElement(i, null);
                    }
                }

                // The removed values are returned as a new array packed from zero.
                return replacedElements;
            }
            case 18:
                CoreHelpers.checkExactArgCount(Strings.decode(""), 0, args);
                // No arguments are allowed, and the elements are joined with a fixed separator.
                return new StringValue(join(Strings.decode("")));
            case 19: {
                if (!args.isEmpty()) {
                    // Build the new arguments first, then move the existing elements behind them.
                    final ArrayValue prefixed = new ArrayValue();
                    for (final Value arg : args) {
                        final Value value = ctx.evaluate(arg);
                        // An error value aborts before this array is touched, because nothing
                        // changes until every argument has been evaluated.
                        if (value instanceof ErrorValue) {
                            throw new IllegalStateException(Strings.decode(""));
                        }
                        prefixed.setElement(prefixed.length(), value);
                    }

                    final int offset = prefixed.length();
                    final Iterator<Integer> indices = indexIterator();
                    while (indices.hasNext()) {
                        final Integer index = indices.next();
                        // Existing indices shift up by the number of arguments, and holes are
                        // kept. Two arguments in front of [a, hole, b] give indices 0, 1, 2 and 4.
                        prefixed.setElement(index + offset, getElement(index));
                    }

                    // The clear happens only after the combined array is built, because the loop
                    // above reads this array's elements.
                    elements.clear();

                    final Iterator<Integer> prefixedIndices = prefixed.indexIterator();
                    while (prefixedIndices.hasNext()) {
                        final Integer index = prefixedIndices.next();
                        setElement(index, prefixed.getElement(index));
                    }
                }

                // The new length is returned. With no arguments, the array is unchanged and its
                // current length is returned.
                return new NumberValue((double) length());
            }
            default:
                // This branch is reached when the hash lookup yields -1.
                throw new IllegalArgumentException(Strings.decode(""));
        }
    }

    /**
     * Get the number of elements.
     *
     * @return The number of elements.
     */
    public int length() {
        // The length is the highest occupied index plus one, so one element at index 9 gives 10,
        // and holes before or between elements count.
        return elements.isEmpty() ?
                0 : elements.lastKey() + 1;
    }

    /**
     * Fetch an element by index.
     *
     * @param index The array index.
     * @return The element at index 'index'.
     */
    public Value getElement(final int index) {

        // Indices at or past length throw, so every index throws on an empty array. Negative
        // indices throw inside hasElement.
        if (index >= length()) {
            throw new IndexOutOfBoundsException(Strings.decode(""));
        }

        // Within range, a hole reads as undefined rather than null.
        if (hasElement(index)) {
            final Value moved = elements.get(index);

            if (moved != null) {
                return moved;
            }
        }

        return Value.UNDEFINED;
    }

    /**
     * Get the array as a string (enumerated list).
     *
     * @return The stringified array.
     */
    @Override
    public String toString() {
        // Produces the same output as asString.
        return join(Strings.decode(""));
    }

    /**
     * Set a particular element
     *
     * @param index The array index.
     * @param newValue The new element value or {@code null}.
     */
    @RequiresNonNull("elements")
    public void setElement(final int index, final Value newValue) {

        // Indices above 32468 are rejected with IllegalStateException. This check runs before the
        // sign test, so a negative index fails with IndexOutOfBoundsException instead.
        if (index > 32468) {
            throw new IllegalStateException(Strings.decode(""));
        }

        if (index >= 0) {
            // Null clears the slot and leaves a hole without shifting anything. Clearing the last
            // slot lowers length to the next occupied index plus one.
            if (newValue == null) {
                elements.remove(index);
                return;
            }

            elements.put(index, newValue);
        } else {
            throw new IndexOutOfBoundsException(TextAppender.appendLabelled("", new StringBuilder(32), index));
        }
    }

    /**
     * Test whether a certain element index has a mapped value.
     *
     * @param index The array index.
     * @return The test result.
     */
    public boolean hasElement(final int index) {
        // Out-of-range indices throw rather than return false. On an empty map, lastKey itself
        // throws NoSuchElementException.
        if (index >= 0 && index <= elements.lastKey()) {
            return elements.containsKey(index);
        }

        throw new IndexOutOfBoundsException(TextAppender.appendLabelled("", new StringBuilder(32), index));
    }

    /**
     * Delete an element and move all elements of higher index down by one.
     *
     * @param index The array index.
     */
    public void removeElement(final int index) {
        // On an empty array, lastKey throws NoSuchElementException before the range check.
        final int lastIndex = elements.lastKey();
        // Indices outside 0 to the last key are ignored, and nothing changes.
        if (index > lastIndex || index < 0) {
            return;
        }

        elements.remove(index);

        // Removing the last slot shifts nothing. If the slot below is a hole, it is filled with
        // undefined so that length drops by exactly one instead of falling to the previous
        // occupied index.
        if (index == lastIndex) {
            if (!elements.containsKey(index - 1) && index - 1 >= 0) {
                // Keep the length by filling the new last slot.
                elements.put(index - 1, Value.UNDEFINED);
            }
            return;
        }

        // Each occupied slot above the removed one moves down by one, and holes keep their
        // relative places. The last key is re-read on every pass, so removing index 1 from {0:a,
        // 1:b, 3:d} gives {0:a, 2:d} with length 3.
        for (int move = index; move + 1 <= elements.lastKey(); move++) {
            final Value moved = elements.get(move + 1);

            if (moved != null) {
                elements.put(move + 1 - 1, moved);
                elements.remove(move + 1);
            }
        }
    }

    /**
     * Transform the array into a string.
     *
     * @param seperator The seperator to use.
     * @return The stringified array.
     */
    public String join(final String seperator) {
        // A null separator is treated as empty.
        final String join = seperator == null ? "" : seperator;
        final StringBuilder arrayBuf = new StringBuilder();

        if (!elements.isEmpty()) {
            for (int i = 0; i < length(); i++) {
                final Value curr = getElement(i);

                // The separator is written before every element, holes included, and the leading
                // copy is deleted afterwards. For elements a and b with a comma, the builder holds
                // ",a,b" and ends as "a,b".
                arrayBuf.append(join);

                // Hidden and empty values add no text but still get their separator, so they leave
                // empty fields between separators.
                if (!(curr instanceof HiddenValue)
                        && !(curr instanceof EmptyValue)) {
                    arrayBuf.append(curr.asString());
                }
            }

            // This runs only when elements exist and removes exactly one separator length from the
            // front. An empty array yields an empty string.
            arrayBuf.delete(0, join.length());
        }

        return arrayBuf.toString();
    }
}
