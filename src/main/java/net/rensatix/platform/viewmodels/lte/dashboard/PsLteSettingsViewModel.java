/*
 * Backs the LTE settings screen. sendSubscriptionEmail asks the API service to send a
 * manage-subscription email. The request runs IO-to-main, and failures go to ThrowableForwarder
 * kind 7 with Forest.broadcaster. The screen state lives in state, which getLoadingState and
 * stateLive also expose, and dismiss resets it to LoadInitial.
 */
package net.rensatix.platform.viewmodels.lte.dashboard;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.logging.Forest;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;

import app.lte.fence.LoadInitial;
import app.lte.fence.ThrowableForwarder;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.util3.AppUtilsKt;
import app.util3.FlowExtensions;

public final class PsLteSettingsViewModel extends PsBaseViewModel {

    public final FenceSaveFactory repository;

    public final MutableLiveData state;

    public final MutableLiveData stateLive;

    public PsLteSettingsViewModel(final FenceSaveFactory repo) {
        super();

        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repository = repo;
        this.state = new MutableLiveData();
        this.stateLive = this.state;
    }

    public final void sendSubscriptionEmail() {
        // The cast requires an CollarRepository.
        final CollarRepository repo = (CollarRepository) this.repository;
        repo.getClass();

        final JsonObject body = new JsonObject();
        // The request body is a JSON object with a single "brand" property.
        body.addProperty("brand", "examplebrand");

        // The completable subscription is added to the base disposables container, like the other
        // requests in these view models.
        DisposableKt.addTo(FlowExtensions.subscribeCompletable(AppUtilsKt.ioToMainCompletable(repo.apiService.sendManageSubscriptionEmail(body)), new ThrowableForwarder(7, Forest.broadcaster), null, 2), this.disposables);
    }

    /** The screen state, under the name the settings screen posts its loading state to. */
    public final MutableLiveData getLoadingState() {
        return this.state;
    }

    public final void dismiss() {
        // setValue, unlike postValue, must run on the main thread, so dismiss must be called from
        // there.
        this.state.setValue(LoadInitial.instance);
    }
}
