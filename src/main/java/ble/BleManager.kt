package ble

import app.ble.BleConnectionHolder
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The feeder's BLE provisioning connection (app.ble.BleConnectionHolder) under the names
 * DispatchConsumer kind 2 (the Wi-Fi status read and the restart after CONNECTED) uses.
 */
object BleManager {
    /**
     * The status notification's payload bytes, buffered until the 0xFF 0xFF terminator: the
     * holder's third shared list (beside scanResults and networkList), cleared with them.
     */
    @Suppress("UNCHECKED_CAST")
    val receivedBytes: ArrayList<Byte> get() = BleConnectionHolder.collarList as ArrayList<Byte>

    val statusDisposables: CompositeDisposable get() = BleConnectionHolder.statusDisposables

    val disposables: CompositeDisposable get() = BleConnectionHolder.disposables

    @Suppress("UNCHECKED_CAST")
    val mConnectionObservable: Observable<RxBleConnection>
        get() = BleConnectionHolder.connectionObservable as Observable<RxBleConnection>

    /** A null [macAddress] accepts whichever device is connected. */
    fun isConnected(macAddress: String?): Boolean = BleConnectionHolder.isDeviceConnected(macAddress)
}
