/*
 * Routes every item or error from the BLE provisioning and connection streams into one
 * SingleEmitter, and caseIndex picks the behaviour. Callers pass two consumers, one for items and
 * one for errors: indexes 0 to 16 use even for errors and odd for items, and later indexes follow
 * the grouping in accept. The index that matches no branch in accept starts a chain: a connection
 * observable, then a source Single, then a connection Single, and only the last success completes
 * the target. Each chained subscription is added to BleConnectionHolder.disposables.
 */
package app.auth2

import app.ble.BleConnectionHolder
import device.ConnectionStatus
import device.FirmwareInfo
import app.connection.ConnectionOnSubscribe
import app.errors.ConnectionFailure
import app.errors.DeviceDisconnectedError
import app.errors.FailedConnectingError
import app.errors.NetworkNotSupportedError
import app.errors.SsidNotFoundError
import app.errors.TerminalProvisioningError
import app.errors.WrongPasswordError
import app.rx.SourceOnSubscribe
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.UnicodeString
import co.nstant.`in`.cbor.model.Map as CborMap
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Lambda consumers of BLE provisioning observables
 */
class ProvisioningConsumer(val target: SingleEmitter<Any>, val caseIndex:Int) : Consumer<Any> {

    /**
     * Handle subscriber errors
     */
    fun handleError(t: Throwable) {
        when(caseIndex) {
            0 -> {
                Timber.d(t)
                target.onError(t)
            }
            2 -> {
                Timber.e("bleFirmwareVersionListener - subscribe - throwable $t")
                target.onError(t)
            }
            4 -> {
                // A disconnect on this index is dropped silently, so the target stays open for
                // other signals.
                if (t !is BleDisconnectedException) {
                    Timber.e("bleNotificationListenerStatus - subscribe - throwable $t")
                    target.onError(t)
                }
            }
            6, 8 -> {
                // Once the target is disposed, errors here are neither logged nor forwarded;
                // non-terminal errors are only logged, and the target stays pending.
                if (!target.isDisposed) {
                    Timber.e(t)
                    // Only terminal errors end the stream
                    if (t is TerminalProvisioningError) {
                        target.onError(t)
                    }
                }
            }
            10 -> {
                t.printStackTrace()
                Timber.e("bleWriteProvisioningUrl - subscribe - throwable $t")
                target.onError(t)
            }
            12, 16 -> {
                Timber.e(t)
                target.onError(t)
            }
            14 -> {
                t.printStackTrace()
                Timber.e("checkExchangeKeys - subscribe - throwable $t")
                target.onError(t)
            }
            18, 19 -> {
                Timber.e(t)
                // The real cause is only logged; the caller always receives the generic
                // ConnectionFailure.
                target.onError(ConnectionFailure)
            }
            21, 22 -> {
                Timber.e(t)
                // A BLE disconnect maps to DeviceDisconnectedError; every other error maps to
                // ConnectionFailure.
                if (t is BleDisconnectedException) {
                    target.onError(DeviceDisconnectedError)
                } else {
                    target.onError(ConnectionFailure)
                }
            }
            24 -> {
                Timber.e("Throwable checkFirmwareInformation => $t")
                target.onError(t)
            }
            26 -> {
                Timber.e("Throwable checkExchangeKeys => $t")
                target.onError(t)
            }
            else -> {
                // Index 28 ends here. It is the error side of the connection observable started
                // from accept, and any index with no branch above also ends here.
                Timber.e("Throwable makeBleConnection => $t")
                target.onError(t)
            }
        }
    }

    /**
     * Handle responses with status events
     */
    fun handleStatus(status: ConnectionStatus) {
        when(caseIndex) {
            5,7 -> {
                // Indexes 5 and 7 pass the raw status through, whatever its value, unless the
                // target is already disposed.
                if (!target.isDisposed) target.onSuccess(status)
            }
            else -> {
                // For indexes 17 and 20, only CONNECTED succeeds; each known failure status maps
                // to its own error, and anything else maps to ConnectionFailure.
                when (status) {
                    ConnectionStatus.CONNECTED -> target.onSuccess(Unit)
                    ConnectionStatus.SSID_NOT_FOUND -> target.onError(SsidNotFoundError)
                    ConnectionStatus.WRONG_PASSWORD -> target.onError(WrongPasswordError)
                    ConnectionStatus.NETWORK_NOT_SUPPORTED -> target.onError(NetworkNotSupportedError)
                    ConnectionStatus.FAILED_CONNECTING -> target.onError(FailedConnectingError)
                    else -> target.onError(ConnectionFailure)
                }
            }
        }
    }

    /**
     * Handle responses with signals in device provisioning
     */
    fun handleSignal(signal: Unit) {
        when(caseIndex) {
            15, 23 -> {
                target.onSuccess(Unit)
            }
            25 -> {
                // The source step succeeded, so the connection Single runs next on the IO
                // scheduler and reports to indexes 23 and 24; a success on 23 completes the
                // target.
                Single.create(ConnectionOnSubscribe(0)).subscribeOn(Schedulers.io()).subscribe(
                    ProvisioningConsumer(target, 23), ProvisioningConsumer(target, 24)
                ).addTo(BleConnectionHolder.disposables)
            }
            else -> {
                // Index 27 comes here. Every item of the connection observable starts a new source
                // Single, and a SingleEmitter ignores any success after its first.
                Single.create(SourceOnSubscribe(29)).subscribeOn(Schedulers.io()).subscribe(
                    ProvisioningConsumer(target, 25), ProvisioningConsumer(target, 26)
                ).addTo(BleConnectionHolder.disposables)
            }
        }

    }

    /**
     * Consume results from observables
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any) {
        when (caseIndex) {
            0,2,4,6,8,10,12,14,
            16,18,19,21,22,24,26,28 -> {
                handleError(item as Throwable)
            }
            1 -> {
                val list = item as List<DataItem>
                var result: FirmwareInfo? = null
                for (dataItem in list) {
                    // Only the first CBOR map in the list is used; for example, in [integer, map,
                    // map] the integer is skipped and the second map is never read.
                    if (dataItem.majorType != MajorType.MAP) continue

                    val map = dataItem as CborMap
                    // A missing key gives a null DataItem, whose Kotlin toString() is the text
                    // "null", so FirmwareInfo is still built instead of failing.
                    val macAddress = map.get(UnicodeString("d")).toString()
                    val firmwareVersion = map.get(UnicodeString("n")).toString()
                    val buildCommit = map.get(UnicodeString("g")).toString()
                    result = FirmwareInfo(macAddress, firmwareVersion, buildCommit)
                    break
                }
                if (result != null) {
                    target.onSuccess(result)
                } else {
                    // An empty list, or one with no map, ends the target with ConnectionFailure.
                    target.onError(ConnectionFailure)
                }
            }
            3 -> {
                // Clears polling without signalling the target, which stays pending.
                if (!target.isDisposed) BleConnectionHolder.clearPolling()
            }
            5,7,17,20 -> handleStatus(item as ConnectionStatus)
            9         -> {
                Timber.d("bleWriteProvisioningUrl - subscribe ")

                target.onSuccess(Unit)
            }
            11       -> {
                // The stored value replaces any earlier FirmwareInfo held in BleConnectionHolder.
                BleConnectionHolder.lastResponse = item as FirmwareInfo

                target.onSuccess(Unit)
            }
            13       -> {
                target.onSuccess(Unit)
            }
            15,23,25,27 -> {
                handleSignal(item as Unit)
            }
            else -> {
                // Any index not listed starts the connection chain. Auto-reconnect is switched off
                // first, then the connection observable sends items to 27 and errors to 28.
                BleConnectionHolder.autoReconnect = false
                Observable.create(ConnectionOnSubscribe(1)).subscribeOn(Schedulers.io()).subscribe(
                    ProvisioningConsumer(target, 27), ProvisioningConsumer(target, 28)
                ).addTo(BleConnectionHolder.disposables)
            }
        }
    }
}
