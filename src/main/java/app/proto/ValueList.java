/*
 * List of values that also offers raw item access, a mutable copy and appending from a ByteString.
 */
package app.proto;

import java.util.List;

public interface ValueList extends List {

    void addWithSerializer(ByteString serializer);

    List<?> getItems();

    Object getRawItem(int index);

    ValueList mutableCopy();

}
