package app.rx.base;

import io.reactivex.rxjava3.core.x_2;

/**
 * Holds one value fixed at construction; it is not null-checked.
 */
public abstract class ValueHolder extends x_2 {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
