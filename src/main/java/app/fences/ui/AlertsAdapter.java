/*
 * Shows FenceError alerts as cards whose colours and icon follow each alert's severity.
 * onBindViewHolder maps the severity through SeverityMap to a pair of colour resources and
 * resolves them against the card's context. It then sets the icon and message, and shows one of
 * two controls depending on whether the alert is dismissable. Diffing goes through
 * ItemDiffCallback, and every holder comes from one card layout.
 */
package app.fences.ui;

import compat.ColorCompat;

import app.fence.search.FenceError;
import app.fence.search.MessageSeverity;
import app.fence2.FenceSelectionHandler;
import app.ui.binding.CardItemBinding;
import app.ui.common.ItemDiffCallback;
import app.util3.ViewExtensions;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.KindException;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import kotlin.jvm.internal.Intrinsics;

public final class AlertsAdapter extends ListAdapter {
    /**
     * This is stored from the constructor, but nothing here calls it. Instead, each FenceAction is
     * given the adapter itself.
     */
    public final kotlin.jvm.functions.Function1 listener;

    public AlertsAdapter(kotlin.jvm.functions.Function1 fenceSelectionHandler) {
        super(new ItemDiffCallback());
        this.listener = fenceSelectionHandler;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlertViewHolder alertViewHolder = (AlertViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(alertViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        FenceError pdfError = (FenceError) item;
        MessageSeverity messageSeverity = pdfError.severity;
        // card background colour and tint colour for each severity
        kotlin.Pair pair;
        // SeverityMap turns the ordinal into 1, 2 or 3 for ERROR, WARNING and INFO. Any other
        // severity has 0 in that table, lands in the default branch and throws.
        switch (SeverityMap.$EnumSwitchMapping$0[messageSeverity.ordinal()]) {
            case 1:
                pair = new kotlin.Pair(Integer.valueOf(2131099747), Integer.valueOf(2131099714));
                break;
            case 2:
                pair = new kotlin.Pair(Integer.valueOf(2131099746), Integer.valueOf(2131099711));
                break;
            case 3:
                pair = new kotlin.Pair(Integer.valueOf(2131099719), Integer.valueOf(2131099752));
                break;
            default:
                throw new KindException(11);
        }
        // The first colour is used only for the card background. The second is resolved three
        // times: for the customMenu tint, the severity icon tint and the textView text colour.
        int intValue = ((Number) pair.getFirst()).intValue();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        CardItemBinding cardItemBinding = alertViewHolder.binding;
        int iResolveColor = ColorCompat.resolveColor(cardItemBinding.getRoot().getContext(), intValue);
        MaterialCardView materialCardView = (MaterialCardView) cardItemBinding.getRoot();
        materialCardView.setCardBackgroundColor(iResolveColor);
        int iResolveColor2 = ColorCompat.resolveColor(materialCardView.getContext(), intValue2);
        ImageView imageView = (ImageView) cardItemBinding.customMenu;
        imageView.setColorFilter(iResolveColor2);
        int iResolveColor3 = ColorCompat.resolveColor(materialCardView.getContext(), intValue2);
        ImageView imageView2 = (ImageView) cardItemBinding.finish2;
        // The icon comes from the severity itself, independent of the colour pair chosen above.
        imageView2.setImageResource(messageSeverity.getIconRes());
        imageView2.setColorFilter(iResolveColor3);
        int iResolveColor4 = ColorCompat.resolveColor(materialCardView.getContext(), intValue2);
        TextView textView = (TextView) cardItemBinding.textView;
        textView.setTextColor(iResolveColor4);
        ((TextView) cardItemBinding.secondaryText).setText(pdfError.messageId);
        // The two animateVisibility calls get opposite flags, so customMenu and textView always
        // swap visibility according to isDismissable.
        boolean z6 = pdfError.isDismissable;
        ViewExtensions.animateVisibility$default(imageView, !z6, false, 0, false, 0L, 0.0f, 60);
        ViewExtensions.animateVisibility$default(textView, z6, false, 0, false, 0L, 0.0f, 60);
        AlertsAdapter alertsAdapter = alertViewHolder.adapter;
        // Only the control matching the dismissable flag gets a throttled click subscription. Both
        // use a FenceAction built from this adapter and the alert, and differ only in the last
        // argument, 0 or 1.
        if (z6) {
            ViewExtensions.subscribeThrottledClicks$default(textView, new FenceAction(alertsAdapter, pdfError, 0));
        } else {
            ViewExtensions.subscribeThrottledClicks$default(imageView, new FenceAction(alertsAdapter, pdfError, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every alert uses the same card layout, inflated without attaching to the parent, and the
        // view type argument is ignored.
        return new AlertViewHolder(this, CardItemBinding.bindCard(LayoutInflater.from(viewGroup.getContext()).inflate(2131558525, viewGroup, false)));
    }
}
