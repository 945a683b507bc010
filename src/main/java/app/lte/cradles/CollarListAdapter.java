/*
 * Feeds a RecyclerView with one setting row per PsLteCollar. ListAdapter compares submitted lists
 * through ItemDiffCallback. onCreateViewHolder inflates an ItemSettingRowBinding and gives the new
 * CollarViewHolder a DispatchingLambda built over this adapter. onBindViewHolder wires throttled
 * clicks on the row and sets its title to the collar's formatted name. The listener is held in a
 * public final field, so whatever holds the adapter can reach it.
 */
package app.lte.cradles;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.zallelia.velnonix.DispatchingLambda;
import app.ui.base.ScreenArgumentProvider;
import app.ui.binding.ItemSettingRowBinding;
import app.ui.common.ItemDiffCallback;
import app.util3.ViewExtensions;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarKt;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

public final class CollarListAdapter extends ListAdapter<PsLteCollar, CollarViewHolder> {
    public final CollarListAdapterListener listener;

    public CollarListAdapter(CollarListAdapterListener listener) {
        super(new ItemDiffCallback());
        this.listener = listener;
    }

    @Override
    public CollarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemSettingRowBinding binding = ItemSettingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // Each holder gets its own DispatchingLambda built over this adapter; the holder keeps it
        // as its callback.
        return new CollarViewHolder(binding, new DispatchingLambda(22, this));
    }

    @Override
    public void onBindViewHolder(CollarViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list last submitted to the ListAdapter, so the position must lie
        // inside that list; checkNotNullExpressionValue throws a NullPointerException if the item
        // is null.
        PsLteCollar collar = (PsLteCollar) getItem(position);
        Intrinsics.checkNotNullExpressionValue(collar, "getItem(...)");

        PsSettingRowView root = (PsSettingRowView) holder.binding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Clicks are subscribed again on every bind, including rebinds of a recycled holder, and
        // go through a ScreenArgumentProvider built over this holder.
        ViewExtensions.subscribeThrottledClicks(root, new ScreenArgumentProvider(18, holder));

        PsSettingRowView root2 = (PsSettingRowView) holder.binding.rootView;
        Context context = root2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The title is formatted with the row view's own context, so it uses that context's
        // resources.
        root2.setTitle(PsLteCollarKt.collarNameFormatted(collar, context));
    }
}
