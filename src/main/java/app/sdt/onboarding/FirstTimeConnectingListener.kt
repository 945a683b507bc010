package app.sdt.onboarding

/**
 * Host of FirstTimeConnectingFragment (the collar dashboard): ReconnectClickListener hands the
 * collar to onboarding's scanner, then closes the host.
 */
interface FirstTimeConnectingListener {
    fun finish()
}
