/*
 * Animation listener whose integer kind picks one of three behaviours on a single target. Kind 0
 * calls the target as a Supplier when the animation ends, and kind 1 opens the splash screen's
 * next screen at the end. Any other kind fades in the charging-state view's avatar when the
 * animation starts. Repeat events are ignored for every kind.
 */
package app.ui.listeners;

import app.functional.Supplier;
import app.spotlight.TooltipRevealAction;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;

import android.view.KeyEvent;
import android.view.animation.Animation;

import net.rensatix.platform.views.ActSplash;
import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView;

public final class AnimationCallback implements Animation.AnimationListener {
    // Selects which of the merged listener behaviours this instance performs.
    public final int kind;
    /**
     * Held as Object and cast per kind, so a target of the wrong type fails with
     * ClassCastException only when the matching callback fires.
     */
    public final Object target;

    public AnimationCallback(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                ((Supplier) this.target).get();
                return;
            case 1:
                ((ActSplash) this.target).openNextScreen(null, null);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                // The avatar is taken from the binding's secondView and faded in when the
                // animation begins, so it appears while the animation runs.
                PsIndependentChargingStateView psIndependentChargingStateView = (PsIndependentChargingStateView) this.target;
                PsAvatarWithBottomIconAndProgressView psAvatarWithBottomIconAndProgressView = (PsAvatarWithBottomIconAndProgressView) psIndependentChargingStateView.binding.secondView;
                Intrinsics.checkNotNullExpressionValue(psAvatarWithBottomIconAndProgressView, "vAvatar");
                ViewExtensions.fadeInWithDefaults$default(psAvatarWithBottomIconAndProgressView, false, false, 2);
                return;
        }
    }

    public AnimationCallback(TooltipRevealAction tooltipRevealAction) {
        // This constructor always selects kind 0, so the end callback calls the tooltip action
        // through the Supplier cast.
        this.kind = 0;
        this.target = tooltipRevealAction;
    }
}
