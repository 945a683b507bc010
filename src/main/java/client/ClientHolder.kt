package client

/**
 * The holder of the app's one training-collar BLE link, as ProvisioningHandler kind 11 reads it
 * (`ClientHolder.instance.connection`): app.ble.BleManager.
 */
typealias ClientHolder = app.ble.BleManager
