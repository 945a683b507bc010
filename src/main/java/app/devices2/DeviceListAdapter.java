/*
 * Shows BLE scan results as selectable device cards in a RecyclerView list. Items come from the
 * list submitted to ListAdapter and are diffed with ItemDiffCallback. onCreateViewHolder inflates
 * a DashboardCardBinding into a DeviceViewHolder that remembers this adapter. onBindViewHolder
 * uses that adapter's name format, fills the card's label and selection tick, and attaches
 * throttled click handling that carries the adapter and the scan result.
 */
package app.devices2;

import app.ui.binding.DashboardCardBinding;
import app.ui.common.ItemDiffCallback;
import app.ui.lte.DispatchLambda;
import app.util3.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.KindException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import java.util.Arrays;

public final class DeviceListAdapter extends ListAdapter {

    public final kotlin.jvm.functions.Function1 clickListener;
    public final String serialFormat;

    public DeviceListAdapter(kotlin.jvm.functions.Function1 clickListener) {
        super(new ItemDiffCallback());
        this.clickListener = clickListener;
        // %s receives the last three characters of the BLE name. For example, a name ending in
        // "A1B" shows as BelneLix-Smart-LE-A1B.
        this.serialFormat = "BelneLix-Smart-LE-%s";
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder h = (DeviceViewHolder) holder;
        Intrinsics.checkNotNullParameter(h, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        BleScanResult scanResult = (BleScanResult) item;
        DeviceListAdapter adapter = h.adapter;
        String device = scanResult.bleDeviceName;
        // Names shorter than three characters keep all of them, because Math.max clamps the start
        // index at 0: "AB" shows as BelneLix-Smart-LE-AB.
        if (device != null) {
            // A blank name such as "  " becomes null here and "" below, so the card shows an empty
            // label rather than a formatted one.
            if (kotlin.text.StringsKt.isBlank(device)) device = null;
            // the displayed name ends with the last three characters of the BLE name
            if (device != null)
                device = String.format(adapter.serialFormat, Arrays.copyOf(new Object[]{device.substring(Math.max(0, device.length() - 3))}, 1));
        }
        if (device == null) device = "";
        DashboardCardBinding binding = h.binding;
        ((TextView) binding.firstView).setText(device);
        ImageView ivDeviceTick = (ImageView) binding.sixthView;
        Intrinsics.checkNotNullExpressionValue(ivDeviceTick, "ivCellDeviceTick");
        // Tick visibility follows scanResult.selected; the other arguments fix the animation
        // settings.
        ViewExtensionsKt.animateVisibility(ivDeviceTick, scanResult.selected, false, 4, false, 0L, 0.0F, 58);
        boolean selected = scanResult.selected;
        String description;
        // The tick's content description changes with selection, so accessibility services
        // announce the selected or unselected state.
        if (selected) {
            description = binding.asMaterialCardView().getContext().getString(2131952538);
        } else {
            if (selected) throw new KindException(11);
            description = binding.asMaterialCardView().getContext().getString(2131952556);
        }
        ivDeviceTick.setContentDescription(description);
        View itemView = h.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Click handling is attached again on every bind, because a recycled holder must act on
        // the scan result it now shows, not the one bound before.
        ViewExtensionsKt.subscribeThrottledClicks(itemView, new DispatchLambda(0xb, adapter, scanResult));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new DeviceViewHolder(this, DashboardCardBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
