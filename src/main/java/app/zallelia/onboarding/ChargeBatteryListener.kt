package app.zallelia.onboarding

/** Host of the charge-battery step; told which of its three options was chosen. */
interface ChargeBatteryListener {
    fun clickedOption(option: Int)
}
