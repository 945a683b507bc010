/*
 * Abstract Observable that carries one value, fixed at construction.
 */
package app.rx.base;

import io.reactivex.rxjava3.core.Observable;

public abstract class ValueHolder extends Observable {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
