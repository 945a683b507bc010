package app.lte.onboarding

import androidx.fragment.app.Fragment
import net.rensatix.platform.data.models.PsProductType

/** The factory of the collar-to-pet step (LteCollarPetFragment's companion). */
interface CompanionType {
    fun newInstance(thingName: String, productType: PsProductType, showBackButton: Boolean): Fragment
}
