/*
 * Base card holder for the fence picker. bind installs a throttled click handler on the whole
 * card, then asks the subclass for the card's accessibility description. FenceViewHolder overrides
 * bind and calls this version last, after filling its own views.
 */
package app.fences.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.fences.state.FencePickerItem;
import app.ui.base.ScreenArgumentProvider;
import app.util3.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;

public abstract class CardViewHolder extends RecyclerView.ViewHolder {
    public final kotlin.jvm.functions.Function1 listener;

    public CardViewHolder(MaterialCardView materialCardView, FenceSelectHandler fenceSelectHandler) {
        super(materialCardView);
        this.listener = fenceSelectHandler;
    }

    public abstract void bindDescription(FencePickerItem fencePickerItem);

    public void bind(FencePickerItem fencePickerItem) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ViewExtensions.subscribeThrottledClicks$default(view, new ScreenArgumentProvider(10, this));
        bindDescription(fencePickerItem);
    }
}
