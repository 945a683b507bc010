package app.sdt.onboarding2

/** Host of the troubleshooting page: [finish] tells whether closing it ends the onboarding. */
interface TroubleshootingListener {
    fun onCloseTroubleshooting(finish: Boolean)
}
