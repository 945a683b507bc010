/*
 * Holds a device card's binding and the adapter that created it, so bind code can reach that
 * adapter's name format; the holder's root is the binding's card view.
 */
package app.devices2;

import app.ui.binding.DashboardCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {

    public final DeviceListAdapter adapter;
    public final DashboardCardBinding binding;

    public DeviceViewHolder(DeviceListAdapter adapter, DashboardCardBinding binding) {
        super(binding.asMaterialCardView());
        this.adapter = adapter;
        this.binding = binding;
    }
}
