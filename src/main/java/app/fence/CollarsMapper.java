/*
 * Rx mapping function that pairs a fixed product with the list of collars it receives. The result
 * is a Kotlin Pair of product and collar list, ready for downstream operators.
 */
package app.fence;

import java.util.List;

import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Function;

public final class CollarsMapper implements Function {
    public final int kind;
    public final PsGpsbProduct product;

    public CollarsMapper(PsGpsbProduct psGpsbProduct, int i) {
        this.kind = i;
        this.product = psGpsbProduct;
    }

    @Override
    public final Object apply(Object obj) {
        List collars = (List) obj;
        // Every kind value yields the same pair. A null list is rejected before pairing in either
        // branch.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collars, "collars");
                return new Pair(this.product, collars);
            default:
                Intrinsics.checkNotNullParameter(collars, "collars");
                return new Pair(this.product, collars);
        }
    }
}
