package app.fences.ui;

import app.fence.search.FenceError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on an alert card of AlertsAdapter: hands the card's FenceError to the adapter's listener.
 * kind tells which view was clicked (0 the text action of a dismissable alert, 1 the image of
 * one that isn't); both go to the same listener, which decides from the error.
 */
public final class FenceAction implements Function0<Object> {
    public final AlertsAdapter adapter;
    public final FenceError error;
    public final int kind;

    public FenceAction(AlertsAdapter adapter, FenceError error, int kind) {
        this.adapter = adapter;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        adapter.listener.invoke(error);
        return Unit.INSTANCE;
    }
}
