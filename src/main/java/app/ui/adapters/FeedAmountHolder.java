/*
 * Holder for a single-text feed row: the LinearTextBinding layout is the item view, and its text
 * view, checked non-null, is kept as amount.
 */
package app.ui.adapters;

import app.ui.binding.LinearTextBinding;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedAmountHolder extends RecyclerView.ViewHolder {
    public final TextView amount;

    public FeedAmountHolder(LinearTextBinding linearTextBinding) {
        super(linearTextBinding.layout);
        TextView textView = linearTextBinding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvFeedAmount");
        this.amount = textView;
    }
}
