package app.singleton;

import app.provider.Provider2;

/**
 * A provider that asks its delegate once and then hands out the same instance.
 */
public final class DoubleCheck<T> implements Provider2<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider2<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider2<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /** Wraps the provider so that its first instance is kept; a cached provider stays as it is. */
    public static <T> Provider2<T> a(Provider2<T> delegate) {
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }
}
