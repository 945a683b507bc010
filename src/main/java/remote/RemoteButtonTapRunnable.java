package remote;

import android.os.SystemClock;

import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;

/**
 * Tap tasks of a remote command button. Kind 0 (a click) notes when the button was tapped and shows
 * it pressed; kind 1 (the long press, posted longPressDelay after touch-down) starts repeating the
 * command while the button stays held.
 */
public final class RemoteButtonTapRunnable implements Runnable {
    public final PsSDTRemoteCommandButtonView view;
    public final int kind;

    public RemoteButtonTapRunnable(PsSDTRemoteCommandButtonView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        view.lastTapTime = SystemClock.elapsedRealtime();
        view.binding.cardCommand.setPressed(true);
        if (kind == 1) {
            view.repeating = true;
            view.repeatHandler.removeCallbacksAndMessages(null);
            view.repeatHandler.post(view.pressRunnable);
        }
    }
}
