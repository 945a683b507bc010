package net.rensatix.platform.viewmodels.rensatix.rating;

import app.ui.widget.Intrinsics;

import app.devices.ProductSummarySource;

import disposable.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * feedbackResult is assigned feedbackState itself, so both names refer to one object and every
 * update is seen through either.
 */
public final class PsFeedbackViewModel extends PsBaseViewModel {

    public final ProductSummarySource productSummaryRepo;
    public final CompositeDisposable feedbackSender;

    public final MutableLiveData feedbackState;
    public final MutableLiveData feedbackResult;

    /**
     * The null check runs before any field is set, so a null source fails without building the
     * other fields.
     */
    public PsFeedbackViewModel(ProductSummarySource psRepoProductSummary) {
        super();
        Intrinsics.checkNotNullParameter(psRepoProductSummary, "psRepoProductSummary");

        this.productSummaryRepo = psRepoProductSummary;
        this.feedbackSender = new CompositeDisposable();
        this.feedbackState = new MutableLiveData();
        this.feedbackResult = feedbackState;
    }
}
