package util

import app.lte.onboarding.LteCollarSetupFragment
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

/**
 * Goes on to the setup of the collar [thingName] inside the running onboarding, as the flow does
 * when it is started at SetupCollarScreen.
 */
fun ActLteOnboarding.startProductSetup(productType: PsProductType, thingName: String) =
    replaceFragment(LteCollarSetupFragment.newInstance(thingName, productType))
