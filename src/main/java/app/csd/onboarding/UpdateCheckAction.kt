/*
 * Runs one of the update-check callbacks, picked by index: 0 retries the version fetch once the
 * product has loaded, 1 continues past setup, and any other index continues only when the state is
 * UpToDate; a Checking state or any other state does nothing.
 */
package app.csd.onboarding

class UpdateCheckAction(private val fragment: UpdateCheckFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                if (fragment.isProductInitialized()) {
                    fragment.viewModel.fetchVersionState(fragment.mProduct, null)
                }
                return
            }

            1 -> {
                fragment.listener.navigateAfterSetup(fragment.thingName)
                return
            }

            else -> {
                val viewState = fragment.mViewState
                if (viewState == Checking) {
                    return
                }
                if (viewState == UpToDate) {
                    fragment.listener.navigateAfterSetup(fragment.thingName)
                    return
                }
                return
            }
        }
    }
}
