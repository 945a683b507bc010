package app.prirobex.customise

/** Host of the time zone step of the door set-up. */
interface TimezoneListener {
    fun goBackTo3()
    fun onTimeZoneSaved(timezone: String)
}
