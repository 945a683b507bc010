package app.rx.base;

import callbacks.ValueConsumer;

import io.reactivex.rxjava3.core.Observable;

/**
 * Subclasses supply the event handler and a way to reset their state.
 */
public abstract class BaseTask extends Observable {
    public abstract void onEvent(ValueConsumer subscriber);

    public abstract void reset();
}
