/*
 * Handles a GPSB collar-deleted response by running a StatementCallTask built from the pet collar
 * DAO with the response's thing name, serial number and module id, and then emitting Boolean.TRUE.
 * The Single emits only after the task's Completable completes, so a task that throws becomes an
 * error instead of TRUE.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.PetCollarDao;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.data.dao.StatementCallTask;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarDeletedResponse;
import kotlin.jvm.internal.Intrinsics;

public final class CollarDeletedHandler implements io.reactivex.rxjava3.functions.Function {
    public final GpsbProductRepository collarRepository;

    @Override
    public final Object apply(Object obj) {
        PsGpsbCollarDeletedResponse psGpsbCollarDeletedResponse = (PsGpsbCollarDeletedResponse) obj;
        Intrinsics.checkNotNullParameter(psGpsbCollarDeletedResponse, "response");
        PetCollarDao gpsbPetCollarDao = collarRepository.petCollarDao;
        String thingName = psGpsbCollarDeletedResponse.getData().getThingName();
        String serialNumber = psGpsbCollarDeletedResponse.getData().getSerialNumber();
        String moduleId = psGpsbCollarDeletedResponse.getData().getModuleId();
        // Casts the repository's petCollarDao to GpsbPetCollarDaoImpl; the getClass() call after
        // it throws NullPointerException when the DAO is null.
        GpsbPetCollarDaoImpl gpsbPetCollarDaoImpl = (GpsbPetCollarDaoImpl) gpsbPetCollarDao;
        gpsbPetCollarDaoImpl.getClass();
        StatementCallTask statementCallTask = new StatementCallTask(gpsbPetCollarDaoImpl, thingName, serialNumber, moduleId);
        return Completable.fromCallable(statementCallTask).andThen(io.reactivex.rxjava3.core.Single.just(Boolean.TRUE));
    }

    public CollarDeletedHandler(GpsbProductRepository gpsbProductRepository) {
        collarRepository = gpsbProductRepository;
    }
}
