/*
 * Hosts one large avatar view over a background view, both inflated from a fixed layout and held
 * in a MultiLayoutBinding. The constructor throws, naming the id, if either child is missing.
 * setBgColor recolors the background, and onViewRemoved stops the avatar's animation.
 */
package net.rensatix.platform.views.common.customview;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import compat.ColorCompat;

import androidx.viewbinding.ViewBindings;

import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView;

import widgetsupport.AvatarSize;

public final class PsIndependentChargingStateView extends ConstraintLayout {
    public final MultiLayoutBinding binding;

    public PsIndependentChargingStateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        View viewInflate = LayoutInflater.from(context).inflate(2131559036, this, false);
        // i tracks the id being looked up, so the exception below names whichever child was
        // missing.
        int i = 2131361896;
        View viewFindChildViewById = ViewBindings.findChildViewById(viewInflate, 2131361896);
        if (viewFindChildViewById != null) {
            i = 2131364162;
            PsAvatarWithBottomIconAndProgressView psAvatarWithBottomIconAndProgressView = (PsAvatarWithBottomIconAndProgressView) ViewBindings.findChildViewById(viewInflate, 2131364162);
            if (psAvatarWithBottomIconAndProgressView != null) {
                this.binding = new MultiLayoutBinding((ConstraintLayout) viewInflate, viewFindChildViewById, psAvatarWithBottomIconAndProgressView, 14);
                addView(this.binding.asConstraintLayout());
                psAvatarWithBottomIconAndProgressView.setSizeVariation(AvatarSize.Large);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewRemoved(View view) {
        // Runs for any child removed from this layout, not only the avatar, and each time clears
        // the avatar's animation.
        super.onViewRemoved(view);
        ((PsAvatarWithBottomIconAndProgressView) this.binding.secondView).clearAnimation();
    }

    /**
     * Takes a color resource id, not a color value. It resolves the id against this view's context
     * and paints the first bound view.
     */
    public final void setBgColor(int i) {
        this.binding.firstView.setBackgroundColor(ColorCompat.getColor(getContext(), i));
    }
}
