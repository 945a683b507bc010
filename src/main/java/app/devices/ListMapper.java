/*
 * Stateless shared mapper that passes an emitted list through CollectionHelper.transform with a
 * ProductComparator built from 5.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionHelper;
import io.reactivex.rxjava3.functions.Function;
import java.util.List;

public final class ListMapper implements Function {
    public static final ListMapper INSTANCE = new ListMapper();

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A null list fails this check before transform runs.
        Intrinsics.checkNotNullParameter(list, "p0");
        return CollectionHelper.transform(new ProductComparator(5), (Iterable) list);
    }
}
