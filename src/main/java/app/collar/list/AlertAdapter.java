/*
 * Renders a list of collar alerts as warning cards, using ItemDiffCallback to work out list
 * changes. onCreateViewHolder inflates one card_item layout and wraps it in an AlertViewHolder
 * that keeps a reference back to this adapter. onBindViewHolder fills in the title and a throttled
 * help-click action only for StimSettingsOutOfSync items. It then gives every card the same
 * warning colours and attention icon, and hides the close icon.
 */
package app.collar.list;

import compat.ColorCompat;
import app.fence.AlertItem;
import app.fence.StimSettingsOutOfSync;
import kotlin.jvm.functions.Function1;
import app.zallelia.fence.CorrectionScreenRef;
import app.permission.ActionLambda;
import app.ui.binding.CardItemBinding;
import app.ui.common.ItemDiffCallback;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import net.rensatix.platform.R;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarKt;

public final class AlertAdapter extends ListAdapter {
    /**
     * Holds the CorrectionScreenRef passed to the constructor, typed as a Function1; nothing in
     * this class calls it directly.
     */
    public final Function1 listener;

    public AlertAdapter(CorrectionScreenRef listener) {
        super(new ItemDiffCallback());
        this.listener = listener;
    }

    /**
     * Casts the holder and item without checking, so the adapter must only be given AlertItem
     * entries and its own AlertViewHolder instances.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AlertViewHolder alertViewHolder = (AlertViewHolder) holder;
        Intrinsics.checkNotNullParameter(alertViewHolder, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        AlertItem alertItem = (AlertItem) item;
        boolean isStimOutOfSync = alertItem instanceof StimSettingsOutOfSync;
        CardItemBinding cardItemBinding = alertViewHolder.binding;
        // Only the stim-out-of-sync alert gets a title and a click handler; other AlertItem kinds
        // get just the shared styling below.
        if (isStimOutOfSync) {
            TextView textView = (TextView) cardItemBinding.primary;
            Context context = cardItemBinding.getMaterialCardView().getContext();
            StimSettingsOutOfSync stimSettingsOutOfSync = (StimSettingsOutOfSync) alertItem;
            // The title is the formatted string resource filled in with the collar's formatted
            // name taken from the alert's petCollar.
            textView.setText(context.getString(R.string.collar_list_attention_alert_pet_collar_stim_sync_title, PsGpsbPetCollarKt.collarNameFormatted(stimSettingsOutOfSync.petCollar)));
            TextView helpView = (TextView) cardItemBinding.content;
            Intrinsics.checkNotNullExpressionValue(helpView, "tvHelp");
            // Clicks on the help text are routed through a throttled subscription, which passes
            // along the owning adapter and the bound alert item.
            ViewExtensions.subscribeThrottledClicks(helpView, new ActionLambda(21, alertViewHolder.adapter, alertItem));
        }
        // Each bind reapplies the warning background, text colour and icon, whatever kind of alert
        // is shown.
        cardItemBinding.getMaterialCardView().setCardBackgroundColor(ColorCompat.getColor(cardItemBinding.getMaterialCardView().getContext(), R.color.warning_copy_container));
        ((TextView) cardItemBinding.content).setTextColor(ColorCompat.getColor(cardItemBinding.getMaterialCardView().getContext(), R.color.warning_copy));
        ((ImageView) cardItemBinding.footer).setImageResource(R.drawable.ic_alert_attention);
        ImageView imageView = (ImageView) cardItemBinding.secondary;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivClose");
        // The close icon is faded out and removed from layout, so alerts in this list cannot be
        // dismissed from the card.
        ViewExtensions.fadeOutGone(imageView);
    }

    /**
     * The view type is ignored because every row uses card_item; inflating with attachToRoot false
     * leaves attaching the view to RecyclerView.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new AlertViewHolder(this, CardItemBinding.bindCard(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item, viewGroup, false)));
    }
}
