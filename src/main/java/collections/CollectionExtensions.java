package collections;

import java.util.Collection;

/**
 * The capacity hint that Kotlin's collection mapping uses: the size of a collection, 10 for any
 * other iterable. The names are the ones the compiled callers use.
 */
public final class CollectionExtensions {

    private CollectionExtensions() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }

    public static int collectionSize(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }

    public static int size(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeHint(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }

    public static int countOf(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }

    public static int sizeOf(Iterable<?> items) {
        return collectionSizeOrDefault(items);
    }
}
