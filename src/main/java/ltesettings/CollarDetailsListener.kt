package ltesettings

/** Hosts LteCollarDetailsFragment; both actions are for the collar shown (its thing name). */
interface CollarDetailsListener {
    fun onChangeCorrectionClicked(thingName: String)
    fun onVelnoNixClicked(thingName: String)
}
