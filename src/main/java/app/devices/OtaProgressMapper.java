/*
 * For each OTA progress update, takes the list of all collars from the repository's DAO through
 * firstOrError and flat-maps that list with CollarUpgradeMapper. The update is therefore written
 * against its matching collar, and the same repository is passed on so the mapper can reach the
 * DAO again.
 */
package app.devices;

import checks.NullChecks;
import app.data.dao.LteCollarDaoImpl;
import io.reactivex.rxjava3.functions.Function;
import app.util3.AppUtilsKt;

import net.rensatix.platform.data.models.ota.PsMqttOtaProgressResponse;

public final class OtaProgressMapper implements Function {
    public final CollarRepository repository;

    public OtaProgressMapper(CollarRepository lteCollarRepository) {
        this.repository = lteCollarRepository;
    }

    @Override
    public final Object apply(Object obj) {
        PsMqttOtaProgressResponse.Data data = (PsMqttOtaProgressResponse.Data)obj;

        NullChecks.checkParameterNotNull(data, "progress");
        CollarRepository lteCollarRepository = this.repository;
        return AppUtilsKt.firstOrError(((LteCollarDaoImpl)lteCollarRepository.collarDao).observeAllCollars())
                .flatMapObservable(new CollarUpgradeMapper(data, lteCollarRepository));
    }
}
