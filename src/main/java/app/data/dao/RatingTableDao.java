/*
 * Declares synchronous reads, Observable streams, and Completable insert and delete calls over
 * PsLteCollar records keyed by thing name.
 */
package app.data.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsLteCollar;

/** The LTE collars stored in lte_collar. */
public interface RatingTableDao {
    RatingTableDaoCompanion Companion = RatingTableDaoCompanion.INSTANCE;

    /**
     * Returns a raw ArrayList; the element type is not declared here.
     */
    ArrayList getAllCollars();

    PsLteCollar getCollarByName(String thingName);

    Observable<List<PsLteCollar>> observeAllCollars();

    Observable<PsLteCollar> observeCollarByName(String thingName);

    Completable insertCollars(List<PsLteCollar> collars);

    Completable deleteByThingNames(List<String> thingNames);
}
