package app.lte.subscription

/** Host of [LteSubscriptionCheckingFragment]: where the flow goes after the subscription check. */
interface CheckingListener {
    /** The check found the plan in place. */
    fun onRegisterNextVendor()

    /** The collar has no active plan yet: the plan page opens at [url]. */
    fun onOpenWebviewFragment(url: String)

    /** Goes to the flow's screen with that class name. */
    fun onChangeFragment(fragmentName: String)
}
