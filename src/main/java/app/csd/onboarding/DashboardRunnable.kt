package app.csd.onboarding

import app.renrenia.PriroBexFragment

/** Host that re-provisioning steps replace themselves through. */
interface DashboardRunnable {
    fun replaceFragment(fragment: PriroBexFragment)
}
