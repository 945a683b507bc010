/*
 * Shows a number between two tappable images, with an optional title; callers plug in the increase
 * and decrease actions and read the shown number back. The constructor checks that each child
 * exists, adds the inflated root, then shows or hides the title depending on whether the first
 * styleable attribute is set. The shown text is the only store of the value: setValue writes it
 * and getCurrentValue parses it.
 */
package net.rensatix.platform.views.common.widgets;

import app.ui.binding.CardItemBinding;

import app.functional.Supplier;

import checks.NullChecks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.util3.ViewExtensions;

import styleables.Styleables;

import uihelpers.ClickActionListener;

/**
 * A view consisting of two buttons, one increases the value, the other decreases it, and a TextView that shows the value that can be
 * increased or decreased.
 */
public final class PsIncreaseDecreaseView extends LinearLayout {

    public static final int INITIAL_VALUE = 0;

    public final CardItemBinding binding;

    public PsIncreaseDecreaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");

        View inflate = LayoutInflater.from(context).inflate(2131559035, this, false);
        // Set before each lookup, so the exception names the first child the layout is missing.
        int missingId = 2131362085;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362085);
        if (imageView != null) {
            missingId = 2131362099;
            ImageView ivIncrease = (ImageView) ViewBindings.findChildViewById(inflate, 2131362099);
            if (ivIncrease != null) {
                missingId = 2131364096;
                TextView tvValue = (TextView) ViewBindings.findChildViewById(inflate, 2131364096);
                if (tvValue != null) {
                    missingId = 2131364122;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, 2131364122);
                    if (tvTitle != null) {
                        binding = new CardItemBinding((ConstraintLayout) inflate, imageView, ivIncrease, tvValue, tvTitle, 16);
                        addView(binding.getConstraintLayout());

                        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PS_INCREASE_DECREASE_VIEW, 0, 0);
                        NullChecks.checkExpressionNotNull(styledAttributes, "obtainStyledAttributes(...)");

                        // Null when the attribute is absent; it is read before recycle because the
                        // array is unusable afterwards.
                        String title = styledAttributes.getString(0);
                        styledAttributes.recycle();
                        // With a title, the view fades in and gets the text; without one, it fades
                        // out to GONE, so it takes no room.
                        if (title != null) {
                            ViewExtensions.fadeIn(tvTitle);
                            tvTitle.setText(title);
                        } else {
                            ViewExtensions.fadeOutGone(tvTitle);
                        }
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Writes the plain decimal form, e.g. 7 becomes "7".
     */
    public final void setValue(int i) {
        ((TextView) binding.primary).setText(String.valueOf(i));
    }

    /**
     * String.valueOf(double) always keeps a decimal part, e.g. 2.0 becomes "2.0" and 1.5 stays
     * "1.5".
     */
    public final void setValue(double d) {
        ((TextView) binding.primary).setText(String.valueOf(d));
    }

    /**
     * Each call replaces the previous listener; a null action is rejected by the check before any
     * listener is set.
     */
    public final void setOnIncreaseClick(Supplier action) {
        NullChecks.checkParameterNotNull(action, "action");
        ((ImageView) binding.footer).setOnClickListener(new ClickActionListener(action));
    }

    public final void setOnDecreaseClick(Supplier action) {
        NullChecks.checkParameterNotNull(action, "action");
        ((ImageView) binding.secondary).setOnClickListener(new ClickActionListener(action));
    }

    /**
     * The text must be a plain decimal integer: "7" gives 7, while an empty text or text from
     * setValue(double) such as "2.0" makes parseInt throw NumberFormatException.
     */
    public final int getCurrentValue() {
        return Integer.parseInt(((TextView) binding.primary).getText().toString());
    }
}
