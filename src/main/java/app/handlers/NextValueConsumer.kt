package app.handlers

import app.logging.Forest
import co.nstant.`in`.cbor.CborDecoder
import co.nstant.`in`.cbor.model.Map as CborMap
import co.nstant.`in`.cbor.model.UnicodeString
import device.ConnectionStatus
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Reads the device's status notifications (kind 2, the only one built): each packet (after its
 * 0xFF 0xFE marker, when present) is decoded as CBOR, and the status is the map value that is one
 * of ConnectionStatus's wire strings. A final status (connected, or a failure) ends the wait
 * through the emitter; any other one is kept in lastStatus for the timeout fallback.
 */
class NextValueConsumer(
    @JvmField val kind: Int,
    @JvmField val lastStatus: Ref.ObjectRef<Any?>,
    @JvmField val emitter: SingleEmitter<Any>
) : Consumer<Any> {

    override fun accept(value: Any) {
        val status = decodeStatus(value as ByteArray) ?: return
        lastStatus.element = status
        if (status != ConnectionStatus.UNPROVISIONED && status != ConnectionStatus.UNKNOWN) {
            emitter.onSuccess(status)
        }
    }

    private fun decodeStatus(packet: ByteArray): ConnectionStatus? {
        // Packets start with the two-byte marker 0xFF 0xFE, as the network list packets do.
        val framed = packet.size >= 2 && packet[0] == (-1).toByte() && packet[1] == (-2).toByte()
        val bytes = if (framed) packet.copyOfRange(2, packet.size) else packet
        val items = try {
            CborDecoder.decode(bytes)
        } catch (e: Exception) {
            Forest.broadcaster.debugThrowable(e)
            return null
        }
        for (item in items) {
            if (item !is CborMap) continue
            for (entry in item.values) {
                if (entry !is UnicodeString) continue
                ConnectionStatus.values().firstOrNull { it.value == entry.string }?.let { return it }
            }
        }
        return null
    }
}
