package net.rensatix.platform.viewmodels.lte.settings;

import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import app.collar.state.InitialNotifications;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Holds notification settings; notificationState and notificationLive are the same LiveData.
 */
public final class PsLteSettingsNotificationsViewModel extends PsBaseViewModel {
    public final FenceSaveFactory notifRepo;
    public final MutableLiveData notificationState;
    public final MutableLiveData notificationLive;

    public PsLteSettingsNotificationsViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.notifRepo = repo;
        // With a starting value, observers get InitialNotifications as soon as they attach.
        MutableLiveData mutableLiveData = new MutableLiveData(InitialNotifications.INSTANCE);
        this.notificationState = mutableLiveData;
        this.notificationLive = mutableLiveData;
    }
}
