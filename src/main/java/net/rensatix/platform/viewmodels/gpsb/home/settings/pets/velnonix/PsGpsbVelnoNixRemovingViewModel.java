package net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix;

import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;
import app.util3.AppUtilsKt;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbVelnoNixRemovingViewModel extends PsBaseViewModel {
    public final MutableLiveData removalStatus;
    public final OtaUpdateTask repo;

    public PsGpsbVelnoNixRemovingViewModel(OtaUpdateTask psGpsbRepo) {
        this.repo = psGpsbRepo;
        // removalStatus holds no value until removal progress is posted.
        this.removalStatus = new MutableLiveData();
    }

    /**
     * Removes the collar from the base unit: a collar that was found by the normal delete request,
     * one that could not be found by the forced one. removalStatus gets TRUE once the base reports
     * the collar deleted, FALSE on failure.
     */
    public final void velnoNix(boolean collarFound, String thingName, PsGpsbPetCollar petCollar) {
        PsMqttMessageType deleteType = collarFound ? PsMqttMessageType.GPSB_COLLAR_REQUEST_DELETE : PsMqttMessageType.GPSB_COLLAR_REQUEST_DELETE_FORCIBLY;
        PsModelPet pet = petCollar.getPet();
        Disposable subscription = AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repo).deleteCollar(deleteType, thingName, petCollar.getCollarSerial(), petCollar.getModuleId(), pet != null ? pet.getPetId() : null))
                .subscribe(result -> this.removalStatus.setValue(Boolean.TRUE), error -> this.removalStatus.setValue(Boolean.FALSE));
        this.disposables.add(subscription);
    }
}
