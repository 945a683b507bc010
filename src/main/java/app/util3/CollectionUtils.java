package app.util3;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Small collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> singletonList(T item) {
        return Collections.singletonList(item);
    }

    /** Whether the collection is there and holds at least one item. */
    public static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }
}
