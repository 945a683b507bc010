package fence;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DashboardCardBinding;

import devices.DeviceActionListener;

/**
 * A row of the scanned-device list (DeviceListAdapter's device view type). The listener hears the
 * row taps (ClickHandler kind 9); suffixLength is how many trailing characters of the device name
 * the row shows.
 */
public final class FenceDeviceViewHolder extends RecyclerView.ViewHolder {
    public final DashboardCardBinding binding;
    public final DeviceActionListener listener;
    public final int suffixLength;

    public FenceDeviceViewHolder(DashboardCardBinding binding, DeviceActionListener listener, int suffixLength) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
        this.suffixLength = suffixLength;
    }
}
