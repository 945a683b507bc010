/*
 * Reports a finished provisioning step: each Unit value this consumer receives makes it post a
 * Success carrying its thingName to the view model's eventSubjectMain. accept casts the emitted
 * value to Unit, so any other type raises ClassCastException, and hands it to notifySuccess.
 */
package app.provisioning;

import kotlin.Unit;

import onboarding.state.Success;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceEventConsumer implements Consumer {
    public final String thingName;
    public final PsGpsbProvisioningViewModel viewModel;
    public final int mode;

    public DeviceEventConsumer(PsGpsbProvisioningViewModel viewModel, String thingName, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.thingName = thingName;
    }

    public final void notifySuccess(Unit it) {
        int mode = this.mode;
        String thingName = this.thingName;
        PsGpsbProvisioningViewModel viewModel = this.viewModel;
        // Every mode value takes the same path, so mode does not change what is posted; a null
        // Unit fails the check before anything is posted.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.eventSubjectMain.postValue(new Success(thingName));
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.eventSubjectMain.postValue(new Success(thingName));
                return;
        }
    }

    @Override // functions.Consumer
    public final void accept(Object v) {
        notifySuccess((Unit) v);
    }
}
