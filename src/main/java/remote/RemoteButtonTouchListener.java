package remote;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;

/**
 * Touches on a remote command button's card: a press held longer than longPressDelay starts the
 * repeating command (long-press task); letting go stops it. A short press stays a plain click.
 */
public final class RemoteButtonTouchListener implements View.OnTouchListener {
    public final Context context;
    public final PsSDTRemoteCommandButtonView view;

    public RemoteButtonTouchListener(Context context, PsSDTRemoteCommandButtonView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!view.isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.mainHandler.removeCallbacks(view.longPressRunnable);
                view.mainHandler.postDelayed(view.longPressRunnable, view.longPressDelay);
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.mainHandler.removeCallbacks(view.longPressRunnable);
                if (view.repeating) {
                    RemoteButtonRunnable.stopRepeating(view);
                    // The hold already sent its commands, so the release is not also a click.
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
