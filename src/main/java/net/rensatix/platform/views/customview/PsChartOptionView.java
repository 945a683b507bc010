/*
 * A card-style option showing a title and a value, with colour schemes for the selected and
 * unselected states. The constructor reads the title, the value, clickability, both colours and
 * the start state from XML attributes. setState repaints the card and the texts, and a click
 * listener set on this view is also placed on the card.
 */
package net.rensatix.platform.views.customview;

import app.ui.binding.ChartOptionViewBinding;

import checks.NullChecks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import compat.ColorCompat;

import androidx.viewbinding.ViewBindings;

import styleables.Styleables;

public final class PsChartOptionView extends LinearLayout {

    public final ChartOptionViewBinding binding;
    public final int selectedColor;
    public final int unselectedColor;

    public PsChartOptionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        NullChecks.checkParameterNotNull(context, "context");

        View inflate = LayoutInflater.from(context).inflate(2131558571, this, false);
        int missingId = 2131364131;
        TextView title = (TextView) ViewBindings.findChildViewById(inflate, 2131364131);
        if (title != null) {
            missingId = 2131364132;
            TextView value = (TextView) ViewBindings.findChildViewById(inflate, 2131364132);
            if (value != null) {
                // The inflated root is itself the card, and the card is the view added here.
                CardView cvOption = (CardView) inflate;
                binding = new ChartOptionViewBinding(cvOption, title, value, 1);
                addView(cvOption);

                TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PS_CHART_OPTION_VIEW, 0, 0);
                NullChecks.checkExpressionNotNull(styledAttributes, "obtainStyledAttributes(...)");

                getTvTitle().setText(styledAttributes.getString(4));
                getTvValue().setText(styledAttributes.getString(5));

                // Defaults to true; when false, the card neither takes clicks nor keeps its
                // foreground drawable.
                boolean isActive = styledAttributes.getBoolean(0, true);
                cvOption.setClickable(isActive);
                if (!isActive) {
                    cvOption.setForeground(null);
                }

                // Both colours must be assigned before setState below, which reads them; called
                // earlier, it would see the default 0.
                selectedColor = styledAttributes.getColor(2, ColorCompat.getColor(context, 2131099752));
                unselectedColor = styledAttributes.getColor(1, ColorCompat.getColor(context, 2131099785));
                // The start state comes from attribute 3 and is unselected when that attribute is
                // absent.
                setState(styledAttributes.getBoolean(3, false));
                styledAttributes.recycle();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the binding's title view after checking it is not null.
     */
    private final TextView getTvTitle() {
        TextView tvPsChartOptionTitle = binding.titleView;
        NullChecks.checkExpressionNotNull(tvPsChartOptionTitle, "tvPsChartOptionTitle");
        return tvPsChartOptionTitle;
    }

    private final TextView getTvValue() {
        TextView tvPsChartOptionValue = binding.valueView;
        NullChecks.checkExpressionNotNull(tvPsChartOptionValue, "tvPsChartOptionValue");
        return tvPsChartOptionValue;
    }

    /**
     * A clickable card takes taps inside its bounds, so the same listener is set on it as well as
     * on this layout.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);

        ChartOptionViewBinding binding = this.binding;
        int variant = binding.variant;
        binding.cardView.setOnClickListener(onClickListener);
    }

    /**
     * When selected, the card takes selectedColor and both texts take unselectedColor, swapping
     * the pair. When unselected, the card takes unselectedColor and both texts take one fixed
     * colour resource.
     */
    public final void setState(boolean isSelected) {
        int textColor;
        ChartOptionViewBinding binding = this.binding;
        if (isSelected) {
            int variant = binding.variant;
            binding.cardView.setCardBackgroundColor(selectedColor);
            binding.titleView.setTextColor(unselectedColor);
            binding.valueView.setTextColor(unselectedColor);
        } else {
            int variant = binding.variant;
            binding.cardView.setCardBackgroundColor(unselectedColor);
            textColor = ColorCompat.getColor(getContext(), 2131099704);
            binding.titleView.setTextColor(textColor);
            textColor = ColorCompat.getColor(getContext(), 2131099704);
            binding.valueView.setTextColor(textColor);
        }
    }

    /**
     * Shows the plain decimal form, e.g. 42 becomes "42".
     */
    public final void setValue(int i) {
        getTvValue().setText(String.valueOf(i));
    }

    public final void setTitle(String str) {
        // A null title is rejected, so callers pass "" for an empty one.
        NullChecks.checkParameterNotNull(str, "text");
        getTvTitle().setText(str);
    }
}
