package belnelix.onboarding

/** The host of ErrorConnectingFragment: its back, retry and exit buttons. */
interface ErrorConnectingFragmentListener {
    fun onBackPressed()

    fun onRetryPressed()

    fun onExitPressed()
}
