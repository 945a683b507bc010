/*
 * Holds a schedule card row: the CardItemBinding's MaterialCardView is the item view and is also
 * kept as card, and its primary text view shows the schedule time.
 */
package app.ui.adapters;

import app.ui.binding.CardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class ScheduleCardHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final TextView scheduleTime;

    public ScheduleCardHolder(CardItemBinding cardItemBinding) {
        super(cardItemBinding.getMaterialCardView());
        TextView textView = (TextView) cardItemBinding.primary;
        Intrinsics.checkNotNullExpressionValue(textView, "tvScheduleTime");
        this.scheduleTime = textView;
        // The same card is fetched again and null-checked, so callers can use card without casting
        // itemView.
        MaterialCardView materialCardView = cardItemBinding.getMaterialCardView();
        Intrinsics.checkNotNullExpressionValue(materialCardView, "getRoot(...)");
        this.card = materialCardView;
    }
}
