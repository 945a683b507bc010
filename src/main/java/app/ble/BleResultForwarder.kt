/*
 * Forwards results of BLE and MQTT operations into an ObservableEmitter, where the integer kind
 * fixed at construction chooses how each incoming item is cast and emitted. accept routes each
 * item by kind: throwables go to emitError, raw or collected bytes to handlePacket for CBOR
 * decoding, pairs to emitTopics and MqttMessage values to emitStateChange. A few kinds emit
 * directly, and kind 0 starts a request over the connection held in BleConnectionHolder. Kind 1
 * keeps state between calls in BleConnectionHolder.networkList, appending packet payloads until a
 * terminator packet triggers decoding into BleWifiNetwork items.
 */
package app.ble

import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.model.ByteString
import co.nstant.`in`.cbor.model.DataItem
import co.nstant.`in`.cbor.model.MajorType
import co.nstant.`in`.cbor.model.UnicodeString
import io.reactivex.rxjava3.functions.Consumer
import app.connection2.MqttMessage
import app.either.Left
import app.either.Right
import app.errors.DisconnectedError
import app.errors.NoNetworksFoundError
import app.logging.Forest
import app.util3.addToComposites
import app.util3.logDebug
import app.util3.logDebugWithArgs
import app.util3.logErrorThrowable
import app.util3.logWarnWithArgs
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import device.BleWifiNetwork
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import java.io.ByteArrayInputStream
import java.util.Arrays
import java.util.LinkedList

/**
 * One instance serves one kind for its whole life. An item whose runtime type does not match the
 * cast for that kind makes accept throw ClassCastException before anything is emitted.
 */
class BleResultForwarder(
    val subject: ObservableEmitter<Any>,
    val kind: Int
) : Consumer<Any> {
    /**
     * Error kinds are listed one by one, but all of them lead to emitError, which switches on kind
     * a second time to pick the logging and how the stream ends.
     */
    override fun accept(it: Any) {
        when (kind) {
            4 -> {
                it as Throwable
                emitError(it)
            }
            5 -> {
                it as Throwable
                emitError(it)
            }
            7 -> {
                it as Throwable
                emitError(it)
            }
            10 -> {
                it as Throwable
                emitError(it)
            }
            12 -> {
                it as Throwable
                emitError(it)
            }
            13 -> {
                it as Throwable
                emitError(it)
            }
            15 -> {
                it as Throwable
                emitError(it)
            }
            16 -> {
                it as Throwable
                emitError(it)
            }
            18 -> {
                it as Throwable
                emitError(it)
            }
            19 -> {
                it as Throwable
                emitError(it)
            }
            20 -> {
                it as Throwable
                emitError(it)
            }
            21 -> {
                it as Throwable
                emitError(it)
            }
            23 -> {
                it as Throwable
                emitError(it)
            }
            24 -> {
                it as Throwable
                emitError(it)
            }
            25 -> {
                it as Throwable
                emitError(it)
            }
            26 -> {
                it as Throwable
                emitError(it)
            }
            27 -> {
                it as Throwable
                emitError(it)
            }
            28 -> {
                it as Throwable
                emitError(it)
            }
            2 -> {
                it as Throwable
                emitError(it)
            }

            1 -> {
                // For kind 1 the array is one packet of a multi-packet transfer. Kind 6 below
                // reaches handlePacket's other branch, which decodes the whole array at once.
                handlePacket(it as ByteArray)
            }
            6 -> {
                // The key exchange's reply arrives as the bytes its packets were collected into
                // (ResultDispatcher kind 1).
                handlePacket((it as List<Byte>).toByteArray())
            }
            14 -> {
                (it as Number).toLong()
                // The timer value is cast and discarded: any tick ends the stream with this error,
                // with no isDisposed check first.
                val e = Throwable("Timeout triggered")
                subject.onError(e)
            }
            17 -> {
                val h = it as Pair<*, *>
                emitTopics(h)
            }
            8 -> {
                val h = it as Pair<*, *>
                emitTopics(h)
            }
            11 -> {
                it as Boolean
                // The Boolean's value is ignored; true and false both emit Pair(true, null).
                val pair = Pair(true, null)
                subject.onNext(pair)
            }
            9 -> {
                val h = it as MqttMessage
                emitStateChange(h)
            }
            22 -> {
                val g = it as MqttMessage
                emitStateChange(g)
            }
            0 -> {
                it as Observable<*>
                // The incoming Observable is only cast, not subscribed to. When subject is live
                // and the device is connected, pending writes and cached scan results are cleared.
                // The shared connection observable is then flat-mapped through
                // TimestampCommand(15L, 5L), keeping only its first emission.
                if (!subject.isDisposed) {
                    if (BleConnectionHolder.isDeviceConnected(null)) {
                        val b = BleConnectionHolder.writeDisposables
                        b.clear()
                        // handlePacket appends each decoded network list to scanResults, so
                        // clearing here keeps lists from an earlier request out of the new
                        // results.
                        BleConnectionHolder.scanResults.clear()
                        val d = BleConnectionHolder.connectionObservable.flatMap(
                            TimestampCommand(15L, 5L)
                        ).take(1L).doFinally(LogAction(1)).subscribe(
                            GetNetworksListSubscribeLogger.INSTANCE,
                            GetNetworksListErrorLogger.INSTANCE
                        )
                        d.addToComposites(b, BleConnectionHolder.disposables)
                    } else {
                        // Nothing is emitted on this path, so subject stays open with no value or
                        // error.
                        logDebug(Forest.broadcaster, "BLE not connected")
                    }
                }
            }
            3 -> {
                val list = it as ArrayList<*>
                if (!subject.isDisposed) {
                    // The list is forwarded unchanged and the stream is not completed, so later
                    // lists can follow.
                    subject.onNext(list)
                }
            }
            else -> {
                // Only kinds outside 0 to 28 reach this branch. If subject is live, emitError's
                // else branch then logs and calls onError and onComplete.
                it as Throwable
                emitError(it)
            }
        }
    }

    /**
     * kind decides three things here: whether isDisposed is checked first, whether and how the
     * throwable is logged, and whether onComplete follows onError. Kinds 12, 15, 16, 18 and 19
     * emit without the check, and kinds 12 and 15 log nothing.
     */
    private fun emitError(it: Throwable) {
        when (kind) {
            15 -> subject.onError(it)
            2 -> if (!subject.isDisposed) {
                Forest.broadcaster.setProvisionerTag()
                it.printStackTrace()
                Forest.broadcaster.info("bleNotificationListenerNetworks - subscribe - throwable $Unit")
                subject.onError(it)
                subject.onComplete()
            }
            4 -> if (!subject.isDisposed) {
                logErrorThrowable(Forest.broadcaster, it)
                // Subscribers receive the DisconnectedError object in place of the library's
                // BleDisconnectedException; any other throwable passes through unchanged.
                if (it is BleDisconnectedException) {
                    subject.onError(DisconnectedError)
                } else {
                    subject.onError(it)
                }
                subject.onComplete()
            }
            5 -> if (!subject.isDisposed) {
                logErrorThrowable(Forest.broadcaster, it)
                subject.onError(it)
                subject.onComplete()
            }
            7 -> if (!subject.isDisposed) {
                logErrorThrowable(Forest.broadcaster, it)
                subject.onError(it)
                subject.onComplete()
            }
            10 -> if (!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
            }
            12 -> {
                subject.onError(it)
                subject.onComplete()
            }
            13 -> if (!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
                subject.onComplete()
            }
            16 -> {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
            }
            18 -> {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
            }
            19 -> {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
            }
            20 -> if (!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
            }
            21 -> if (!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
            }
            23 -> if(!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
            }
            24 -> if(!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
                subject.onComplete()
            }
            25 -> if(!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
                subject.onComplete()
            }
            26 -> if(!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
                subject.onComplete()
            }
            27 -> if(!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
                subject.onComplete()
            }
            28 -> if(!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
                subject.onComplete()
            }
            else -> if (!subject.isDisposed) {
                Forest.broadcaster.debugThrowable(it)
                subject.onError(it)
                subject.onComplete()
            }
        }
    }

    /**
     * Kind 9 and every other kind behave alike: the message is wrapped in Right and emitted only
     * while subject is live, without completing.
     */
    private fun emitStateChange(g: MqttMessage) {
        when (kind) {
            9 -> {
                if (!subject.isDisposed) {
                    subject.onNext(Right(g))
                }
            }
            else -> {
                if (!subject.isDisposed) {
                    subject.onNext(Right(g))
                }
            }
        }
    }

    /**
     * Kind 1 treats bytes as one packet of a transfer and keeps the collected payload in
     * BleConnectionHolder.networkList between calls. Any other kind decodes the whole array as one
     * CBOR stream, and a decoding exception on that path is not caught and leaves accept.
     */
    private fun handlePacket(bytes: ByteArray) {
        when (kind) {
            1 -> if (!subject.isDisposed) {
                // Stays null unless a terminator arrives and the whole buffer decodes without an
                // exception; a null list means this call emits nothing.
                var list: ArrayList<BleWifiNetwork>? = null
                logWarnWithArgs(Forest.broadcaster, "TAG-BLE-BYTES Network Packets " + Arrays.toString(bytes))
                val bytesMax = bytes.size
                val networkList = BleConnectionHolder.networkList
                // Length alone picks the case. Every 2-byte packet is checked as a terminator, and
                // all other lengths, 0 and 1 included, are payload packets.
                when (bytesMax) {
                    // A two-byte packet of 0xFF 0xFF terminates the transfer of collected network bytes.
                    2 -> if (bytes[0].unaryMinus() == 1 && bytes[1].unaryMinus() == 1) {
                        // Everything appended since the last clear forms one CBOR stream, decoded
                        // in the order the packets arrived.
                        val networkBytes = (networkList as List<Byte>).toByteArray()
                        logWarnWithArgs(Forest.broadcaster, "TAG-BLE-BYTES Network " + Arrays.toString(networkBytes))
                        val byteArrayInputStream = ByteArrayInputStream(networkBytes)
                        val found = ArrayList<BleWifiNetwork>()
                        try {
                            val unpacker = CborDecoder(byteArrayInputStream)
                            val readAllObjects = LinkedList<DataItem>()
                            while (true) {
                                // decodeNext returns null at the end of the input, so the loop
                                // collects every top-level item.
                                val f = unpacker.decodeNext() ?: break
                                readAllObjects.add(f)
                            }

                            for (obj in readAllObjects) {
                                if (obj.majorType == MajorType.MAP) {
                                    val map = obj
                                        as co.nstant.`in`.cbor.model.Map
                                    val netName = map.get(UnicodeString("r"))
                                    logWarnWithArgs(Forest.broadcaster, "TAG-BLE-BYTES Network Name $netName")
                                    val strength = map.get(UnicodeString("q"))
                                    val bandType = map.get(UnicodeString("p"))
                                    val value = map.get(UnicodeString("b"))
                                    // The b entry's bytes are only logged here; BleWifiNetwork is
                                    // given the whole map.
                                    val dBinf = value as ByteString
                                    val bytedBytes = dBinf.bytes
                                    val values = map.values
                                    logWarnWithArgs(Forest.broadcaster, "map. values: '$values' bytes: '$bytedBytes'")
                                    // Strength and band must parse as integers. A bad value, or a
                                    // missing or non-ByteString "b" entry, throws. That exception is
                                    // caught below and leaves list null.
                                    val item = BleWifiNetwork(
                                        netName.toString(), Integer.parseInt(strength.toString()),
                                        Integer.parseInt(bandType.toString()), map
                                    )
                                    found.add(item)
                                }
                            }
                            // Set only after every map is converted, so one bad entry discards the
                            // whole transfer rather than emitting part of it.
                            list = found
                        } catch (e: Exception) {
                            logErrorThrowable(Forest.broadcaster, e)
                        }

                        // Runs after both success and a caught exception, so the next transfer
                        // starts from an empty buffer; networkList is cleared nowhere else in this
                        // class.
                        networkList.clear()
                    } else {
                        // A 2-byte packet other than FF FF is only logged; its bytes are not
                        // appended, unlike payload packets of other lengths.
                        logDebugWithArgs(Forest.broadcaster, "TAG-BLE-BYTES Network Packets " + Arrays.toString(bytes))
                    }
                    else -> {
                        // The first two bytes of each packet are not part of the payload.
                        for (i in bytes.indices) {
                            val b = bytes[i]
                            // For example, a 5-byte packet appends its last three bytes, while
                            // 0-byte and 1-byte packets append nothing.
                            if (i != 0 && i != 1) {
                                networkList.add(b)
                            }
                        }
                        logDebugWithArgs(Forest.broadcaster, "TAG-BLE-BYTES Network Packets " + Arrays.toString(bytes))
                    }
                }

                // Decoded networks are added to scanResults even when the list is empty; kind 0
                // clears scanResults before a new request.
                if (list != null) {
                    BleConnectionHolder.scanResults.addAll(list)
                    if (list.size > 0) {
                        // A non-empty list is emitted without completing, so a later transfer on
                        // the same stream can emit again.
                        subject.onNext(list)
                    } else {
                        // A terminator that yields no networks, including one that arrives with an
                        // empty buffer, ends the stream with NoNetworksFoundError.
                        subject.onError(NoNetworksFoundError)
                        subject.onComplete()
                    }
                }
            }
            else -> if (!subject.isDisposed) {
                // Here the array must hold the complete reply: all decoded top-level items are
                // emitted as one LinkedList, and then the stream completes.
                val byteArrayInputStream = ByteArrayInputStream(bytes)
                val unpacker = CborDecoder(byteArrayInputStream)
                val list = LinkedList<DataItem>()
                while (true) {
                    val f = unpacker.decodeNext() ?: break
                    list.add(f)
                }
                subject.onNext(list)
                subject.onComplete()
            }
        }
    }

    /**
     * Kind 8 emits only the pair's first component wrapped in Left and skips the isDisposed check.
     * Kind 17 and every other kind emit the whole pair while subject is live.
     */
    private fun emitTopics(h: Pair<*, *>) {
        when (kind) {
            17 -> {
                if (!subject.isDisposed) {
                    subject.onNext(h)
                }
            }
            8 -> {
                subject.onNext(Left(h.first))
            }
            else -> {
                if (!subject.isDisposed) {
                    subject.onNext(h)
                }
            }
        }
    }
}
