package remote;

import android.os.SystemClock;

import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;

/**
 * Timed tasks of a remote command button. Kind 0 ends a tap (the pressed look is released); kind 1
 * sends the command again while the button is held, every tick ms, until it is let go or
 * maxTapCount ms have passed since the hold began; kind 2 puts the button in its idle state.
 */
public final class RemoteButtonRunnable implements Runnable {
    public final PsSDTRemoteCommandButtonView view;
    public final int kind;

    public RemoteButtonRunnable(PsSDTRemoteCommandButtonView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                view.binding.cardCommand.setPressed(false);
                return;
            case 1: {
                if (!view.repeating) {
                    return;
                }
                Long started = view.lastTapTime;
                Long limit = view.maxTapCount;
                if (limit != null && started != null && SystemClock.elapsedRealtime() - started >= limit) {
                    stopRepeating(view);
                    return;
                }
                // The card's click listener sends the button's command.
                view.binding.cardCommand.performClick();
                view.repeatHandler.postDelayed(this, view.tick > 0 ? view.tick : view.longPressDelay);
                return;
            }
            default:
                view.repeating = false;
                view.lastTapTime = null;
                view.binding.cardCommand.setPressed(false);
        }
    }

    /** Ends a hold: no more repeats, and the pressed look is released releaseDelay ms later. */
    public static void stopRepeating(PsSDTRemoteCommandButtonView view) {
        view.repeating = false;
        view.repeatHandler.removeCallbacksAndMessages(null);
        view.releaseHandler.removeCallbacksAndMessages(null);
        view.releaseHandler.postDelayed(new RemoteButtonRunnable(view, 0), view.releaseDelay);
    }
}
