package locationdialogs

import locationaccess.LocationAccessDialog

/** Asks the user to turn location services on before the transmitter is placed. */
class LocationServicesDialog : LocationAccessDialog() {
    companion object {
        @JvmStatic
        fun newInstance() = LocationServicesDialog()
    }
}
