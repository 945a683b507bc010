/*
 * Drives the screen that changes a collar's correction level. It has two state flows, each exposed
 * as LiveData through DoorHeaderViewHolder.asLiveData. blChangeState holds a
 * ChangeBlCorrectionState, and correctionState holds the dialog step, which starts at
 * CorrectionType.NONE. init loads the collar's stored setting, and each click handler delegates to
 * GpsbCorrectionAction. startCorrection alone edits blChangeState directly, switching its level
 * between two values.
 */
package net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction;

import androidx.lifecycle.MutableLiveData;
import app.update.UpdateStatus;

import common.DoorHeaderViewHolder;

import app.callbacks3.StaticLevelState;
import app.callbacks3.ChangeBlCorrectionState;
import app.callbacks3.CorrectionType;
import app.callbacks3.VibrationLevelState;
import app.callbacks3.CorrectionLevelState;

import kotlin.jvm.internal.Intrinsics;

import app.devices.OtaUpdateTask;
import app.actions.MultiCaseFunction1;
import app.zallelia.GpsbCorrectionAction;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

import flow.SettingsTabHost;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.fragment.app.UnexpectedStateException;
import androidx.lifecycle.LiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbBlChangeCorrectionViewModel extends PsBaseViewModel {
    public final MutableStateFlow blChangeState;
    public final LiveData blChangeLiveData;
    public final MutableStateFlow correctionState;
    public final LiveData correctionLiveData;
    public final OtaUpdateTask repo;
    /** The dialog step stream under the name the dismiss listener uses; the same instance as correctionState. */
    public final MutableStateFlow uiEvent;

    /** The collar updating screen's result (UpdateSuccess(level) or UpdateFailure), posted by its fragment-result listener. */
    public final MutableLiveData<UpdateStatus> updateResult = new MutableLiveData<>();

    public PsGpsbBlChangeCorrectionViewModel(OtaUpdateTask psRepoGpsBasic) {
        this.repo = psRepoGpsBasic;
        // The level starts at VibrationLevelState.DEFAULT, which is one of the two levels
        // startCorrection can switch from.
        this.blChangeState = SettingsTabHost.create(new ChangeBlCorrectionState(false, false, VibrationLevelState.DEFAULT));
        this.blChangeLiveData = DoorHeaderViewHolder.asLiveData(this.blChangeState);
        this.correctionState = SettingsTabHost.create(CorrectionType.NONE);
        this.correctionLiveData = DoorHeaderViewHolder.asLiveData(this.correctionState);
        this.uiEvent = this.correctionState;
    }

    /** Shows the collar's stored correction (MultiCaseFunction1 kind 17). */
    public final void init(PsGpsbPetCollar collar) {
        new MultiCaseFunction1(17, this).invoke(collar);
    }

    /**
     * Each handler runs a GpsbCorrectionAction with its own case number, from 0 to 4. The number
     * selects the behaviour, so two handlers must never share one.
     */
    public final void onDecreaseLevelClick() {
        new GpsbCorrectionAction(0, this).get2();
    }

    public final void onIncreaseLevelClick() {
        new GpsbCorrectionAction(1, this).get2();
    }

    public final void handleNewCorrectionTypeCloseClick() {
        new GpsbCorrectionAction(2, this).get2();
    }

    public final void handleVibrationClick() {
        new GpsbCorrectionAction(3, this).get2();
    }

    public final void handleStaticClick() {
        new GpsbCorrectionAction(4, this).get2();
    }

    public final void startCorrection() {
        // Returns with no state change unless the current state allows a start.
        if (!((ChangeBlCorrectionState) this.blChangeState.getValue()).canStart) {
            return;
        }
        MutableStateFlow flow = this.blChangeState;
        // Toggle between the default level and a static level, retrying until the update is applied.
        while (true) {
            Object value = flow.getValue();
            ChangeBlCorrectionState it = (ChangeBlCorrectionState) value;
            // The level comes from the flow's value at this moment. A DEFAULT level becomes
            // StaticLevelState(1), and a static level becomes DEFAULT.
            CorrectionLevelState level = ((ChangeBlCorrectionState) this.blChangeState.getValue()).level;
            CorrectionLevelState correctionLevelState = VibrationLevelState.DEFAULT;
            if (!(level instanceof StaticLevelState)) {
                if (!Intrinsics.areEqual(level, correctionLevelState)) {
                    // Any level that is neither static nor DEFAULT stops the switch with this
                    // exception.
                    throw new UnexpectedStateException(11);
                }
                correctionLevelState = new StaticLevelState(1);
            }
            // compareAndSet succeeds only if the flow still holds the value read above. If another
            // write got in first, the loop reads the new value and tries again.
            if (flow.compareAndSet(value, ChangeBlCorrectionState.copy$default(it, correctionLevelState, 3))) {
                return;
            }
        }
    }
}
