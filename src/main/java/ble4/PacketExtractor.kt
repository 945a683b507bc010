package ble4

/**
 * Reads the payload of a provisioning reply (MQTT subscriptions built by RxDispatcher kind 2):
 * what BlePacketExtractor does, under the name its function reference uses.
 */
object PacketExtractor {
    fun extractPacketFromResponse(data: ByteArray): List<Byte>? = BlePacketExtractor(this).invoke(data)
}
