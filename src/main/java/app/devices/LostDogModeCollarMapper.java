/*
 * Applies an incoming lost dog mode MQTT update to local storage. The current collar list arrives
 * as the mapped value, and the code finds the collar whose thing name matches the update. It
 * writes the update's state name for that collar through the collar DAO, and then emits the
 * update. The response and the repository are fixed at construction.
 */
package app.devices;

import io.reactivex.rxjava3.core.Completable;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.TwoStringDeleteTask;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Flowable;
import java.util.Iterator;
import java.util.List;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteMqttLostDogModeResponse;

public final class LostDogModeCollarMapper implements Function {
    public final CollarRepository owner;
    public final PsLteMqttLostDogModeResponse response;

    public LostDogModeCollarMapper(PsLteMqttLostDogModeResponse psLteMqttLostDogModeResponse, CollarRepository lteCollarRepository) {
        this.response = psLteMqttLostDogModeResponse;
        this.owner = lteCollarRepository;
    }

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        Object found;
        List collars = (List) obj;
        Intrinsics.checkNotNullParameter(collars, "collars");
        Iterator iterator = collars.iterator();
        // Find the collar the lost dog mode update is meant for.
        while (true) {
            // found is reset to null on each pass, so ending the loop without a match leaves it
            // null. The first matching collar wins.
            found = null;
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (Intrinsics.areEqual(((PsLteCollar) next).getThingName(), this.response.getData().getThingName())) {
                found = next;
                break;
            }
        }
        PsLteCollar psLteCollar = (PsLteCollar) found;
        Flowable just = null;
        if (psLteCollar != null) {
            just = Completable.fromCallable(new TwoStringDeleteTask((LteCollarDaoImpl) this.owner.collarDao, this.response.getData().getLostDogModeState().name(), psLteCollar.getThingName(), 0)).andThen(Flowable.just(this.response));
        }
        // With no matching collar the result is Flowable.never(), which emits nothing and never
        // completes, so the update yields nothing downstream.
        if (just == null) {
            just = Flowable.never();
            Intrinsics.checkNotNullExpressionValue(just, "never(...)");
        }
        return just;
    }
}
