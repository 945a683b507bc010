package app.devices;

import java.util.List;

import app.collections.CollectionHelper;
import io.reactivex.rxjava3.functions.Function;

/**
 * LTE_CRADLE_LIST orders a stored fence list by fence id (ProductComparator kind 4, the order the
 * fence sync stores), before the fences are joined with their collars.
 */
public final class ResponseMapper4 implements Function<Object, Object> {
    public static final ResponseMapper4 LTE_CRADLE_LIST = new ResponseMapper4(0);

    public final int kind;

    public ResponseMapper4(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object fences) {
        return CollectionHelper.transform(new ProductComparator(4), (List) fences);
    }
}
