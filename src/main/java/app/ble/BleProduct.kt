package app.ble

import device.DeviceModel

/** A product the onboarding scans for, with the device models whose advertisements it matches. */
enum class BleProduct(val models: List<DeviceModel>) {
    /** The third-generation litter box; it advertises the litter box service. */
    BELNELIX_3(listOf(DeviceModel.BELNELIX))
}
