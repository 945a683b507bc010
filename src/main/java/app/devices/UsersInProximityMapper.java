/*
 * Records which users an MQTT proximity update reports near each collar, and then re-emits the
 * update. Given the current collar list, it first drops proximity entries whose collar thing name
 * matches no known collar. For each remaining entry it queues a DAO update with the user ID, first
 * name and timestamp for that collar. The updates are chained in entry order into one Completable,
 * and the response is emitted only after all of them complete.
 */
package app.devices;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.ThingStringsUpdateTask;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteMqttUsersInProximityResponse;

public final class UsersInProximityMapper implements Function {
    public final CollarRepository owner;
    public final PsLteMqttUsersInProximityResponse response;

    public UsersInProximityMapper(PsLteMqttUsersInProximityResponse psLteMqttUsersInProximityResponse, CollarRepository lteCollarRepository) {
        this.response = psLteMqttUsersInProximityResponse;
        this.owner = lteCollarRepository;
    }

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        boolean hasCollar;
        List collars = (List) obj;
        Intrinsics.checkNotNullParameter(collars, "collars");
        Iterable dataItems = (Iterable) this.response.getData();
        // Keep only the proximity entries that belong to one of the known collars.
        ArrayList filteredList = new ArrayList();
        for (Object item : dataItems) {
            PsLteMqttUsersInProximityResponse.Data data = (PsLteMqttUsersInProximityResponse.Data) item;
            Iterable collarItems = collars;
            // An empty collar collection short-circuits to false, so with no known collars every
            // entry is dropped and only the response is emitted.
            if ((collarItems instanceof Collection) && ((Collection) collarItems).isEmpty()) {
                hasCollar = false;
            } else {
                Iterator collarIterator = collarItems.iterator();
                while (true) {
                    if (!collarIterator.hasNext()) {
                        hasCollar = false;
                        break;
                    } else if (Intrinsics.areEqual(((PsLteCollar) collarIterator.next()).getThingName(), data.getCollarThingName())) {
                        hasCollar = true;
                        break;
                    }
                }
            }
            if (hasCollar) {
                filteredList.add(item);
            }
        }
        CollarRepository lteCollarRepository = this.owner;
        // Starting from a completed Completable lets each entry be appended with concatWith, so
        // the writes run one after another. With no entries, the chain completes immediately.
        Completable completable = Completable.complete();
        Iterator dataIterator = filteredList.iterator();
        while (dataIterator.hasNext()) {
            PsLteMqttUsersInProximityResponse.Data inProximityData = (PsLteMqttUsersInProximityResponse.Data) dataIterator.next();
            // The collar lookup is repeated for each filtered entry. Because filtering guaranteed
            // a match, each entry adds exactly one update, and entries for the same collar each
            // add their own.
            Iterator collarIterator = collars.iterator();
            while (true) {
                if (collarIterator.hasNext()) {
                    if (Intrinsics.areEqual(((PsLteCollar) collarIterator.next()).getThingName(), inProximityData.getCollarThingName())) {
                        String collarThingName = inProximityData.getCollarThingName();
                        String userId = inProximityData.getUserId();
                        String firstName = inProximityData.getFirstName();
                        String timestamp = inProximityData.getTimestamp();
                        LteCollarDaoImpl collarDao = (LteCollarDaoImpl) lteCollarRepository.collarDao;
                        // The task receives its arguments positionally: user ID, first name,
                        // timestamp, then collar thing name.
                        completable = completable.concatWith(Completable.fromCallable(new ThingStringsUpdateTask(collarDao, userId, firstName, timestamp, collarThingName)));
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return completable.andThen(Flowable.just(this.response));
    }
}
