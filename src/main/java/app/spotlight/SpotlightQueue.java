/*
 * Shows queued spotlight views one at a time. showNext takes the head view and registers itself as
 * that view's queue listener. It then skips the view if its id is already stored as true in
 * preferences, waits for the target's first layout, or shows it at once. When the queue is empty
 * it runs the empty callback instead. A view calls showNext again through its listener when
 * dismissed, so the queue moves on once per dismissed view.
 */
package app.spotlight;

import app.schedule.ui.ActionHolder;
import ui.listeners.QueueListener;
import kotlin.jvm.internal.Intrinsics;
import spotlightcore.FocusPresenter;
import spotlightcore.PrefsStore;
import spotlightcore.SpotlightConfig;
import spotlightcore.ViewTarget;
import app.ui.listeners.LayoutListener;
import app.flowmap.ActionWrapper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

public final class SpotlightQueue implements QueueListener {

    /**
     * The view most recently taken from the queue.
     */
    @Nullable
    public SpotlightView current;

    @Nullable
    public ActionHolder emptyCallback;

    /**
     * Used first-in first-out: poll removes from the head, so views appear in the order they were
     * added.
     */
    @NonNull
    public final LinkedList queue = new LinkedList<>();

    public void showNext() {
        if (!queue.isEmpty()) {
            SpotlightView next = (SpotlightView) queue.poll();
            // The view's dismiss later reads this listener back from its config to call showNext
            // again.
            next.setQueueListener(this);

            FocusPresenter presenter = next.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                return;
            }

            // Built once so that both the immediate path and the deferred layout path run the same
            // action.
            TooltipRevealAction showAction = new TooltipRevealAction(next, 3);
            SpotlightConfig config = presenter.config;
            String id = config.id;
            PrefsStore prefs = presenter.prefs;
            // A null id is mapped to a fixed key so the preference lookup never gets null.
            String key = id == null ? "" : id;
            if (prefs.preferences.getBoolean(key, false)) {
                // Already shown once: move straight on to the next one.
                QueueListener listener = config.queueListener;
                // Recursing through the listener skips a run of already shown views in one call,
                // and each skip adds a stack frame.
                if (listener != null) {
                    ((SpotlightQueue) listener).showNext();
                }
            } else {
                ViewTarget target = config.lastTarget;
                // Only a target that is both zero wide and zero high is deferred. A target with
                // one nonzero side is shown at once.
                if (target != null && target.getWidth() == 0 && target.getHeight() == 0) {
                    // Target has no size yet: wait for the next layout pass before showing.
                    ViewTarget layoutTarget = config.lastTarget;
                    if (layoutTarget != null) {
                        ActionWrapper innerAction = new ActionWrapper(showAction, 2);
                        ActionWrapper outerAction = new ActionWrapper(innerAction, 1);
                        View view = layoutTarget.view;
                        Intrinsics.checkNotNullParameter(view, "$this$globalLayoutListener");
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(view, outerAction));
                    }
                } else {
                    showAction.invoke();
                }
            }

            current = next;
        } else {
            final ActionHolder callback = this.emptyCallback;
            if (callback != null) {
                // The empty callback runs on every showNext call that finds the queue empty. It is
                // not cleared afterwards.
                callback.action.invoke();
            }
        }
    }
}
