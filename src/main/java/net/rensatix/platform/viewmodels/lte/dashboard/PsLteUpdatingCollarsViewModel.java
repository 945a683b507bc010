/*
 * Backs the updating-collars dialog. Product loading goes through a ProductPresenterImpl on the
 * repository, and each ProductPresenter method forwards to it. collarsLive holds the dialog's view
 * state, starting with an empty collar list. onCollarSelected records the last tapped row.
 */
package net.rensatix.platform.viewmodels.lte.dashboard;


import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import app.devices.FenceSaveFactory;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.FlowLiveDataConversions;
import app.lte.fence.UpdatingCollarsViewState;
import app.lte.fence.CollarUpdatingItem;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;

public final class PsLteUpdatingCollarsViewModel extends PsBaseViewModel implements ProductPresenter {

    public final FenceSaveFactory repository;

    public final ProductPresenterImpl collarsHelper;

    /**
     * Being a state flow seeded with UpdatingCollarsViewState over EmptyList, it always has a
     * value, so a new collector gets the empty list at once.
     */
    public final MutableStateFlow collarsLive;

    public PsLteUpdatingCollarsViewModel(final FenceSaveFactory repo) {
        super();

        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repository = repo;
        this.collarsHelper = new ProductPresenterImpl(repo);

        this.collarsLive = StateFlowFactory.of(new UpdatingCollarsViewState(kotlin.collections.EmptyList.INSTANCE));
    }

    /** The row last tapped in the updating-collars dialog (null until one is). */
    public CollarUpdatingItem selectedCollar;

    /** A tap on a collar row (CollarsAdapter has marked it selected): keeps it as the selection. */
    public final void onCollarSelected(CollarUpdatingItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Each tap overwrites the previous selection. A null item is rejected by the check above
        // and never stored.
        this.selectedCollar = item;
    }

    @Override
    public final void stopLoading() {
        this.collarsHelper.stopLoading();
    }

    @Override
    public final void loadProducts() {
        this.collarsHelper.loadProducts();
    }

    @Override
    public final void dispose() {
        this.collarsHelper.dispose();
    }

    @Override
    public final LiveData getLoadingState() {
        // Each call builds a new LiveData over collarsHelper.loading rather than returning a
        // shared one.
        return FlowLiveDataConversions.asLiveData(this.collarsHelper.loading);
    }
}
