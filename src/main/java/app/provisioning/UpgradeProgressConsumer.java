/*
 * Turns each firmware version-state response into progress for the view model's successLiveData. A
 * response with an upgrade available changes nothing. An updating response posts a Pair of its
 * percentage and null. Any other response clears retryTrigger and posts 100 with TRUE as the
 * finished state.
 */
package app.provisioning;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import app.util3.PlatformUtils;

import net.rensatix.platform.data.models.ota.PsVersionStateResponse;
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeProgressConsumer implements Consumer {
    public final PsGpsbProvisioningViewModel viewModel;

    public UpgradeProgressConsumer(PsGpsbProvisioningViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        PsVersionStateResponse wrapper = (PsVersionStateResponse) obj;
        Intrinsics.checkNotNullParameter(wrapper, "it");
        if (!PsVersionStateResponseKt.isUpgradeAvailable(wrapper)) {
            if (PsVersionStateResponseKt.isUpdating(wrapper)) {
                Double origPercent = wrapper.getData().getPercentage();
                int temp;
                // A null percentage counts as 0; otherwise the value is rounded to the nearest
                // int, e.g. 42.4 becomes 42.
                if (origPercent != null) {
                    temp = kotlin.math.MathKt.roundToInt(origPercent);
                } else {
                    temp = 0;
                }
                // clamp the progress to 0..100
                int percent = 100;
                // Trace: 104.6 rounds to 105 and stays at 100; -3.2 rounds to -3 and becomes 0.
                if (temp <= 100) {
                    percent = temp;
                    if (temp < 0) {
                        percent = 0;
                    }
                }
                this.viewModel.successLiveData.setValue(new Pair(percent, null));
            } else {
                // Clearing retryTrigger first stops its pending work before completion is
                // reported.
                this.viewModel.retryTrigger.clear();
                this.viewModel.successLiveData.setValue(new Pair(100, Boolean.TRUE));
            }
        }
    }
}
