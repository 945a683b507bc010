package app.util3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Kotlin collection helpers under their short compiled name: enum entries (l), listOf for one item (x)
 * or an array (y), and the index overflow error of indexed loops (E).
 */
public final class n0_2 {
    private n0_2() {
    }

    public static <E extends Enum<E>> EnumEntries<E> l(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    public static <T> List<T> x(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> y(T[] items) {
        return items.length > 0 ? Arrays.asList(items) : Collections.emptyList();
    }

    public static void E() {
        CommonUtils.throwIndexOverflow();
    }
}
