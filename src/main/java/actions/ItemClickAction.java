package actions;

import app.ui.adapters.MultiTypeListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A list row's tap as a no-argument action. Kind 11: a Wi-Fi row of MultiTypeListAdapter hands its
 * network to the adapter's callback (the screen's WifiListCallback, which selects it).
 */
public final class ItemClickAction implements Function0<Unit> {
    public final Object holder;
    public final Object adapter;
    public final Object item;
    public final int kind;

    public ItemClickAction(Object holder, Object adapter, Object item, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ((MultiTypeListAdapter) adapter).callback.invoke(item);
        return Unit.INSTANCE;
    }
}
