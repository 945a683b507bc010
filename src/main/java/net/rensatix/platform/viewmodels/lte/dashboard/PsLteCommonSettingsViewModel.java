/*
 * Implements ProductPresenter for the LTE common settings screen by handing every call to a
 * ProductPresenterImpl built on the LTE repository. stopLoading, loadProducts and dispose forward
 * unchanged. getLoadingState adapts the presenter's loading flow to LiveData.
 */
package net.rensatix.platform.viewmodels.lte.dashboard;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.devices.FenceSaveFactory;

import androidx.lifecycle.FlowLiveDataConversions;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;

public final class PsLteCommonSettingsViewModel extends PsBaseViewModel implements ProductPresenter {

    public final ProductPresenterImpl presenter;

    public PsLteCommonSettingsViewModel(final FenceSaveFactory repoLteProduct) {
        Intrinsics.checkNotNullParameter(repoLteProduct, "repoLteProduct");

        this.presenter = new ProductPresenterImpl(repoLteProduct);
    }

    @Override
    public final void stopLoading() {
        this.presenter.stopLoading();
    }

    @Override
    public final void loadProducts() {
        this.presenter.loadProducts();
    }

    @Override
    public final void dispose() {
        this.presenter.dispose();
    }

    @Override
    public final LiveData getLoadingState() {
        // Each call wraps the flow in a new LiveData, so a caller that calls this twice observes
        // two separate objects.
        return FlowLiveDataConversions.asLiveData(this.presenter.loading);
    }
}
