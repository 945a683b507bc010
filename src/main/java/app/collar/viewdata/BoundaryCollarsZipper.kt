/*
 * Joins a boundary response and its collar list into one Pair, as an RxJava BiFunction that
 * combines items from two streams.
 */
package app.collar.viewdata

import io.reactivex.rxjava3.functions.BiFunction
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

/** Pairs a product's boundary with its collars. */
object BoundaryCollarsZipper : BiFunction<PsGpsbBoundaryResponse, List<PsGpsbPetCollar>, Pair<PsGpsbBoundaryResponse, List<PsGpsbPetCollar>>> {
    /**
     * The pair holds the boundary first and the collars second, passed through unchanged.
     */
    override fun apply(boundary: PsGpsbBoundaryResponse, collars: List<PsGpsbPetCollar>) = Pair(boundary, collars)
}
