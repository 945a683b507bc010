package app.tasks;

import app.spotlight.SpotlightView;
import app.spotlight.TooltipRevealAction;

import spotlightcore.FocusPresenter;

/**
 * Kind 1: once the spotlight's start delay has passed, the view enters its root layout, is marked
 * as shown under its config id (SpotlightQueue skips it from then on), and is revealed after its
 * first layout pass.
 */
public final class DelayedStartRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedStartRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        SpotlightView view = (SpotlightView) target;
        if (view.parent != null) {
            view.parent.addView(view);
        }
        FocusPresenter presenter = view.presenter;
        String id = presenter.config.id;
        presenter.prefs.preferences.edit().putBoolean(id == null ? "" : id, true).apply();
        new TooltipRevealAction(view, 4).invoke();
    }
}
