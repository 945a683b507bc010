/*
 * Serves the sign-in and profile screens. It loads the app's locale from the product repository,
 * checks a typed name, and sends the first name to the account. Name checks publish their message
 * through nameResult, while the send reports its progress through the nameValidationState flow,
 * which nameValidationFlow shows as LiveData. The firstValidation flag is shared between calls to
 * validateName, so the order of those calls decides which messages appear.
 */
package net.rensatix.platform.viewmodels.authentication;


import io.reactivex.rxjava3.kotlin.DisposableKt;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import app.auth.flow.AuthResultConsumer;
import app.auth.flow.InitialState;
import com.google.gson.JsonObject;
import app.auth.flow.SendingDataState;
import app.auth.flow.AuthStateRunnable;
import app.auth.flow.LoggingConsumer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import app.schedule.ui.AppUtils;

import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.devices.ApiServices;
import app.devices.ProductRepository2;

import app.util3.AppUtilsKt;

import validation.InvalidState;
import validation.NameValidator;
import validation.ValidationResult;

public class PsAuthenticationViewModel extends PsBaseViewModel {
    public Disposable localeDisposable;
    public Disposable nameDisposable;
    public Disposable validationDisposable;
    public final ApiServices repoAccount;
    public final NameValidator nameValidator;
    public final MutableLiveData mutableLoading;
    public final MutableLiveData loading;
    public final MutableLiveData mutableLocale;
    public final MutableStateFlow nameValidationState;
    public final LiveData nameValidationFlow;
    public final MutableLiveData mutableNameResult;
    public final MutableLiveData nameResult;
    public boolean firstValidation;

    public PsAuthenticationViewModel(ApiServices repoAccount, NameValidator nameValidator) {
        this.repoAccount = repoAccount;
        this.nameValidator = nameValidator;
        this.mutableLoading = new MutableLiveData();
        // loading is the same object as mutableLoading, so observers of loading see every value
        // set on mutableLoading.
        this.loading = this.mutableLoading;
        this.mutableLocale = new MutableLiveData();
        // The flow starts in InitialState, so observers get a value before setName is ever called.
        this.nameValidationState = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
        // Wraps the state flow as LiveData with an empty coroutine context, so each later setValue
        // on the flow reaches LiveData observers.
        this.nameValidationFlow = androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.nameValidationState, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
        this.mutableNameResult = new MutableLiveData();
        this.nameResult = this.mutableNameResult;
        // Starting true hides invalid results until one result gets past the check in
        // validateName.
        this.firstValidation = true;
    }

    public final void loadLocale() {
        ProductRepository2 repository = (ProductRepository2) getRepoSingleton();
        String localeTag = AppUtils.getLocaleTag();
        Single<PsLocaleResponse> request = repository.api.getLocale(localeTag).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        // The locale request goes through retryWithDelay with the arguments 5 and 5000 ms. Results
        // go to AuthResultConsumer kind 0 and errors to the shared error logger.
        Disposable disposable = AppUtilsKt.retryWithDelay(request, 5, 5000L).subscribe(new AuthResultConsumer(this, 0), LoggingConsumer.ERROR_LOGGER);
        // Kept in the inherited disposables so it is disposed together with the view model's other
        // requests.
        DisposableKt.addTo(disposable, this.disposables);
    }

    public final void validateName(String name) {
        ValidationResult result = this.nameValidator.validate(name);
        Integer noMessage = null;
        // Invalid results are skipped until the first validation has gone through
        if ((result != null ? result.state : null) instanceof InvalidState && this.firstValidation) {
            // For example, a first call that returns an invalid result publishes nothing, and
            // firstValidation stays true.
            return;
        }
        // Once cleared, every later result is published, invalid ones included.
        this.firstValidation = false;
        // A null result publishes a null message.
        this.mutableNameResult.setValue(result != null ? result.message : noMessage);
    }

    /**
     * Sends the user's first name to the account; nameValidationState goes to SendingDataState,
     * then DataSentState, or ErrorSendingDataState when the request fails.
     */
    public final void setName(String name) {
        // Set before subscribing, so observers see SendingDataState before any success or failure
        // state.
        this.nameValidationState.setValue(SendingDataState.INSTANCE);
        JsonObject body = new JsonObject();
        body.addProperty("firstName", name);
        Disposable disposable = this.repoAccount.directoryService.setAccount(body)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AuthStateRunnable(this, 0), new AuthResultConsumer(this, 5));
        this.disposables.add(disposable);
    }
}
