/*
 * Provides two RxJava mapping steps for collar fetching, chosen by the constructor's integer. Both
 * are bound to one repository and one collar thing name. Variant 0 takes a cradle list and chains
 * a collar fetch into a CommandStep built from the repository, the name and the cradles. Any other
 * variant takes a collar response, syncs the locally stored collar with that name against the
 * response's collar, and then re-emits the response.
 */
package app.devices;

import app.ble.CommandStep;
import app.data.dao.LteCollarDaoImpl;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CommonUtils;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.List;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCollarResponse;

public final class CollarFetchMapper implements Function {
    // Selects which of the shared mappings this instance applies.
    public final int classId;
    public final String collarThingName;
    public final CollarRepository owner;

    public CollarFetchMapper(CollarRepository lteCollarRepository, String str, int i) {
        this.classId = i;
        this.owner = lteCollarRepository;
        this.collarThingName = str;
    }

    @Override // app.functions.Function
    public final Object apply(Object obj) {
        int i = this.classId;
        CollarRepository lteCollarRepository = this.owner;
        String str = this.collarThingName;
        switch (i) {
            case 0:
                List cradles = (List) obj;
                Intrinsics.checkNotNullParameter(cradles, "cradles");
                return lteCollarRepository.fetchCollars().flatMap(new CommandStep(lteCollarRepository, str, cradles, 6));
            default:
                PsLteCollarResponse response = (PsLteCollarResponse) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                PsLteCollar psLteCollar = ((LteCollarDaoImpl) lteCollarRepository.collarDao).getCollarByName(str);
                // The local side holds zero or one collar. It is empty when the DAO has no collar
                // with this name, so the sync then compares an empty list against the response's
                // single collar.
                ArrayList arrayList = new ArrayList();
                if (psLteCollar != null) {
                    arrayList.add(psLteCollar);
                }
                // The response is emitted only after the sync Completable finishes, and a sync
                // error propagates in its place.
                return CollarRepository.syncCollars(lteCollarRepository, arrayList, CommonUtils.singletonList2(response.getCollar()))
                        .andThen(Single.just(response));
        }
    }
}
