package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Java access to Kotlin's array functions, under the names the code calls them by.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }

    public static List<Byte> toList(byte[] bytes) {
        return ArraysKt.toList(bytes);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }
}
