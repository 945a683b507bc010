/*
 * RxJava BiFunction that pairs a cradle list with a collar list into a ValuePair, cradles first.
 * Consumers such as HomeEventHandler and HomeLocationLoader read the first element as cradles and
 * the second as collars.
 */
package app.lte.fence;

import java.util.List;

import checks.Checks;
import io.reactivex.rxjava3.functions.BiFunction;
import tuples.ValuePair;

public final class ListPairCombiner implements BiFunction {
    public ListPairCombiner() {
    }

    @Override
    public final Object apply(final Object a, final Object list) {
        List cradles = (List) a;
        Checks.checkNotNullParameter(cradles, "cradles");

        List collars = (List) list;
        Checks.checkNotNullParameter(collars, "collars");

        // The pair holds the same list references that were passed in.
        return new ValuePair(cradles, collars);
    }

    public static final ListPairCombiner instance = new ListPairCombiner();
}
