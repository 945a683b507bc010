/*
 * Lists the user's charging bases. loadCradles sets the shared LiveData, cradleLive and
 * cradleState, to SubscriptionStep.third, then follows the repository's cradle stream, passing
 * each list to CradleListConsumer kind 0 and errors to kind 1.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;

import io.reactivex.rxjava3.disposables.Disposable;

import app.collar.state.CradleListConsumer;
import app.collar.state.SubscriptionStep;

import androidx.lifecycle.MutableLiveData;

import app.util3.AppUtilsKt;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLteSettingsCradleViewModel extends PsBaseViewModel {
    public final MutableLiveData cradleState;
    public final FenceSaveFactory cradleRepo;
    public final MutableLiveData cradleLive;

    public PsLteSettingsCradleViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.cradleRepo = repo;
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.cradleLive = mutableLiveData;
        this.cradleState = mutableLiveData;
    }

    public final void loadCradles() {
        // Set before subscribing; each call adds one more live subscription to disposables, and
        // earlier ones keep delivering.
        this.cradleLive.setValue(SubscriptionStep.third);
        Disposable subscribe = AppUtilsKt.ioToMainObservable(((CollarRepository) this.cradleRepo).observeCradles()).subscribe(new CradleListConsumer(this, 0), new CradleListConsumer(this, 1));
        Checks.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        Checks.addDisposable(subscribe, this.disposables);
    }
}
