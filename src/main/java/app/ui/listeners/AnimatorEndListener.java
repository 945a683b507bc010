/*
 * Animator listener that runs a stored Supplier when an animation ends. Both kinds do the same
 * thing: a null check on the animator, then the call.
 */
package app.ui.listeners;

import app.actions.FocusRunnable;
import app.functional.Supplier;
import app.spotlight.TooltipRevealAction;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Supplier func;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.func.get();
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                this.func.get();
                return;
        }
    }

    public AnimatorEndListener(TooltipRevealAction tooltipRevealAction) {
        this.kind = 1;
        // The tooltip action is wrapped so that its invoke call fits the Supplier shape, and the
        // wrapper returns Unit.
        this.func = () -> { tooltipRevealAction.invoke(); return kotlin.Unit.INSTANCE; };
    }

    public AnimatorEndListener(FocusRunnable focusRunnable) {
        this.kind = 0;
        // The runnable is stored directly as the Supplier, with kind 0.
        this.func = focusRunnable;
    }
}
