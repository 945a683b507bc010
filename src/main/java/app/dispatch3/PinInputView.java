package app.dispatch3;

import android.view.View;

/**
 * A long-click listener that says whether it consumed the click (CallbackDispatcher's
 * consumeClick, for PsSDTRemoteCommandButtonView).
 */
public interface PinInputView extends View.OnLongClickListener {
    boolean consumeClick(View view);

    @Override
    default boolean onLongClick(View view) {
        return consumeClick(view);
    }
}
