package app.lte.subscription

import kotlin.jvm.internal.Lambda

/**
 * Actions of the subscription checking screen: tag 4 reads the collar thing name
 * argument, every other tag runs [dispatchAction].
 */
class CheckingFragmentAction(val fragment: LteSubscriptionCheckingFragment, val tag: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (this.tag) {
            // Tags 0 to 3 are actions; any other tag reads the thing name argument.
            0, 1, 2, 3 -> {
                dispatchAction()
                return Unit
            }
            else -> {
                val thingName = fragment.requireArguments().getString("CONST_COLLAR_THING_NAME")
                // Throws if the fragment was created without "CONST_COLLAR_THING_NAME".
                return thingName!!
            }
        }
    }

    fun dispatchAction() {
        val fragment = this.fragment
        when (this.tag) {
            // Skipping and continuing after the timeout both leave for the dashboard.
            0 -> fragment.viewModel.navigateToDashboard()
            1 -> fragment.viewModel.navigateToDashboard()
            // Tags 2 and 3 come from the error dialog; clearing the reference lets a later error
            // show a new dialog.
            2 -> {
                fragment.dialog = null
                fragment.viewModel.checkSubscription(CheckingFragmentAction(fragment, 4).invoke() as String)
            }
            else -> {
                fragment.dialog = null
                fragment.viewModel.navigateToDashboard()
            }
        }
    }
}
