package net.rensatix.platform.viewmodels.authentication;

import A.g_2;

import N3.q_2;

import X6.C_2;
import X6.G_2;

import androidx.lifecycle.V_2;
import androidx.lifecycle.k_2;

import app.auth.flow.AuthResultConsumer;
import app.auth.flow.InitialState;
import app.auth.flow.LoggingConsumer;

import io.reactivex.rxjava3.core.J_2;
import io.reactivex.rxjava3.disposables.Disposable;

import locale.AppUtils;

import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.devices.ApiServices;
import app.devices.ProductRepository2;

import app.util3.AppUtilsKt;

import validation.InvalidState;
import validation.NameValidator;
import validation.ValidationResult;

/**
 * Each public read field is the same object as its mutable counterpart. The name fields also hold
 * a state that starts at InitialState and a flow built from it.
 */
public class PsAuthenticationViewModel extends PsBaseViewModel {
    public Disposable localeDisposable;
    public Disposable nameDisposable;
    public Disposable validationDisposable;
    public final ApiServices repoAccount;
    public final NameValidator nameValidator;
    public final V_2 mutableLoading;
    public final V_2 loading;
    public final V_2 mutableLocale;
    public final G_2 nameValidationState;
    public final k_2 nameValidationFlow;
    public final V_2 mutableNameResult;
    public final V_2 nameResult;
    /**
     * Starts true and is cleared by the first name result that gets published. After that, invalid
     * results are published as well.
     */
    public boolean firstValidation;

    public PsAuthenticationViewModel(ApiServices repoAccount, NameValidator nameValidator) {
        this.repoAccount = repoAccount;
        this.nameValidator = nameValidator;
        this.mutableLoading = new V_2();
        this.loading = this.mutableLoading;
        this.mutableLocale = new V_2();
        this.nameValidationState = C_2.a(InitialState.INSTANCE);
        this.nameValidationFlow = g_2.b(this.nameValidationState);
        this.mutableNameResult = new V_2();
        this.nameResult = this.mutableNameResult;
        this.firstValidation = true;
    }

    /**
     * Requests the locale for the device's locale tag. The cast assumes the repository singleton
     * is a ProductRepository2. The subscription goes into disposables, and errors that remain
     * after retryWithDelay with 5 and 5000 ms go to the error logger.
     */
    public final void loadLocale() {
        ProductRepository2 repository = (ProductRepository2) getRepoSingleton();
        String localeTag = AppUtils.getLocaleTag();
        J_2<PsLocaleResponse> request = repository.api.getLocale(localeTag).subscribeOn(w6.e_2.c).observeOn(V5.c_2.a());
        Disposable disposable = AppUtilsKt.retryWithDelay(request, 5, 5000L).subscribe(new AuthResultConsumer(this, 0), LoggingConsumer.ERROR_LOGGER);
        q_2.b(disposable, this.disposables);
    }

    /**
     * A null validator result is not treated as invalid, so it passes the check and publishes a
     * null message.
     */
    public final void validateName(String name) {
        ValidationResult result = this.nameValidator.validate(name);
        Integer noMessage = null;
        // Invalid results are skipped until the first validation has gone through
        if ((result != null ? result.state : null) instanceof InvalidState && this.firstValidation) {
            return;
        }
        // Any result that passes the check ends the grace period, so later invalid results reach
        // nameResult.
        this.firstValidation = false;
        this.mutableNameResult.l(result != null ? result.message : noMessage);
    }
}
