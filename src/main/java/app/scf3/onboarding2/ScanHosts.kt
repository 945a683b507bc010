package app.scf3.onboarding2

/** The host of the product scan step: the litter box setup activity. */
typealias ProvisioningHost = net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

/** The host of the scan results step: the litter box setup activity. */
typealias ScanResultHost = net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
