/*
 * Base for generated message classes: addAll appends values to a list and, on a null element,
 * removes what it had appended before throwing. toByteArray and toByteString both size a buffer
 * with getSerializedSize, write into it through an ArrayEncoder and check that the buffer was
 * filled exactly. Both serializers cast this to AbstractMessage3, so they only work on instances
 * that are also that type.
 */
package app.proto;

import support.TextConcat;
import app.strings.Strings;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class AbstractMessage2<MessageType extends AbstractMessage2<MessageType, BuilderType>, BuilderType extends AbstractMessage<MessageType, BuilderType>> implements DataSource
{
    public int memoizedHashCode = 0;

    /**
     * Adds all elements of {@code values} to the end of {@code list}. On a null element the
     * elements added so far are removed again and a {@link NullPointerException} is thrown.
     */
    public static <T> void addAll(final Iterable<T> values, final List<? super T> list) {
        // Only values is checked up front; a null list fails later, at its first use.
        Objects.requireNonNull(values);
        // This branch also casts list to ValueList, so a ValueList source needs a ValueList
        // target. Each element must be a ByteString or a String, or a cast fails.
        if (values instanceof ValueList) {
            List<?> rawValues = ((ValueList) values).getItems();
            ValueList baseList = (ValueList) list;
            // Marks where the appended elements start, so a rollback removes only those and leaves
            // earlier contents alone.
            int initialSize = list.size();
            for (Object value : rawValues) {
                if (value == null) {
                    // The message counts the elements already appended. Example: the list held 5
                    // items and the null is the third new value, so the size is 7 and the count is
                    // 2.
                    String outOfBoundsMsg =
                            Strings.get("")
                            + (baseList.size() - initialSize)
                            + Strings.get("");
                    // Removes from the end backwards, so the remaining indices stay valid and the
                    // list returns to its initial size.
                    for (int i = baseList.size() - 1; i >= initialSize; i--) {
                        baseList.remove(i);
                    }
                    throw new NullPointerException(outOfBoundsMsg);
                }
                if (value instanceof ByteString) {
                    baseList.addWithSerializer((ByteString) value);
                } else {
                    baseList.add((String) value);
                }
            }
        } else if (values instanceof ProtoList2) {
            list.addAll((Collection<T>) values);
        } else {
            // Grows an ArrayList once, to avoid repeated resizing. Example: 3 existing items and
            // 10 new ones give a capacity of 13.
            if (list instanceof ArrayList && values instanceof Collection) {
                ((ArrayList<? super T>) list).ensureCapacity(((Collection<T>) values).size() + list.size());
            }
            int initialSize = list.size();
            for (T value : values) {
                if (value == null) {
                    String outOfBoundsMsg =
                            Strings.get("")
                            + (list.size() - initialSize)
                            + Strings.get("");
                    for (int i = list.size() - 1; i >= initialSize; i--) {
                        list.remove(i);
                    }
                    throw new NullPointerException(outOfBoundsMsg);
                }
                list.add(value);
            }
        }
    }

    /**
     * The serialized size is computed first, so the array is allocated at exactly that length
     * before writeTo fills it.
     */
    public final byte[] toByteArray()
    {
        try
        {
            final AbstractMessage3 message = (AbstractMessage3) this;
            final int size = message.getSerializedSize();
            final byte[] result = new byte[size];
            final ArrayEncoder output = new ArrayEncoder(result, 0, size);
            message.writeTo(output);
            // Any space left means writeTo wrote fewer bytes than getSerializedSize predicted.
            // Example: a size of 12 with 10 bytes written leaves 2 and throws.
            if (output.spaceLeft() != 0)
            {
                throw new IllegalStateException(Strings.get(""));
            }
            return result;
        }
        catch (IOException e)
        {
            // The checked IOException is rethrown unchecked, with the class name in its message.
            // The builder is pre-sized to the name length plus 72.
            final String className = getClass().getName();
            final String errorMessage = TextConcat.wrap("", new StringBuilder(className.length() + 72), className, "");
            throw new RuntimeException(errorMessage, e);
        }
    }

    /**
     * Same steps as toByteArray, but the filled array is wrapped in an ArrayByteString.
     */
    @Override
    public final ByteString toByteString()
    {
        try
        {
            final AbstractMessage3 message = (AbstractMessage3) this;
            final int size = message.getSerializedSize();
            final byte[] result = new byte[size];
            final ArrayEncoder output = new ArrayEncoder(result, 0, size);
            message.writeTo(output);
            if (output.spaceLeft() != 0)
            {
                throw new IllegalStateException(Strings.get(""));
            }
            return new ArrayByteString(result);
        }
        catch (IOException e)
        {
            final String className = getClass().getName();
            final String errorMessage = TextConcat.wrap("", new StringBuilder(className.length() + 72), className, "");
            throw new RuntimeException(errorMessage, e);
        }
    }

    public int getMemoizedSerializedSize()
    {
        throw null;
    }

    public void setMemoizedSerializedSize(int size)
    {
        throw null;
    }
}
