/*
 * getValue reads the volatile field unlocked and locks only while it holds the sentinel,
 * rechecking inside so a racing thread reuses the stored result.
 */
package lang;

import kotlin.jvm.functions.Function0;

/**
 * A value computed by its initializer on first use, once, under a lock; later reads return it.
 */
public final class Lazy<T> implements kotlin.Lazy<T> {
    /**
     * Sentinel for not computed yet, so a null result still counts as computed.
     */
    private static final Object UNSET = new Object();

    private Function0<? extends T> initializer;
    private volatile Object value = UNSET;

    public Lazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = initializer.invoke();
                    value = result;
                    // Releases what the initializer captured; if invoke throws, value stays unset
                    // and a later call retries.
                    initializer = null;
                }
            }
        }
        return (T) result;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
