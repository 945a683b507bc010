/*
 * One Function whose mode picks one of three lookups by a fixed thingName, each returning a
 * Single. Mode 0 checks a GPSB product list, mode 1 searches an LTE cradle list, and every other
 * mode compares a single LTE collar. OtaResultHandler uses mode 1 to find the cradle that holds a
 * collar.
 */
package app.devices;

import app.errors2.CollarDeleteTimeoutError;
import app.errors2.ProductNotFoundError;
import model.errors.CradleNotFoundError;
import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteConnectedCollar;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse;
import net.rensatix.platform.data.models.lte.PsLteProductFound;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickHandler implements io.reactivex.rxjava3.functions.Function {
    public final int mode;
    public final String thingName;

    public OnboardingClickHandler(String thingName, int mode) {
        this.mode = mode;
        this.thingName = thingName;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        String thingName = this.thingName;
        Object result = null;
        switch (i) {
            // Here success means the product is gone: if thingName is still in the list the result
            // is COLLAR_DELETE_TIMEOUT, and if it is absent, even from an empty list, the result
            // is Unit.
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "products");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((PsGpsbProduct) next).getThingName(), thingName)) {
                        result = next;
                        break;
                    }
                }
                if (result == null) {
                    return io.reactivex.rxjava3.core.Single.just(kotlin.Unit.INSTANCE);
                }
                return io.reactivex.rxjava3.core.Single.error(CollarDeleteTimeoutError.COLLAR_DELETE_TIMEOUT);
            // Finds the first cradle whose connected collar has this thingName; a cradle with no
            // collar compares as null, so it matches only when thingName itself is null.
            case 1:
                PsLteCradleListResponse psLteCradleListResponse = (PsLteCradleListResponse) obj;
                Intrinsics.checkNotNullParameter(psLteCradleListResponse, "it");
                Iterator it2 = ((Iterable) psLteCradleListResponse.getCradles()).iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    PsLteConnectedCollar connectedCollar = ((PsLteCradle) next2).getConnectedCollar();
                    if (Intrinsics.areEqual(connectedCollar != null ? connectedCollar.getThingName() : null, thingName)) {
                        result = next2;
                        break;
                    }
                }
                PsLteCradle psLteCradle = (PsLteCradle) result;
                // result is reused: it is cleared here and then holds the Single, falling back to
                // CradleNotFoundError when no cradle matched.
                result = null;
                if (psLteCradle != null) {
                    result = io.reactivex.rxjava3.core.Single.just(psLteCradle);
                }
                if (result == null) {
                    result = io.reactivex.rxjava3.core.Single.error(CradleNotFoundError.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(result, "error(...)");
                }
                return result;
            // Any mode other than 0 or 1 lands here; a matching collar yields a PsLteProductFound
            // with its thing name and product type, and a different collar yields
            // PRODUCT_NOT_FOUND.
            default:
                PsLteCollar psLteCollar = (PsLteCollar) obj;
                Intrinsics.checkNotNullParameter(psLteCollar, "requestedCollar");
                if (Intrinsics.areEqual(thingName, psLteCollar.getThingName())) {
                    return io.reactivex.rxjava3.core.Single.just(new PsLteProductFound(psLteCollar.getThingName(), psLteCollar.getProductType()));
                }
                return io.reactivex.rxjava3.core.Single.error(ProductNotFoundError.PRODUCT_NOT_FOUND);
        }
    }
}
