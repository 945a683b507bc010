package connection

import app.collar.state.DefaultPets
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.lte.PsLteCollar

/**
 * Kind 4 (ScanResultMapper kind 24, the LTE pet-and-collar step): once the collar is loaded, the
 * pets list is shown with the pet that collar already wears selected (DefaultPets; none when the
 * collar has no pet yet).
 */
class CollarListMapper(private val kind: Int, private val pets: List<*>) : Function<Any, SingleSource<Any>> {
    override fun apply(collar: Any): SingleSource<Any> =
        Single.just(DefaultPets(pets, (collar as PsLteCollar).pet))
}
