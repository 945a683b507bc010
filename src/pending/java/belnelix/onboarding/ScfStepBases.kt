package belnelix.onboarding

import app.base2.BaseFragment

/** The names the litter box's setup steps give their base: each is the app's Hilt BaseFragment. */
typealias BaseBluetoothFragment = BaseFragment
typealias BaseScreenFragment = BaseFragment
typealias ReprovisioningBaseFragment = BaseFragment
typealias WifiScanState = BaseFragment
typealias BaseOnboardingFragment = BaseFragment
