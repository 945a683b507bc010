/*
 * List wrapper that adds the RandomAccess marker and passes every constructor argument unchanged
 * to AbstractWrappedList.
 */
package app.util3;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends AbstractWrappedList implements RandomAccess {
    public RandomAccessWrappedList(KeyedLongMultimap keyedLongMultimap, Object obj, List list, WrappedListInfo wrappedListInfo) {
        super(keyedLongMultimap, obj, list, wrappedListInfo);
    }
}
