/*
 * Loads what the notification settings screen needs into a LiveData shared by notificationState
 * and notificationLive.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import app.collar.state.InitialNotifications;
import app.collar.state.LoadingNotifications;
import app.collar.state.NotificationsSubscriber;
import app.devices.CollarRepository;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Single;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLteSettingsNotificationsViewModel extends PsBaseViewModel {
    public final FenceSaveFactory notifRepo;
    public final MutableLiveData notificationState;
    public final MutableLiveData notificationLive;

    public PsLteSettingsNotificationsViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.notifRepo = repo;
        // Created with InitialNotifications, so observers get a value before onLoad runs.
        MutableLiveData mutableLiveData = new MutableLiveData(InitialNotifications.INSTANCE);
        this.notificationState = mutableLiveData;
        this.notificationLive = mutableLiveData;
    }

    /**
     * Shows LoadingNotifications, then hands the collars and the account's notification
     * preferences to NotificationsSubscriber (kind 0 builds the rows, kind 1 shows the error).
     */
    public final void onLoad() {
        notificationState.setValue(LoadingNotifications.INSTANCE);
        CollarRepository repository = (CollarRepository) notifRepo;
        // zip subscribes to the collar fetch and the preferences request together and builds the
        // pair only once both succeed; if either fails, no pair is built and kind 1 gets the
        // error.
        Single loaded = Single.zip(repository.fetchCollars(), repository.getPreferences(),
                (collars, preferences) -> new kotlin.Pair(collars, preferences));
        disposables.add(AppUtilsKt.ioToMainSingle(loaded)
                .subscribe(new NotificationsSubscriber(this, 0), new NotificationsSubscriber(this, 1)));
    }
}
