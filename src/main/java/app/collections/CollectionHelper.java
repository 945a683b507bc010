/*
 * Static Java entry points onto Kotlin's collection functions, most forwarding straight to
 * CollectionsKt and some as aliases of a primary method. Callers pass the comparator, index or
 * transform first and the collection second, the reverse of Kotlin's receiver order, so each
 * method swaps them before delegating. The plus overloads, concat and sampleEvenly build new
 * lists, and readOnlyCopy copies before wrapping, so those results share no storage with their
 * input.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Java access to Kotlin's collection functions, under the names the code calls them by.
 */
public final class CollectionHelper {

    private CollectionHelper() {
    }

    public static byte[] toByteArray(Collection<Byte> bytes) {
        return CollectionsKt.toByteArray(bytes);
    }

    public static <T> List<T> sortedWith(Comparator<? super T> comparator, Iterable<? extends T> items) {
        // sortedWith returns a new list, leaves the input unchanged and keeps equal items in their
        // original order.
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> sorted(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    /** The items ordered by comparator. */
    public static <T> List<T> transform(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return sortedWith(comparator, items);
    }

    /** Each item mapped through transform. */
    public static <T, R> List<R> transform(Function1<? super T, ? extends R> transform, Iterable<? extends T> items) {
        return CollectionsKt.map(items, transform);
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        // Gives null for any index outside 0..size-1, negatives included, instead of throwing.
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T getEntryOrNull(int index, List<? extends T> list) {
        return getOrNull(index, list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T first(List<? extends T> list) {
        // Throws NoSuchElementException on an empty list; firstOrNull is the variant for lists
        // that may be empty.
        return CollectionsKt.first(list);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T lastElement(List<? extends T> list) {
        return last(list);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return CollectionsKt.contains(items, element);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> readOnlyCopy(List<? extends T> list) {
        // Copying first means later changes to list do not show through, and the wrapper rejects
        // every change.
        return Collections.unmodifiableList(CollectionsKt.toList(list));
    }

    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** Appends the items to builder, one a line. */
    public static <T> StringBuilder joinTo(Iterable<? extends T> items, StringBuilder builder) {
        // A limit of -1 means no limit, so every item is written and the "..." is never used; with
        // a null transform each item goes in as its string form.
        return CollectionsKt.joinTo(items, builder, "\n", "", "", -1, "...", null);
    }

    /**
     * joinToString with Kotlin's defaults for the arguments whose mask bits are set: bit 1
     * separator, 2 prefix, 4 postfix, 8 limit, 16 truncated.
     */
    public static <T> String joinToString$default(Iterable<? extends T> items, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // For example, mask 1 uses ", " with the given prefix and postfix; mask 6 keeps the given
        // separator and empties both ends.
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...", transform);
    }

    public static <T extends Comparable<? super T>> List<T> sorted(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> items) {
        // Kotlin returns a LinkedHashSet, so duplicates are dropped and first-seen order is kept.
        return CollectionsKt.toMutableSet(items);
    }

    /** A new list of the items of first, then those of second. */
    public static <T> ArrayList<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> result = new ArrayList<>();
        CollectionsKt.addAll(result, first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /** A new list of the items, then element. */
    public static <T> ArrayList<T> plus(Iterable<? extends T> items, T element) {
        ArrayList<T> result = new ArrayList<>();
        CollectionsKt.addAll(result, items);
        result.add(element);
        return result;
    }

    /** At most 32 items taken at even steps through the list, the first included. */
    public static <T> List<T> sampleEvenly(List<? extends T> items) {
        int size = items.size();
        if (size <= 32) {
            // Lists of 32 or fewer items come back whole, as a new list.
            return new ArrayList<>(items);
        }
        ArrayList<T> result = new ArrayList<>(32);
        for (int i = 0; i < 32; i++) {
            // The product is taken in long so i*size cannot overflow int, and with i below 32 the
            // index stays below size; for size 100, i=1 gives 3 and i=31 gives 96.
            result.add(items.get((int) ((long) i * size / 32)));
        }
        return result;
    }
}
