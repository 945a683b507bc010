package app.ble

import device.DeviceModel

/** The device models a product's Bluetooth scan filters on. */
object BleUuids {
    /** The litter box's setup scan: BelneLix units, matched by their service UUID. */
    val belneLixServices: List<DeviceModel> = listOf(DeviceModel.BELNELIX)
}
