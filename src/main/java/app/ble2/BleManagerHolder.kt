/*
 * Keeps the RxBleClient it is given and fetches the platform BluetoothManager from the context
 * once, when it is constructed.
 */
package app.ble2

import android.bluetooth.BluetoothManager
import android.content.Context
import com.polidea.rxandroidble3.RxBleClient

class BleManagerHolder(
    context: Context,
    val rxBleClient: RxBleClient
) : ScannerRepository {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
}
