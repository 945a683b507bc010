package app.lte.onboarding

import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel

/** The collar update screen (onboarding) under the name the dispatch lambdas use. */
typealias LteCollarUpdateFragment = CollarUpdateFragment

/**
 * The charging base step a collar update sends the user to when the base is out of date
 * (newInstance(thingName, true): the base update, then the collar update it was holding up).
 */
typealias CollarTroubleshooting = ChargingBaseUpdateFragment

fun CollarUpdateFragment.getViewModel(): PsLteCollarUpdateViewModel = viewModel
