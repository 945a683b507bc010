package app.connection

import app.auth2.ProvisioningConsumer
import app.ble.BleConnectionHolder
import app.ble.ReadConfigCharacteristic
import app.delay.DelayedSource
import co.nstant.`in`.cbor.CborDecoder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The connection steps of auth2's provisioning chain. As an Observable (kind 1, makeBleConnection)
 * it emits Unit once the shared BLE connection is up (DelayedSource 28). As a Single (kind 0,
 * checkFirmwareInformation) it reads the device's ff10 characteristic, decodes its CBOR into
 * FirmwareInfo (ProvisioningConsumer 1), keeps it in BleConnectionHolder.lastResponse (11) and
 * succeeds with Unit.
 */
class ConnectionOnSubscribe(val kind: Int) : ObservableOnSubscribe<Any>, SingleOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        Single.create(DelayedSource(28)).subscribe({
            emitter.onNext(Unit)
            emitter.onComplete()
        }, { emitter.tryOnError(it) }).addTo(BleConnectionHolder.disposables)
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val firmware = Single.create<Any> { info ->
            BleConnectionHolder.connectionObservable
                .flatMapSingle { connection ->
                    @Suppress("UNCHECKED_CAST")
                    ReadConfigCharacteristic.INSTANCE.apply(connection) as SingleSource<Any>
                }
                .firstOrError()
                .map { bytes -> CborDecoder.decode(bytes as ByteArray) as Any }
                .subscribe(ProvisioningConsumer(info, 1), ProvisioningConsumer(info, 12))
                .addTo(BleConnectionHolder.disposables)
        }
        firmware.subscribe(ProvisioningConsumer(emitter, 11), ProvisioningConsumer(emitter, 12))
            .addTo(BleConnectionHolder.disposables)
    }
}
