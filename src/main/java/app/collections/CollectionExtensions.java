package app.collections;

import java.util.Collection;

/**
 * The starting capacity for a list made from an iterable: its size, or 10 when it has none.
 */
public final class CollectionExtensions {

    private CollectionExtensions() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static int sizeOf(Iterable<?> items) {
        return sizeOrDefault(items);
    }

    public static int collectionSize(Iterable<?> items) {
        return sizeOrDefault(items);
    }

    public static int copyOf(Iterable<?> items) {
        return sizeOrDefault(items);
    }
}
