/*
 * Three-argument Rx combiner that keeps only the LTE cradle list and the collar list from its
 * inputs. It returns them as a Pair with cradles first and collars second.
 */
package app.dashboard2;

import java.util.List;

import io.reactivex.rxjava3.functions.Function3;
import app.ui.widget.RuntimeChecks;
import kotlin.Pair;

import net.rensatix.platform.data.models.gpsb.PsGpsbProductListResponse;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsLteCradleListResponse;

public final class GpsbLteCombiner implements Function3<Object, Object, Object, Object> {
    public static final GpsbLteCombiner INSTANCE = new GpsbLteCombiner();

    public Object apply(Object obj, Object obj2, Object obj3) {
        PsGpsbProductListResponse psGpsbProductListResponse = (PsGpsbProductListResponse) obj;
        PsLteCradleListResponse psLteCradleListResponse = (PsLteCradleListResponse) obj2;
        List list = (List) obj3;
        // The GPSB product list is only checked for null; its content never reaches the result.
        RuntimeChecks.checkNotNullParameter(psGpsbProductListResponse, "<anonymous parameter 0>");
        RuntimeChecks.checkNotNullParameter(psLteCradleListResponse, "cradles");
        RuntimeChecks.checkNotNullParameter(list, "collars");
        List<PsLteCradle> cradles = psLteCradleListResponse.getCradles();
        // Arguments are cast by position, so inputs supplied in another order fail with
        // ClassCastException.
        return new Pair(cradles, list);
    }
}
