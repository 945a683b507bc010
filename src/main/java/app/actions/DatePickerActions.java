package app.actions;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;

import app.devices2.BleScanResult;

import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;

/**
 * Kind 8 (ProvisioningConsumer kind 20, a device found by the scan): once the short timer fires,
 * the scan list that gained the device is handed to wifiListSubject again, so its observers
 * redraw with the new entry.
 */
public final class DatePickerActions implements Consumer<Object> {
    public final int kind;
    public final PsScf3ProvisioningViewModel viewModel;
    public final ArrayList<BleScanResult> results;

    public DatePickerActions(int kind, PsScf3ProvisioningViewModel viewModel, ArrayList<BleScanResult> results) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.results = results;
    }

    @Override
    public void accept(Object elapsed) {
        this.viewModel.wifiListSubject.setValue(this.results);
    }
}
