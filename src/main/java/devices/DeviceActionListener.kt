package devices

/** A screen that lists the devices found by a scan. */
interface DeviceActionListener
