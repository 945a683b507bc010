package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a chart option card (layout view_chart_option_view): the card with its title and
 * value texts, and the variant PsChartOptionView builds it with.
 */
public final class ChartOptionViewBinding implements ViewBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    public final int variant;

    public ChartOptionViewBinding(@NonNull CardView cardView, @NonNull TextView titleView,
            @NonNull TextView valueView, int variant) {
        this.cardView = cardView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.variant = variant;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return cardView;
    }
}
