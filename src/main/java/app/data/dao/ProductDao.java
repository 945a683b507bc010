/*
 * Declares deferred storage of one collar's activity, returned as an RxJava Completable.
 */
package app.data.dao;

import io.reactivex.rxjava3.core.Completable;

import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;

public interface ProductDao {

    public static final ProductDaoCompanion Companion = ProductDaoCompanion.$$INSTANCE;

    Completable insert(PsGpsbActivity activity);
}
