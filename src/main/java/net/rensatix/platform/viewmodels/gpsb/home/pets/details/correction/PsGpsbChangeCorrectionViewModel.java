package net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction;

import app.actions.MultiCaseFunction1;
import app.callbacks3.ChangeCorrectionState;
import app.callbacks3.CorrectionType;
import app.devices.OtaUpdateTask;
import app.zallelia.GpsbCorrectionAction;
import net.rensatix.platform.R;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.pet.PsPetGender;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbChangeCorrectionViewModel extends PsBaseViewModel {
    public final MutableLiveData correctionResult;
    public final MutableLiveData statusMessage;
    public final OtaUpdateTask repo;
    /**
     * Null until an index is assigned, which keeps "none chosen" distinct from 0.
     */
    public Integer correctionIndex;
    public final MutableLiveData correctionResultLive;
    public final MutableLiveData statusLive;
    /** The correction dialog's step (CorrectionType); correctionEvent and uiEvent are the same instance. */
    public final MutableLiveData correctionState = new MutableLiveData();
    public final MutableLiveData correctionEvent = correctionState;
    public final MutableLiveData uiEvent = correctionState;
    /** True while a change is being sent; the same instance as statusMessage. */
    public final MutableLiveData status;

    public PsGpsbChangeCorrectionViewModel(OtaUpdateTask psRepoGpsBasic) {
        this.repo = psRepoGpsBasic;
        // Each *Live field is the same instance as its backing field, so values set through either
        // are shared.
        MutableLiveData correctionResult = new MutableLiveData();
        this.correctionResult = correctionResult;
        this.correctionResultLive = correctionResult;
        MutableLiveData statusMessage = new MutableLiveData();
        this.statusMessage = statusMessage;
        this.statusLive = statusMessage;
        this.status = statusMessage;
    }

    public final Integer getIndex() {
        return correctionIndex;
    }

    public final void setIndex(Integer index) {
        correctionIndex = index;
    }

    /** Loads the collar's stored static level into correctionResult (MultiCaseFunction1 kind 18). */
    public final void doAction(PsGpsbPetCollar collar) {
        new MultiCaseFunction1(18, this).invoke(collar);
    }

    public final void decreaseStaticLevel() {
        new GpsbCorrectionAction(5, this).get2();
    }

    public final void increaseStaticLevel() {
        new GpsbCorrectionAction(6, this).get2();
    }

    /** The level to send: the chosen level, or 0 while correction is switched off. */
    public final int getStaticLevel() {
        ChangeCorrectionState state = (ChangeCorrectionState) correctionResult.getValue();
        return state == null || !state.enabled ? 0 : state.value;
    }

    /** Switching on restores the stored index (at least 1); switching off sends level 0. */
    public final void setCorrectionEnabled(boolean enabled) {
        if (correctionResult.getValue() == null) {
            return;
        }
        int level = correctionIndex != null && correctionIndex > 0 ? correctionIndex : 1;
        correctionResult.setValue(new ChangeCorrectionState(enabled ? level : 0, enabled));
    }

    /** Asks for confirmation of the new level; the screen sends it once confirmed. */
    public final void onSend(PsGpsbPetCollar collar, int level) {
        if (level > 0) {
            correctionIndex = level;
        }
        correctionState.setValue(CorrectionType.CONFIRM);
    }

    /** The "correction on" text for the pet's gender. */
    public final int getCorrectionTextRes(PsGpsbPetCollar collar) {
        PsModelPet pet = collar.getPet();
        PsModelPetProfile profile = pet == null ? null : pet.getProfile();
        PsPetGender gender = PsPetGender.Companion.findGender(profile == null ? null : profile.getGender());
        if (gender == PsPetGender.FEMALE) {
            return R.string.gpsb_new_change_correction_correction_enabled_female;
        }
        if (gender == PsPetGender.MALE) {
            return R.string.gpsb_new_change_correction_correction_enabled_male;
        }
        return R.string.gpsb_new_change_correction_correction_enabled;
    }
}
