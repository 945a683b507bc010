package app.zallelia.onboarding

import devices.DeviceItem

/** Host of the list of found GPSB base units (a parent fragment or the activity). */
interface ProductListHost {
    fun onGotoSystemScanner()

    fun onGotoSalesPage()

    fun onGotoCreatingName(device: DeviceItem)
}
