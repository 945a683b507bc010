package app.prirobex.customise

/** Host of the door naming step. */
interface DeviceNameListener {
    /** Ends the whole customisation flow, not just the naming step. */
    fun finishFlow()

    /** The name is stored: the flow goes on with the door's time zone. */
    fun onNameSaved()
}
