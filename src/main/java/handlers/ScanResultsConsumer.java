package handlers;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;

/**
 * Timer tick of the door's BLE scan (ConnectionFailure kind 25 subscribes it with kind 13): posts
 * the collected scan results to the view model's scanResultsLive, which ScanProductFragment and
 * ScanResultFragment observe as scanResults. The tick's own value is ignored.
 */
public final class ScanResultsConsumer implements Consumer<Object> {
    public final int kind;
    public final PsCSDOnboardProductViewModel viewModel;
    public final ArrayList results;

    public ScanResultsConsumer(int kind, PsCSDOnboardProductViewModel viewModel, ArrayList results) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.results = results;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object tick) {
        viewModel.scanResultsLive.postValue(results);
    }
}
