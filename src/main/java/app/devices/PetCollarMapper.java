/*
 * RxJava Function whose kind picks one of three steps for a single collar identified by thingName,
 * collarSerial and moduleId. Kind 0 fetches the collar from the API through retryWithDelay and
 * feeds the response to a new kind 1 mapper, returning only a Completable. Kind 1 reads the stored
 * gpsb_pet_collar row, writes the response's collar only when it differs, and passes the response
 * on. Any other kind fetches the collar through the ResponseMapper2 steps with retryWhen, then
 * refreshes the product and emits the original stim-settings response.
 */
package app.devices;

import androidx.room.util.CursorUtil;

import android.database.Cursor;


import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFence;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarStimSettings;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateCollarStimSettingsResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbUpdateStatus;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetDataConverter;
import app.data.dao.GpsbPetCollarDaoImpl;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import io.reactivex.rxjava3.functions.Function;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import kotlin.jvm.internal.Intrinsics;

public final class PetCollarMapper implements Function {
    public final int kind;
    public final GpsbProductRepository owner;
    public final String thingName;
    public final String collarSerial;
    public final String moduleId;

    /**
     * Arguments come as kind, thingName, collarSerial, moduleId, then the repository, which is not
     * the field order; swapping the three strings still compiles but targets a different collar.
     */
    public PetCollarMapper(int i, String str, String str2, String str3, GpsbProductRepository mqttClient) {
        this.kind = i;
        this.owner = mqttClient;
        this.thingName = str;
        this.collarSerial = str2;
        this.moduleId = str3;
    }

    @Override
    public final Object apply(Object object) {
        int i = kind;
        String moduleId = this.moduleId;
        String collarSerial = this.collarSerial;
        String thingName = this.thingName;
        GpsbProductRepository owner = this.owner;
        switch (i) {
            case 0: {
                // The incoming PsWebServiceResult is only cast and null-checked; its contents are
                // not used.
                Intrinsics.checkNotNullParameter((PsWebServiceResult) object, "it");
                Intrinsics.checkNotNullParameter(thingName, "thingName");
                Intrinsics.checkNotNullParameter(collarSerial, "collarSerial");
                Intrinsics.checkNotNullParameter(moduleId, "moduleId");
                // The API call is wrapped by retryWithDelay with 10 and 5000L, and the mapper
                // built here runs kind 1 on the successful response with the same identifiers and
                // repository.
                Single result = AppUtilsKt.retryWithDelay(owner.apiService.getPetCollarBySerialNumberAndModule(thingName, collarSerial, moduleId),
                        10, 5000L).map(new PetCollarMapper(1, thingName, collarSerial, moduleId, owner));
                Intrinsics.checkNotNullExpressionValue(result, "map(...)");
                // ignoreElement drops the response, so callers only learn success or failure.
                return result.ignoreElement();
            }
            case 1: {
                PsGpsbPetCollarResponse response = (PsGpsbPetCollarResponse) object;
                Intrinsics.checkNotNullParameter(response, "response");
                GpsbPetCollarDaoImpl gpsbPetCollarDao = (GpsbPetCollarDaoImpl) owner.petCollarDao;
                // The three placeholders are bound in query order: thingName, collarSerial,
                // moduleId.
                QueryStatement queryStatement = QueryStatement.acquire(3,
                        "SELECT * FROM gpsb_pet_collar WHERE thingName= ? AND collarSerial=? AND moduleId = ?");
                queryStatement.bindString(1, thingName);
                queryStatement.bindString(2, collarSerial);
                queryStatement.bindString(3, moduleId);
                AppDatabase appDatabase = gpsbPetCollarDao.database;
                appDatabase.assertNotSuspendingTransaction();
                Cursor query = CursorQueries.query(appDatabase, queryStatement);
                PsGpsbPetCollar storedCollar;
                try {
                    int collarSerialIndex = CursorUtil.getColumnIndexOrThrow(query, "collarSerial");
                    int moduleIdIndex = CursorUtil.getColumnIndexOrThrow(query, "moduleId");
                    int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(query, "deviceId");
                    int petIndex = CursorUtil.getColumnIndexOrThrow(query, "pet");
                    int batteryLevelIndex = CursorUtil.getColumnIndexOrThrow(query, "batteryLevel");
                    int updateStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "updateStatus");
                    int thingNameIndex = CursorUtil.getColumnIndexOrThrow(query, "thingName");
                    int productTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "productType");
                    int firmwareVersionIndex = CursorUtil.getColumnIndexOrThrow(query, "firmwareVersion");
                    int chargingStateIndex = CursorUtil.getColumnIndexOrThrow(query, "chargingState");
                    int desiredStaticLevelIndex = CursorUtil.getColumnIndexOrThrow(query, "desiredStaticLevel");
                    int staticLevelIndex = CursorUtil.getColumnIndexOrThrow(query, "staticLevel");
                    int vibrationStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "vibrationStatus");
                    int stimStatusIndex = CursorUtil.getColumnIndexOrThrow(query, "stimStatus");
                    int failReasonIndex = CursorUtil.getColumnIndexOrThrow(query, "failReason");
                    int fenceRevisionIndex = CursorUtil.getColumnIndexOrThrow(query, "fence_revision");
                    // Only the first matching row is read; with no row, storedCollar stays null.
                    boolean moveToFirst = query.moveToFirst();
                    Integer fenceRevision = null;
                    storedCollar = null;
                    if (moveToFirst) {
                        String storedCollarSerial = query.getString(collarSerialIndex);
                        String storedModuleId = query.getString(moduleIdIndex);
                        String deviceId = query.isNull(deviceIdIndex) ? null : query.getString(deviceIdIndex);
                        String petJson = query.isNull(petIndex) ? null : query.getString(petIndex);
                        PsModelPet pet = PsModelPetDataConverter.INSTANCE.toPsModelPet(petJson);
                        int batteryLevel = query.getInt(batteryLevelIndex);
                        String updateStatusValue = query.getString(updateStatusIndex);
                        PsGpsbUpdateStatus updateStatus = gpsbPetCollarDao.updateStatusConverter.toUpdateStatus(updateStatusValue);
                        String storedThingName = query.getString(thingNameIndex);
                        String productType = query.isNull(productTypeIndex) ? null : query.getString(productTypeIndex);
                        String firmwareVersion = query.isNull(firmwareVersionIndex) ? null : query.getString(firmwareVersionIndex);
                        Integer chargingStateValue;
                        if (query.isNull(chargingStateIndex)) {
                            chargingStateValue = null;
                        } else {
                            chargingStateValue = query.getInt(chargingStateIndex);
                        }
                        // chargingState is stored as an integer: null stays null, 0 becomes false
                        // and any other value true, e.g. 1 gives true.
                        Boolean chargingState = chargingStateValue == null ? null : Boolean.valueOf(chargingStateValue.intValue() != 0);
                        Integer desiredStaticLevel = query.isNull(desiredStaticLevelIndex) ? null : Integer.valueOf(query.getInt(desiredStaticLevelIndex));
                        int staticLevel = query.getInt(staticLevelIndex);
                        String vibrationStatus;
                        if (query.isNull(vibrationStatusIndex)) {
                            vibrationStatus = null;
                        } else {
                            vibrationStatus = query.getString(vibrationStatusIndex);
                        }
                        String stimStatus;
                        if (query.isNull(stimStatusIndex)) {
                            stimStatus = null;
                        } else {
                            stimStatus = query.getString(stimStatusIndex);
                        }
                        String failReason = query.isNull(failReasonIndex) ? null : query.getString(failReasonIndex);
                        // Stim settings are always built, even when all their nullable columns are
                        // null; staticLevel is read as a plain int.
                        PsGpsbPetCollarStimSettings stimSettings = new PsGpsbPetCollarStimSettings(desiredStaticLevel, staticLevel,
                                vibrationStatus, stimStatus, failReason);
                        PsGpsbCollarFence fence;
                        // A fence exists only when fence_revision is non-null, and it then carries
                        // that revision, e.g. 4 gives a fence with revision 4.
                        if (!query.isNull(fenceRevisionIndex)) {
                            if (!query.isNull(fenceRevisionIndex)) {
                                fenceRevision = query.getInt(fenceRevisionIndex);
                            }
                            fence = new PsGpsbCollarFence(fenceRevision);
                        } else {
                            fence = null;
                        }
                        storedCollar = new PsGpsbPetCollar(storedCollarSerial, storedModuleId, deviceId, pet, batteryLevel,
                                updateStatus, storedThingName, stimSettings, productType, firmwareVersion, chargingState, fence);
                    }
                } finally {
                    // The cursor and statement are released in finally, so a missing column or a
                    // read error does not leave them open.
                    query.close();
                    queryStatement.release();
                }
                PsGpsbPetCollar data = response.getData();
                // areEqual is null-safe: with no stored row, any non-null response collar is
                // written, null on both sides writes nothing, and an equal stored collar also
                // skips the write.
                if (!Intrinsics.areEqual(storedCollar, data)) {
                    GpsbPetCollarDaoImpl petCollarDao = (GpsbPetCollarDaoImpl) owner.petCollarDao;
                    AppDatabase database = petCollarDao.database;
                    database.assertNotSuspendingTransaction();
                    // The insert commits only if setTransactionSuccessful is reached; an exception
                    // leaves endTransaction to end it uncommitted.
                    database.beginTransaction();
                    try {
                        petCollarDao.insertionAdapter.insert(data);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }
                // The response itself is returned, whether or not a write happened.
                return response;
            }
            default: {
                PsGpsbUpdateCollarStimSettingsResponse response = (PsGpsbUpdateCollarStimSettingsResponse) object;
                Intrinsics.checkNotNullParameter(response, "it");
                Intrinsics.checkNotNullParameter(thingName, "thingName");
                Intrinsics.checkNotNullParameter(collarSerial, "collarSerial");
                Intrinsics.checkNotNullParameter(moduleId, "moduleId");
                // retryWhen resubscribes according to ERROR_STREAM_FLATMAP, so the fetch and the
                // GPSB_COLLAR_READY step may run again after an error; GPSB_COLLAR_READY_DONE then
                // turns the items into a Completable.
                Completable flatMapCompletable2 = owner.apiService.getPetCollarBySerialNumberAndModule(thingName, collarSerial, moduleId)
                        .flatMapObservable((io.reactivex.rxjava3.functions.Function) ResponseMapper2.GPSB_COLLAR_READY)
                        .retryWhen(ResponseMapper2.ERROR_STREAM_FLATMAP)
                        .flatMapCompletable(ResponseMapper2.GPSB_COLLAR_READY_DONE);
                Intrinsics.checkNotNullExpressionValue(flatMapCompletable2, "flatMapCompletable(...)");
                // andThen runs the steps in order: the readiness Completable must finish, then
                // refreshProductByThingName, and only then is the original response emitted; an
                // error in either step stops the chain.
                return flatMapCompletable2.andThen(owner.refreshProductByThingName(thingName)).andThen(Single.just(response));
            }
        }
    }
}
