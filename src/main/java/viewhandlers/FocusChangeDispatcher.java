package viewhandlers;

import android.view.View;

import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;
import remote.RemoteButtonRunnable;

/**
 * Focus changes of a view; kind 8 is a remote command button's card: when the card loses focus
 * while held, the repeating command stops as if the button were let go.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (kind == 8) {
            PsSDTRemoteCommandButtonView button = (PsSDTRemoteCommandButtonView) target;
            if (!hasFocus && button.repeating) {
                RemoteButtonRunnable.stopRepeating(button);
            }
        }
    }
}
