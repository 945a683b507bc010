/*
 * Handles two buttons on the product-list screen. Action 0 clears the list held in the
 * provisioning view model's eventSubject, if there is one, and reports setup complete to the host.
 * Any other action logs the continue click. Only when a device has been selected does it record
 * that device and push the Wi-Fi selection step. With no selection the click does nothing beyond
 * the log.
 */
package app.zallelia.onboarding;

import android.view.View;

import devices.DeviceItem;
import app.ui.BaseNavActivity;
import kotlin.jvm.internal.Intrinsics;
import app.util3.PlatformUtils;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding;

import java.util.ArrayList;

public final class GpsbProvisioningClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Supplies the view model, the selected device and the host listener, all read at click time.
     */
    public final ProductListFragment fragment;

    public GpsbProvisioningClickListener(ProductListFragment productListFragment, int i) {
        this.action = i;
        this.fragment = productListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProductListFragment.Companion productListCompanion = ProductListFragment.Companion;
                ProductListFragment productListFragment = this.fragment;
                Intrinsics.checkNotNullParameter(productListFragment, "this$0");
                // eventSubject may hold no list yet; a null value skips the clear.
                ArrayList arrayList = (ArrayList) ((PsGpsbProvisioningViewModel) productListFragment.viewModelDelegate.getValue()).eventSubject.getValue();
                if (arrayList != null) {
                    // Cleared in place, so any other holder of the same list sees it empty too.
                    arrayList.clear();
                }
                ProductListHost productListHost = productListFragment.listener;
                if (productListHost != null) {
                    ActGpsbOnboarding actGpsbOnboarding = (ActGpsbOnboarding) productListHost;
                    // The fragment itself is passed along with the completion call.
                    actGpsbOnboarding.onSetupComplete(productListFragment);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            default:
                ProductListFragment.Companion productListCompanion2 = ProductListFragment.Companion;
                ProductListFragment productListFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(productListFragment2, "this$0");
                // Logged before the selection check, so the click is recorded even when nothing is
                // selected.
                PlatformUtils.logScanFoundContinueClicked();
                DeviceItem deviceItem = productListFragment2.selectedDevice;
                if (deviceItem != null) {
                    ProductListHost productListHost2 = productListFragment2.listener;
                    if (productListHost2 != null) {
                        ActGpsbOnboarding actGpsbOnboarding2 = (ActGpsbOnboarding) productListHost2;
                        // The device is stored on the activity's view model before the Wi-Fi step
                        // replaces this screen.
                        actGpsbOnboarding2.getViewModel().selectDevice(deviceItem);
                        if (GpsbWifiSelectFragment.Companion == null) {
                            throw null;
                        }
                        BaseNavActivity.replaceFragment$default(actGpsbOnboarding2, new GpsbWifiSelectFragment(), false, false, false, 30);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                // No device selected: the click is ignored without an error.
                return;
        }
    }
}
