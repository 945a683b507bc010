/*
 * One RxJava Function whose work is picked by kind; it turns CSD door responses for one thingName
 * into local writes and downstream values. Kind 0 replaces the stored schedule events and wraps
 * them with pet profiles in a Success. Kind 1 stores or clears the smart override. Kind 2 loads
 * the stored product and hands it on together with the remote data. Any other kind saves a product
 * response through DoorRepository and fails when that returns null.
 */
package app.devices;

import java.util.HashMap;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEventListResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverrideResponse;
import app.data.dao.CsdScheduleEventDao;
import app.data.dao.CsdSmartOverrideDao;
import app.data.dao.CsdProductStore;
import app.data.dao.ProductQueryCallable;
import app.db.room.QueryStatement;
import app.error.RxRoom;
import app.exceptions.RepositoryException;
import io.reactivex.rxjava3.functions.Function;
import app.network.Success;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CsdScheduleMapper implements Function {
    /**
     * 0, 1 and 2 select their own case; every other value falls through to the default case.
     */
    public final int kind;
    public final DoorRepository owner;
    public final String thingName;

    public CsdScheduleMapper(DoorRepository doorRepository, String string, int i) {
        this.kind = i;
        this.owner = doorRepository;
        this.thingName = string;
    }

    @Override
    public final Object apply(Object object) {
        int i = kind;
        String thingName = this.thingName;
        DoorRepository owner = this.owner;
        switch (i) {
            case 0: {
                PsCSDScheduleEventListResponse allSchedulesList = (PsCSDScheduleEventListResponse) object;
                Intrinsics.checkNotNullParameter(allSchedulesList, "allSchedulesList");
                CsdScheduleEventDao csdScheduleEventDao = (CsdScheduleEventDao) owner.scheduleDao;
                // Old events for this thingName are deleted before the new list is inserted, so an
                // event missing from the response does not stay stored.
                csdScheduleEventDao.deleteByThingName(thingName);
                csdScheduleEventDao.insertAll(allSchedulesList.getScheduleEventList());
                // Pet profiles are derived from the same event list that was just stored, and the
                // Pair keeps the two together.
                HashMap petProfiles = DoorRepository.mapSchedulePetProfiles(owner, allSchedulesList.getScheduleEventList());
                List<PsCSDScheduleEvent> scheduleEventList = allSchedulesList.getScheduleEventList();
                Pair pair = new Pair(scheduleEventList, petProfiles);
                return new Success(pair);
            }
            case 1: {
                PsCSDSmartOverrideResponse response = (PsCSDSmartOverrideResponse) object;
                Intrinsics.checkNotNullParameter(response, "it");
                PsCSDSmartOverride pSCSDSmartOverride = response.getPsCSDSmartOverride();
                Observable flowableEmpty;
                // With no override in the response, the access state is updated and an empty
                // Observable is returned, so downstream sees completion with no item; otherwise
                // the override is stored and emitted once.
                if (pSCSDSmartOverride == null) {
                    ((CsdSmartOverrideDao) owner.smartDao).updateAccessState(thingName);
                    flowableEmpty = Observable.empty();
                } else {
                    ((CsdSmartOverrideDao) owner.smartDao).insert(pSCSDSmartOverride);
                    flowableEmpty = Observable.just(pSCSDSmartOverride);
                }
                return flowableEmpty;
            }
            case 2: {
                PsCSDProductResponse remoteData = (PsCSDProductResponse) object;
                Intrinsics.checkNotNullParameter(remoteData, "remoteData");
                CsdProductStore csdProductStore = (CsdProductStore) owner.productDao;
                // The single placeholder is bound to thingName, limiting the query to that
                // product's rows.
                QueryStatement queryStatement = QueryStatement.acquire(1, "SELECT * FROM csd_product WHERE thingName = ?");
                queryStatement.bindString(1, thingName);
                String[] tables = {"csd_product"};
                ProductQueryCallable productQuery = new ProductQueryCallable(csdProductStore, queryStatement, 1);
                // The stored-product lookup becomes a Single, and CsdProductMapper kind 3 combines
                // its result with remoteData.
                return AppUtilsKt.toSingle(RxRoom.createObservable(csdProductStore.database, tables, productQuery))
                        .flatMapObservable(new CsdProductMapper(3, owner, remoteData));
            }
            default: {
                PsCSDProductResponse response = (PsCSDProductResponse) object;
                Intrinsics.checkNotNullParameter(response, "response");
                PsCSDProductResponse remoteData = DoorRepository.updateProductResponse(owner, thingName, response);
                // A null save result becomes an error Single carrying RepositoryException instead
                // of a null item.
                return remoteData == null
                        ? Single.error(new RepositoryException("Error saving data: null", 0))
                        : Single.just(remoteData);
            }
        }
    }
}
