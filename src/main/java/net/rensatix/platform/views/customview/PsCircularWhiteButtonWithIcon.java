/*
 * A round button: a card holding an icon, sized, coloured and raised from XML attributes. It
 * forwards taps on the card to this view's own click handling.
 */
package net.rensatix.platform.views.customview;

import app.ui.binding.MultiLayoutBinding;

import checks.NullChecks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import styleables.Styleables;

public final class PsCircularWhiteButtonWithIcon extends LinearLayout {

    public static final int INITIAL_VALUE = 0;

    public final MultiLayoutBinding binding;

    public PsCircularWhiteButtonWithIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");
        View inflate = LayoutInflater.from(context).inflate(2131559043, this, false);
        int missingId = 2131362251;
        CardView cardViewCont = (CardView) ViewBindings.findChildViewById(inflate, 2131362251);
        if (cardViewCont != null) {
            missingId = 2131362718;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(inflate, 2131362718);
            if (ivIcon != null) {
                binding = new MultiLayoutBinding((ConstraintLayout) inflate, cardViewCont, ivIcon, 15);

                addView(binding.asConstraintLayout());

                TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PS_CIRCULAR_WHITE_BUTTON_WITH_ICON, 0, 0);
                NullChecks.checkExpressionNotNull(styledAttributes, "obtainStyledAttributes(...)");

                // Attribute 3 falls back to a dimension resource. The width is set to it and the
                // radius to half of it; for example, 48 px gives width 48 and radius 24, a circle
                // when the height matches.
                float dimension = styledAttributes.getDimension(3, getResources().getDimension(2131166083));
                cardViewCont.getLayoutParams().width = (int) dimension;
                cardViewCont.setRadius(dimension / (float) 2);

                // Only a set drawable replaces the layout's icon; when the attribute is unset, the
                // icon already in the layout stays.
                Drawable drawable = styledAttributes.getDrawable(2);
                if (drawable != null) {
                    ivIcon.setImageDrawable(drawable);
                }

                // When attribute 1 is true, the card has no elevation; otherwise it takes a
                // dimension resource.
                cardViewCont.setCardElevation(styledAttributes.getBoolean(1, false) ? 0.0F : getResources().getDimension(2131166048));

                // -1 means no background color was set
                Integer color = styledAttributes.getColor(0, -1);
                // -1 is also opaque white, 0xFFFFFFFF, so a colour of exactly opaque white is
                // treated like an unset one and the card keeps its own background.
                Integer valueCont = color != -1 ? color : null;
                if (valueCont != null) {
                    cardViewCont.setCardBackgroundColor(valueCont.intValue());
                }

                styledAttributes.recycle();

                // The card takes the touch; a tap on it is a click on this button.
                cardViewCont.setOnClickListener(view -> performClick());
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Only the card's enabled flag changes; super is not called, so this layout's own isEnabled
     * value stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ((CardView) binding.firstView).setEnabled(enabled);
    }
}
