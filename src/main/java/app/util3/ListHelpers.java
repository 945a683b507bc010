package app.util3;

import java.util.List;

/** List helpers of the Java callers; hands on to Kotlin's collections. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /** A read-only list holding element alone. */
    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
