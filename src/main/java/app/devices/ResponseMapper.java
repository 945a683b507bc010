/*
 * Reactive mapper whose behavior depends on kind. Kinds 0, 1 and 3 ignore the emitted value's
 * contents and return the stored target cast to a fixed response type. Kind 2 syncs a GPSB product
 * list into the local database through the repository held as target and returns Unit. Any other
 * kind filters a list of LTE collars down to those whose thing name appears in the target list.
 */
package app.devices;

import app.data.dao.GpsbProductDaoImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Function;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarDeletedResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbNetworkAssigned;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductListResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.pet.PsPetProductDeleteResponse;

public final class ResponseMapper implements Function {
    public final int kind;
    /**
     * Its meaning is set by kind: a prebuilt result for 0, 1 and 3, a GpsbProductRepository for 2,
     * and a list of thing names otherwise. A mismatched type fails with ClassCastException in
     * apply.
     */
    public final Object target;

    public ResponseMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The cast and null check only validate the emitted value; the result is the
                // target fixed when the mapper was built.
                Intrinsics.checkNotNullParameter((PsGpsbProductResponse) obj, "it");
                return (PsGpsbNetworkAssigned) obj2;
            case 1:
                Intrinsics.checkNotNullParameter((PsPetProductDeleteResponse) obj, "it");
                return (PsGpsbCollarDeletedResponse) obj2;
            case 2:
                PsGpsbProductListResponse psGpsbProductListResponse = (PsGpsbProductListResponse) obj;
                Intrinsics.checkNotNullParameter(psGpsbProductListResponse, "gpsbProducts");
                GpsbProductRepository gpsbProductRepository = (GpsbProductRepository) obj2;
                // getAll reads the current local rows synchronously, and they are passed to
                // updateProducts with the server's products. The cast requires the DAO to be a
                // GpsbProductDaoImpl.
                GpsbProductRepository.updateProducts(gpsbProductRepository, ((GpsbProductDaoImpl) gpsbProductRepository.productDao).getAll(), psGpsbProductListResponse.getProducts());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((PsGpsbBoundaryResponse) obj, "it");
                return (PsWebServiceResult) obj2;
            default:
                List<PsLteCollar> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                Iterable iterable = list;
                List list2 = (List) obj2;
                Iterable iterable2 = iterable;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable2.iterator();
                // Input order is kept: collars A, B and C with target [C, A] give [A, C]. contains
                // uses equals on the thing name, so the match is case-sensitive.
                while (it.hasNext()) {
                    Object next = it.next();
                    if (list2.contains(((PsLteCollar) next).getThingName())) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
        }
    }
}
