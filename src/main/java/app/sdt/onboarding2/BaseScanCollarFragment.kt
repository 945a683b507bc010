package app.sdt.onboarding2

import app.base2.BaseFragment

/** Base of the collar scan step: a BaseFragment that knows whether its screen can still change. */
abstract class BaseScanCollarFragment : BaseFragment() {
    fun isFragmentAvailable(): Boolean = isAdded && view != null
}
