/*
 * Handles the response to a stimulation-settings update. When the server reports success, the
 * profile, stim level and pet id for the collar are written through the local pet-collar DAO, and
 * the profile id is then emitted. Otherwise the Single fails with STIM_SETTINGS_UPDATE_ERROR.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.GpsbPetCollarDaoImpl;
import app.data.dao.UpdateStatementTask;
import app.errors2.StimSettingsUpdateError;
import kotlin.jvm.internal.Intrinsics;


import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateCollarStimSettingsResponse;

import io.reactivex.rxjava3.functions.Function;

public final class StimSettingsUpdater implements Function {
    public final GpsbProductRepository repository;

    public final String collarName;

    public final String stimLevel;

    public final String petId;

    public final int profileId;

    /**
     * The constructor takes the profile id first and the repository last, unlike the field order,
     * so callers must pass arguments in this order.
     */
    public StimSettingsUpdater(int profileId, String collarName, String stimLevel, String petId, GpsbProductRepository repository) {
        this.repository = repository;
        this.collarName = collarName;
        this.stimLevel = stimLevel;
        this.petId = petId;
        this.profileId = profileId;
    }

    @Override
    public final Object apply(Object o) {
        PsGpsbUpdateCollarStimSettingsResponse response = (PsGpsbUpdateCollarStimSettingsResponse) o;
        Single result;
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.getData().getSuccess()) {
            GpsbPetCollarDaoImpl petCollarDao = (GpsbPetCollarDaoImpl) this.repository.petCollarDao;
            int profileId = this.profileId;
            UpdateStatementTask task = new UpdateStatementTask(petCollarDao, profileId, this.collarName, this.stimLevel, this.petId, 0);
            // fromCallable defers the database write until subscription, and andThen emits the
            // profile id only after the write completes. A failing write errors the Single
            // instead.
            result = Completable.fromCallable(task).andThen(Single.just(profileId));
        } else {
            result = Single.error(StimSettingsUpdateError.STIM_SETTINGS_UPDATE_ERROR);
        }
        return result;
    }
}
