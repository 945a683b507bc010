/*
 * Backs the dashboard: dashboardState holds a DashboardViewState changed through compare-and-set
 * loops, and selectedProductType and reviewDialogState drive dialogs. The feedback calls post
 * small JSON bodies to the feedback service and log errors through ErrorLogReference. Product
 * loading, disposal and loading state for LTE products go to lteProductTracker, a
 * ProductPresenterImpl built from the same LTE repository. Every stream subscribed in this class
 * joins the shared disposables set.
 */
package net.rensatix.platform.viewmodels.rensatix;

import androidx.lifecycle.FlowLiveDataConversions;

import app.devices.ApiServices;
import app.devices.FenceSaveFactory;
import app.devices.OtaUpdateTask;
import app.flow.SettingsTabHost;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.dashboard2.AskForFeedback;
import app.dashboard2.DashboardLambda;
import app.dashboard2.NegativeFeedback;
import app.dashboard2.PositiveFeedback;
import app.dashboard2.DashboardViewState;
import app.dashboard2.ErrorLogReference;
import app.dashboard2.ResponseMapper;
import app.lte.fence.LoadStepMapper;
import app.navigation.ServiceConfig;
import app.network.ApiDirectoryServiceFactory;
import app.product.ProductPresenter;
import app.product.ProductPresenterImpl;
import app.util3.AppUtilsKt;
import app.util3.CodeHelpers;
import app.util3.FlowExtensions;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.logging.Forest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.api.services.PsApiFeedback;
import net.rensatix.platform.data.models.PsFeedbackChoice;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/** Dashboard state, feedback requests and LTE product handling via {@link ProductPresenter}. */
public final class PsDashboardViewModel extends PsBaseViewModel implements ProductPresenter {

    public final OtaUpdateTask gpsbRepository;
    public final ApiServices accountRepository;
    public final FenceSaveFactory lteProductRepository;
    public final ProductPresenterImpl lteProductTracker;
    public final MutableStateFlow dashboardState;
    public final LiveData dashboardStateView;
    public final MutableLiveData selectedProductType;
    public final MutableLiveData selectedProductTypeView;
    /**
     * This flow is separate from lteProductTracker.loading, which getLoadingState returns; setting
     * one leaves the other unchanged.
     */
    public final MutableStateFlow loadingState;
    public final LiveData loadingStateView;

    public PsDashboardViewModel(OtaUpdateTask psRepoGpsb, ApiServices psRepoAccount, FenceSaveFactory psRepoLteProduct) {
        Intrinsics.checkNotNullParameter(psRepoGpsb, "psRepoGpsb");
        Intrinsics.checkNotNullParameter(psRepoAccount, "psRepoAccount");
        Intrinsics.checkNotNullParameter(psRepoLteProduct, "psRepoLteProduct");
        this.gpsbRepository = psRepoGpsb;
        this.accountRepository = psRepoAccount;
        this.lteProductRepository = psRepoLteProduct;
        this.lteProductTracker = new ProductPresenterImpl(psRepoLteProduct);
        // Starts as (null, null, false, false); clearLteError, clearLteWarning and setLteLoading
        // each replace exactly one of these four arguments.
        this.dashboardState = SettingsTabHost.createStateFlow(new DashboardViewState(null, null, false, false));
        this.dashboardStateView = FlowLiveDataConversions.asLiveData(this.dashboardState);
        this.selectedProductType = new MutableLiveData(null);
        this.selectedProductTypeView = this.selectedProductType;
        this.loadingState = SettingsTabHost.createStateFlow(Boolean.FALSE);
        this.loadingStateView = FlowLiveDataConversions.asLiveData(this.loadingState);
    }

    public final void sendAskMeLater(PsProductType productType) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        // The selection is cleared before the request is built, whether or not the request later
        // succeeds.
        clearSelectedProductType();
        String productId = productType.getProductIdentifier();
        dataRepo.getClass();
        // Throws if getProductIdentifier returned null, before any service or body is created.
        Intrinsics.checkNotNullParameter(productId, "productType");
        PsApiFeedback feedback = (PsApiFeedback) CodeHelpers.createService(ServiceConfig.feedbackService, true, PsApiFeedback.class, "create(...)");
        JsonObject body = new JsonObject();
        body.addProperty("product", productId);
        // The body is {"product": productId}, and a failure goes to ErrorLogReference(0, ...).
        DisposableKt.addTo(FlowExtensions.subscribeCompletable(
                AppUtilsKt.ioToMainCompletable(feedback.askMeLater(body)),
                new ErrorLogReference(0, timber.log.Timber.Forest), null, 2), disposables);
    }

    @Override
    public final void loadProducts() {
        // Delegated unchanged to lteProductTracker, as dispose and stopLoading are.
        lteProductTracker.loadProducts();
    }

    @Override
    public final void dispose() {
        lteProductTracker.dispose();
    }

    public final void refreshDashboard() {
        dataRepo.getClass();
        // ResponseMapper.MEMBERS flattens each response, and LoadStepMapper(6, this), which holds
        // this view model, expands each resulting item again.
        Observable members = ((Observable) ApiDirectoryServiceFactory.create2().getListOfUserForGroup())
                .flatMap(ResponseMapper.MEMBERS)
                .flatMap(new LoadStepMapper(6, this));
        Intrinsics.checkNotNullExpressionValue(members, "flatMap(...)");

        // ErrorLogReference(1, ...) and DashboardLambda(this, 0) are the handlers passed for the
        // chain's outcome.
        DisposableKt.addTo(FlowExtensions.subscribeWithErrorHandling(AppUtilsKt.ioToMainObservable(members),
                new ErrorLogReference(1, timber.log.Timber.Forest),
                new DashboardLambda(this, 0), 2), disposables);
    }

    public final void submitFeedbackChoice(String productId, PsFeedbackChoice choice) {
        dataRepo.getClass();
        Intrinsics.checkNotNullParameter(productId, "product");
        Intrinsics.checkNotNullParameter(choice, "choice");
        PsApiFeedback apiService = (PsApiFeedback) CodeHelpers.createService(ServiceConfig.feedbackService, true, PsApiFeedback.class, "create(...)");
        JsonObject body = new JsonObject();
        body.addProperty("product", productId);
        body.addProperty("choice", choice.getId());
        // The body carries both the product id and choice.getId(); as with ask-me-later,
        // ErrorLogReference takes a failure, here with kind 2.
        DisposableKt.addTo(FlowExtensions.subscribeCompletable(
                AppUtilsKt.ioToMainCompletable(apiService.feedbackChoice(body)),
                new ErrorLogReference(2, timber.log.Timber.Forest), null, 2), disposables);
    }

    @Override
    public final LiveData getLoadingState() {
        // Builds a new LiveData on every call from the tracker's loading flow, not from this
        // class's loadingState.
        return FlowLiveDataConversions.asLiveData(lteProductTracker.loading);
    }

    @Override
    public final void stopLoading() {
        lteProductTracker.stopLoading();
    }

    /** The app-review dialog to show (AskForFeedback, then PositiveFeedback or NegativeFeedback). */
    public final MutableLiveData reviewDialogState = new MutableLiveData();

    /** "Yes, I like it" on the review question: the positive follow-up for the same product. */
    public final void openPositiveFeedbackDialog() {
        Object state = reviewDialogState.getValue();
        // Any other value, including the initial null before an AskForFeedback is set, leaves the
        // dialog unchanged, so a second tap after the switch does nothing.
        if (state instanceof AskForFeedback) {
            AskForFeedback ask = (AskForFeedback) state;
            // appReview carries over only to the positive dialog; NegativeFeedback receives just
            // the product type.
            reviewDialogState.setValue(new PositiveFeedback(ask.productType, ask.appReview));
        }
    }

    /** "Not really" on the review question: the negative follow-up for the same product. */
    public final void openNegativeFeedbackDialog() {
        Object state = reviewDialogState.getValue();
        if (state instanceof AskForFeedback) {
            reviewDialogState.setValue(new NegativeFeedback(((AskForFeedback) state).productType));
        }
    }

    public final void clearSelectedProductType() {
        // LiveData.setValue must run on the main thread, which applies to the dialog methods above
        // as well.
        selectedProductType.setValue(null);
    }

    public final void clearLteError() {
        Object value;
        Object copy;
        // Retries until no concurrent update replaced dashboardState between the read and the
        // write, so an update made in between is not lost.
        do {
            value = dashboardState.getValue();
            DashboardViewState state = (DashboardViewState) value;
            // Mask 11 is 1+2+8: arguments one, two and four are kept from state, and only the
            // third is replaced, with false.
            copy = DashboardViewState.copy$default(state, null, null, false, false, 11);
        } while (!dashboardState.compareAndSet(value, copy));
    }

    public final void clearLteWarning() {
        Object value;
        Object copy;
        do {
            value = dashboardState.getValue();
            DashboardViewState state = (DashboardViewState) value;
            // Mask 13 is 1+4+8: only the second argument is replaced, with null, and the other
            // three stay as they were.
            copy = DashboardViewState.copy$default(state, null, null, false, false, 13);
        } while (!dashboardState.compareAndSet(value, copy));
    }

    public final void setLteLoading(boolean loading) {
        Object value;
        Object copy;
        do {
            value = dashboardState.getValue();
            DashboardViewState state = (DashboardViewState) value;
            // Mask 7 is 1+2+4: only the fourth argument changes, to loading, and the first three
            // keep their values.
            copy = DashboardViewState.copy$default(state, null, null, false, loading, 7);
        } while (!dashboardState.compareAndSet(value, copy));
    }
}
