package app.devices;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionHelper;
import functions.Function2;
import java.util.List;

/**
 * A single shared instance that passes the list to CollectionHelper.transform with
 * ProductComparator(5).
 */
public final class ListMapper implements Function2 {
    public static final ListMapper INSTANCE = new ListMapper();

    @Override // functions.Function2
    public final Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        return CollectionHelper.transform(new ProductComparator(5), (Iterable) list);
    }
}
