package A6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy { } (the synchronized lazy value) under the short name its compiled callers use:
 * the initializer runs once, on the first getValue().
 */
public final class l_2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public l_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
