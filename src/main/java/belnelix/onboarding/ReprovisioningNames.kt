package belnelix.onboarding

import app.base2.BaseFragment

/** Whether the step's view is still shown (the base's isViewActive, in call form). */
fun BaseFragment.isViewActive(): Boolean = isViewActive
