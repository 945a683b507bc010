/*
 * Builds a back-arrow button by inflating a card layout, binding its card, arrow image and inner
 * container in a MultiLayoutBinding, and adding the card as a child of this LinearLayout. One
 * integer theme attribute picks the arrow's tint through setType, which callers can also call
 * later. Click listeners and content descriptions are passed on to the card, so taps and
 * accessibility text land on it rather than on the outer layout.
 */
package net.rensatix.platform.views.common.widgets;

import app.ui.binding.MultiLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import compat.ColorCompat;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import app.ui.ids.ResourceIds;

import net.rensatix.platform.R;

import widgetsupport.AvatarCompanion;

public final class PsArrowBackButtonView extends LinearLayout {
    public static final AvatarCompanion Companion = new AvatarCompanion();
    public final MultiLayoutBinding binding;

    public PsArrowBackButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false so the root comes back unattached; addView below
        // attaches it once both children are found.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_arrow_back_button, this, false);
        // i holds the id looked up last, so the exception at the end names the view that was
        // missing.
        int i = R.id.ivArrowBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrowBack);
        if (imageView != null) {
            i = R.id.llArrowBackCardContainer;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llArrowBackCardContainer);
            if (linearLayout != null) {
                // The layout's root must be a MaterialCardView, or this cast throws.
                MaterialCardView materialCardView = (MaterialCardView) rootView;
                this.binding = new MultiLayoutBinding(materialCardView, imageView, linearLayout, 11);
                addView(this.binding.asMaterialCardView());
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ResourceIds.arrowBackButton, 0, 0);
                Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
                // Attribute index 0 defaults to 1 when unset, which setType handles like any value
                // other than 2 or 3 and tints black.
                setType(obtainStyledAttributes.getInt(0, 1));
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override // android.view.View
    public void setContentDescription(CharSequence charSequence) {
        super.setContentDescription(charSequence);
        // binding is still null while the superclass constructor runs, so a call made then only
        // sets the outer view's description.
        if (this.binding != null) {
            this.binding.asMaterialCardView().setContentDescription(charSequence);
        }
    }

    @Override // android.view.View
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // super is not called, so the outer layout itself keeps no click listener.
        this.binding.asMaterialCardView().setOnClickListener(onClickListener);
    }

    /**
     * Resets the arrow drawable on each call, then tints it: 2 uses ps_color_4992b0, 3 uses
     * ps_color_FFFFFF, and any other value, such as the default 1, uses ps_color_black.
     */
    public final void setType(int i) {
        ImageView setType = (ImageView) this.binding.secondView;
        setType.setImageResource(R.drawable.cd_icon_arrow_back);
        if (i == 2) {
            setType.setColorFilter(ColorCompat.getColor(setType.getContext(), R.color.ps_color_4992b0));
        } else if (i != 3) {
            setType.setColorFilter(ColorCompat.getColor(setType.getContext(), R.color.ps_color_black));
        } else {
            setType.setColorFilter(ColorCompat.getColor(setType.getContext(), R.color.ps_color_FFFFFF));
        }
    }
}
