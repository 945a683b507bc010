/*
 * Backs the door notification settings. It fetches the door's preferences into a fresh LiveData
 * for each call, and it sends all six notification switches in one update. The outcome of each
 * update, whether the response or the error, is logged and posted to notificationsResult through
 * one shared static helper.
 */
package net.rensatix.platform.viewmodels.prirobex.settings;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.devices.DoorRepository;
import app.logging.Forest;

import androidx.lifecycle.LiveData;

import app.util3.AppUtilsKt;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDProductNotification;
import net.rensatix.platform.data.models.prirobex.PsCSDProductUpdateNotificationResponse;

public final class PsCSDDoorNotificationsViewModel extends PsBaseViewModel {
    public final DoorRepository csdRepository;
    public final MutableLiveData mutableNotificationsResult;
    public final MutableLiveData notificationsResult;

    public PsCSDDoorNotificationsViewModel(DoorRepository csdRepository) {
        this.csdRepository = csdRepository;
        this.mutableNotificationsResult = new MutableLiveData();
        this.notificationsResult = this.mutableNotificationsResult;
    }

    /**
     * Used both for the update response and for its error. This means notificationsResult can hold
     * either a response object or a Throwable, and observers must tell them apart.
     */
    public static final void handleNotificationsUpdate$lambda$0(PsCSDDoorNotificationsViewModel psCSDDoorNotificationsViewModel, Object it) {
        Forest.broadcaster.debug("handleUpdateProductNotificationsResponse: " + it);
        psCSDDoorNotificationsViewModel.mutableNotificationsResult.postValue(it);
    }

    /** The door's notification settings, fetched from the server; empty until they arrive. */
    public final LiveData<List<PsCSDProductNotification>> getProductNotification(String thingName) {
        // A new LiveData is made per call, so each call starts its own request and returns its own
        // holder.
        MutableLiveData<List<PsCSDProductNotification>> notifications = new MutableLiveData<>();
        // The one preferences object is wrapped in a one-element list. A failed fetch is only
        // logged, so the returned LiveData never gets a value.
        disposables.add(AppUtilsKt.ioToMainSingle(csdRepository.apiService.getNotificationsForProduct(thingName))
                .subscribe(response -> notifications.setValue(Collections.singletonList(
                                ((net.rensatix.platform.data.models.prirobex.PsCSDProductNotificationResponse) response).getData().getProductPreferences())),
                        error -> Forest.broadcaster.debugThrowable((Throwable) error)));
        return notifications;
    }

    /**
     * Sends all six notification switches of the door. The response, or the error when the
     * request fails, is published on notificationsResult.
     */
    public final void updateNotifications(String thingName, boolean petActivity, boolean doorErrors, boolean doorActivity,
            boolean battery, boolean doorModeChange, boolean extendedOffline) {
        // Each switch is sent under its own key, so all six are sent together, including the ones
        // left unchanged.
        JsonObject preferences = new JsonObject();
        preferences.addProperty("sendPetActivityNotifications", petActivity);
        preferences.addProperty("sendDoorErrorNotifications", doorErrors);
        preferences.addProperty("sendDoorActivityNotifications", doorActivity);
        preferences.addProperty("sendBatteryNotifications", battery);
        preferences.addProperty("sendDoorModeChangeNotifications", doorModeChange);
        preferences.addProperty("sendExtendedOfflineNotifications", extendedOffline);
        JsonObject body = new JsonObject();
        body.addProperty("thingName", thingName);
        // The body has thingName at the top level and the switches nested under
        // productPreferences.
        body.add("productPreferences", preferences);
        // Errors are routed through the same helper as responses, so a failure also reaches
        // notificationsResult.
        disposables.add(AppUtilsKt.ioToMainSingle(csdRepository.apiService.updateNotificationsForProduct(body))
                .subscribe(response -> handleNotificationsUpdate$lambda$0(this, (PsCSDProductUpdateNotificationResponse) response),
                        error -> handleNotificationsUpdate$lambda$0(this, error)));
    }
}
