/*
 * Handles a lost-dog-mode change response. It runs a collar DAO task with the new state's name and
 * the thing name, then emits the first collar record observed for that thing name as a Single.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.RatingTableDao;
import app.data.dao.TwoStringDeleteTask;
import io.reactivex.rxjava3.functions.Function;
import app.ui.widget.NullChecks;
import app.util3.AppUtilsKt;

import net.rensatix.platform.data.models.lte.PsLteLostDogModeChangeRequestResponse;

public final class LostDogModeMapper implements Function {

    public final CollarRepository repository;
    public final String thingName;

    public LostDogModeMapper(CollarRepository collarRepository, String str) {
        this.repository = collarRepository;
        this.thingName = str;
    }

    @Override
    public final Object apply(Object obj) {
        PsLteLostDogModeChangeRequestResponse psLteLostDogModeChangeRequestResponse = (PsLteLostDogModeChangeRequestResponse) obj;
        NullChecks.checkParameter(psLteLostDogModeChangeRequestResponse, "response");
        CollarRepository collarRepository = this.repository;
        RatingTableDao ratingTableDao = collarRepository.collarDao;
        // name() gives the enum constant's name, so the state is handed to the DAO as text.
        String string = psLteLostDogModeChangeRequestResponse.getData().getState().name();
        LteCollarDaoImpl lteCollarDaoImpl = (LteCollarDaoImpl) ratingTableDao;
        lteCollarDaoImpl.getClass();
        String str = this.thingName;
        // fromCallable defers the DAO task until subscription, and andThen subscribes to the
        // collar query only after the task completes. If the task throws, the query never runs and
        // the error is emitted.
        return Completable.fromCallable(new TwoStringDeleteTask(lteCollarDaoImpl, string, str, 0)).andThen(AppUtilsKt.firstOrError(((LteCollarDaoImpl) collarRepository.collarDao).observeCollarByName(str)));
    }
}
