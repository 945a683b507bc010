/*
 * Posts user feedback about one product and exposes the outcome as an Either in a LiveData.
 * sendFeedback builds the JSON body, creates the feedback service, runs the call on an IO thread
 * and sets Right or Left on the main thread. feedbackSender keeps each call until onCleared
 * disposes it.
 */
package net.rensatix.platform.viewmodels.rensatix.rating;

import android.content.Context;

import app.either.Left;
import app.either.Right;
import app.navigation.ServiceConfig;
import app.util3.CodeHelpers;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.rensatix.platform.api.services.PsApiFeedback;
import kotlin.jvm.internal.Intrinsics;

import app.devices.ProductSummarySource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsFeedbackViewModel extends PsBaseViewModel {

    public final ProductSummarySource productSummaryRepo;
    public final CompositeDisposable feedbackSender;

    public final MutableLiveData feedbackState;
    public final MutableLiveData feedbackResult;

    public PsFeedbackViewModel(ProductSummarySource psRepoProductSummary) {
        super();
        Intrinsics.checkNotNullParameter(psRepoProductSummary, "psRepoProductSummary");

        this.productSummaryRepo = psRepoProductSummary;
        this.feedbackSender = new CompositeDisposable();
        this.feedbackState = new MutableLiveData();
        // feedbackResult is the same object as feedbackState, not a separate LiveData.
        this.feedbackResult = feedbackState;
    }

    /**
     * Sends a suggestion about one product to the feedback service; feedbackState then holds
     * Right(result) or Left(error).
     */
    public final void sendFeedback(Context context, String feedback, String thingName, String productType,
            String productFirmwareVersion) {
        JsonObject body = new JsonObject();
        // Gson stores a null argument as JSON null, so all four keys are always present in the
        // body.
        body.addProperty("feedback", feedback);
        body.addProperty("thingName", thingName);
        body.addProperty("productType", productType);
        body.addProperty("productFirmwareVersion", productFirmwareVersion);
        PsApiFeedback api = (PsApiFeedback) CodeHelpers.createService(ServiceConfig.feedbackService, true, PsApiFeedback.class, "create(...)");
        // observeOn mainThread is what makes setValue legal in the callbacks, since
        // LiveData.setValue must run on the main thread.
        this.feedbackSender.add(api.postFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> this.feedbackState.setValue(new Right(result)),
                        error -> this.feedbackState.setValue(new Left(error))));
    }

    @Override
    public void onCleared() {
        // Clearing disposes calls still in flight, so neither callback sets feedbackState
        // afterwards.
        this.feedbackSender.clear();
        super.onCleared();
    }
}
