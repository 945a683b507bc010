package net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import app.devices.GpsbProductRepository;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarStimSettings;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbUpdatingSettingsViewModel extends PsBaseViewModel {
    public final MutableLiveData updatingState;
    public final OtaUpdateTask repo;
    public final MutableLiveData updatingStateLive;

    public PsGpsbUpdatingSettingsViewModel(OtaUpdateTask repoGpsBasic) {
        this.repo = repoGpsBasic;
        // updatingState and updatingStateLive are the same instance. Setting one updates observers
        // of both.
        MutableLiveData updatingState = new MutableLiveData();
        this.updatingState = updatingState;
        this.updatingStateLive = updatingState;
    }

    /**
     * Sends the collar's new static level to the server. updatingState turns true once the
     * request is accepted and false when it fails.
     */
    public final void updateCollarWithChangedValues(String thingName, String collarSerial, String moduleId, int staticLevel) {
        JsonObject body = new JsonObject();
        body.addProperty(PsGpsbPetCollarStimSettings.FIELD_DESIRED_STATIC_LEVEL, staticLevel);
        disposables.add(((GpsbProductRepository) repo).apiService.updateCollarStimSettings(thingName, collarSerial, moduleId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> updatingState.setValue(true), error -> updatingState.setValue(false)));
    }
}
