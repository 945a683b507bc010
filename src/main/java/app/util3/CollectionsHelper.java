package app.util3;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Kotlin's collection builders (listOf, arrayListOf, enumEntries, lastIndex) in the static form the
 * compiled callers use.
 */
public final class CollectionsHelper {
    private CollectionsHelper() {
    }

    public static <E extends Enum<E>> EnumEntries<E> createEnumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    @SafeVarargs
    public static <T> ArrayList<T> createArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SafeVarargs
    public static <T> List<T> listOfItems(T... items) {
        return items.length > 0 ? Arrays.asList(items) : Collections.emptyList();
    }

    @SafeVarargs
    public static <T> List<T> listOfElements(T... items) {
        return listOfItems(items);
    }

    public static <T> List<T> listOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singletonListOf(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> singletonList2(T item) {
        return Collections.singletonList(item);
    }

    public static int lastIndex(Collection<?> collection) {
        return collection.size() - 1;
    }

    /** The z component of the cross product of two plane vectors: positive for a left turn from a to b. */
    public static float cross(PointF a, PointF b) {
        return a.x * b.y - a.y * b.x;
    }

    /** The error of an indexed loop whose index overflowed, as CommonUtils.throwIndexOverflow. */
    public static void throwIndexOverflow() {
        CommonUtils.throwIndexOverflow();
    }
}
