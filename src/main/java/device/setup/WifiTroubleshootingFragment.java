/*
 * Shows a RecyclerView listing every WifiTroubleshootingItem constant and attaches a throttled
 * click handler to the close image. The base class supplies the binding from
 * TroubleshootingBindingInflater, and both overrides cast it to LinearImageRecyclerBinding, so
 * that inflater must produce that type. newInstance delegates to the companion.
 */
package device.setup;

import collections.ArrayUtils;


import app.binding.DispatchLambda;
import app.belnelix.wifi.WifiTroubleshootingAdapter;
import app.ui.binding.LinearImageRecyclerBinding;
import app.ui.common.ItemDiffCallback;
import app.ui.widget.NullChecks;
import app.util3.ViewExtensionsKt;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.rensatix.platform.data.models.torsavo.WifiTroubleshootingItem;

public final class WifiTroubleshootingFragment extends BaseFragment {

    public static final WifiTroubleshootingCompanion Companion = new WifiTroubleshootingCompanion();

    public static WifiTroubleshootingFragment newInstance() {
        return Companion.newInstance();
    }

    public WifiTroubleshootingFragment() {
        super(TroubleshootingBindingInflater.INSTANCE);
    }

    @Override
    public final void bindClickListeners() {
        ImageView imageView = ((LinearImageRecyclerBinding) getBinding()).imgCloseButtonRight;
        NullChecks.checkValue(imageView, "imgCloseButtonRight");
        // Close taps go to a DispatchLambda of kind 12 that wraps this fragment.
        ViewExtensionsKt.subscribeThrottledClicks(imageView, new DispatchLambda(12, this));
    }

    @Override
    public final void setupRecyclerView() {
        RecyclerView recyclerView = ((LinearImageRecyclerBinding) getBinding()).recyclerView;
        WifiTroubleshootingAdapter wifiTroubleshootingAdapter = new WifiTroubleshootingAdapter(new ItemDiffCallback());
        // The rows are all enum constants in declaration order, so adding a constant adds a row.
        wifiTroubleshootingAdapter.submitList(ArrayUtils.asList(WifiTroubleshootingItem.values()));
        recyclerView.setAdapter(wifiTroubleshootingAdapter);
    }
}
