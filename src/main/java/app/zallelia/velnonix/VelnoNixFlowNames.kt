package app.zallelia.velnonix

import app.collar4.CollarBaseFragment
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.views.gpsb.home.settings.pets.velnonix.ActGpsbVelnoNix

// The collar-removal flow's steps and host members under the names DispatchingLambda kind 0 calls.

/** The removal step: removes [collar] of [thingName] (ThingNameFragmentFactory builds it, as ActGpsbVelnoNix.onResult does). */
object VelnoNixProgressFragment {
    fun newInstance(thingName: String?, collar: PsGpsbPetCollar?, collarFound: Boolean): VelnoNixRemovingFragment =
        ThingNameFragmentFactory.newInstance(thingName, collar, collarFound)
}

/** The thing name the removal flow was started for. */
internal val ActGpsbVelnoNix.thingName: Lazy<String?>
    get() = lazyOf(petNameLookup)

/** The collar being removed. */
internal fun ActGpsbVelnoNix.selectedCollar(): PsGpsbPetCollar? = petCollar

/** Opens the next step of the flow, on the back stack. */
internal fun ActGpsbVelnoNix.openStep(fragment: CollarBaseFragment) = ActGpsbVelnoNix.openFragment(this, fragment, false, 0)
