package net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import app.devices.GpsbProductRepository;
import app.devices.GpsbResponseMapper;
import app.devices.StimLevelStatusDataMapper;
import app.devices.StimLevelStatusMapper;
import app.devices.ThingNamePredicate;
import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.functions.Function1;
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
     * Sends the collar's new static level to the server. updatingState turns true once the collar
     * confirms it on the live channel (its stim-level status, stored by StimLevelStatusMapper) and
     * false when the request fails.
     */
    public final void updateCollarWithChangedValues(String thingName, String collarSerial, String moduleId, int staticLevel) {
        JsonObject body = new JsonObject();
        body.addProperty(PsGpsbPetCollarStimSettings.FIELD_DESIRED_STATIC_LEVEL, staticLevel);
        GpsbProductRepository repository = (GpsbProductRepository) repo;
        // Listened for from the start, so a confirmation that comes with the answer is not missed.
        Observable confirmed = repository.observeProductsFlow(thingName, GpsbResponseMapper.STIM_LEVEL_STATUS_PARSER,
                (Function1) StimLevelStatusDataMapper.INSTANCE, false).filter(new ThingNamePredicate(thingName))
                .flatMap(new StimLevelStatusMapper(repository));
        disposables.add(confirmed.mergeWith(repository.apiService.updateCollarStimSettings(thingName, collarSerial, moduleId, body).ignoreElement())
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(confirmation -> updatingState.setValue(true), error -> updatingState.setValue(false)));
    }
}
