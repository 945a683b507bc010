package runtime;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's synchronized lazy value under the name ActProductFound uses: the initializer runs once,
 * on the first getValue(), and its result is kept.
 */
public final class LazyHolder implements Lazy {
    private final Lazy lazy;

    public LazyHolder(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
