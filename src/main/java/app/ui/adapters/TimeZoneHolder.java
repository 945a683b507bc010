/*
 * Holder for one time-zone row in MultiTypeListAdapter. The binding's card is the item view and is
 * kept as card for the click listener and accessibility text, and its text view, checked non-null,
 * shows the zone name.
 */
package app.ui.adapters;

import app.ui.binding.CellTextBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class TimeZoneHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView card;
    public final TextView timeZone;

    public TimeZoneHolder(CellTextBinding cellTextBinding) {
        super(cellTextBinding.card);
        this.card = cellTextBinding.card;
        TextView textView = cellTextBinding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTimeZone");
        this.timeZone = textView;
    }
}
