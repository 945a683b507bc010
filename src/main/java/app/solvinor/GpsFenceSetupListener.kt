package app.solvinor

/** Host of the fence-setup success step of the GPS fence onboarding. */
interface GpsFenceSetupListener {
    /** Closes the success step; with [showEditFenceAction] the flow goes on to editing the fence. */
    fun onSuccessOkClick(showEditFenceAction: Boolean)
}
