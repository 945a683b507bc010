package app.activity.feed

import net.rensatix.platform.data.models.pet.PsModelPetProfile

/**
 * Returns a pet profile's name wherever a (PsModelPetProfile) -> String function is expected.
 */
object ProfileNameSelector : Function1<PsModelPetProfile, String> {

    override fun invoke(p: PsModelPetProfile): String = p.name

    /** The object itself, under the static name the Java adapters (DoorScheduleAdapter) read. */
    @JvmField
    val instance: ProfileNameSelector = this

}
