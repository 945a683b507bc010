/*
 * Abstract Observable whose subclasses take an event consumer through onEvent and provide a reset
 * operation.
 */
package app.rx.base;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Observable;

public abstract class BaseTask extends Observable {
    public abstract void onEvent(Consumer subscriber);

    public abstract void reset();
}
