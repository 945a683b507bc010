package app.rx.internal;

import io.reactivex.rxjava3.functions.Consumer;

/** A Consumer that ignores what it is given. */
public final class EmptyConsumer implements Consumer<Object> {
    @Override
    public void accept(Object value) {
    }
}
