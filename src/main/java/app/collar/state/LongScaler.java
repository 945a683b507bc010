/*
 * Multiplies any Number, truncated to long first, by 33, e.g. 3 or 3.9 gives 99.
 */
package app.collar.state;

import io.reactivex.rxjava3.functions.Function;

public final class LongScaler implements Function {

    public static final LongScaler instance = new LongScaler();

    @Override
    public final Object apply(Object p0) {
        return ((Number)p0).longValue() * 33;
    }
}
