/*
 * Turns one BLE response into its payload: a bare header becomes null, and anything else loses its
 * first two bytes.
 */
package ble4

import app.logging.Forest

class BlePacketExtractor(private val receiver: PacketExtractor) : (ByteArray) -> List<Byte>? {
    override fun invoke(data: ByteArray): List<Byte>? {
        Forest.setProvisionerTag()
        Forest.info("TAG-BLE-BYTES extractPacketFromResponse ${data.contentToString()}")

        // Only a response of exactly the header's length whose first two bytes match the header
        // counts as bare.
        if (data.size == PsWriteOptions.headerBytes.size && data[0] == PsWriteOptions.headerBytes[0].toByte() && data[1] == PsWriteOptions.headerBytes[1].toByte()) {
            return null
        }

        val packet = mutableListOf<Byte>()

        // Drop the first two bytes of the response
        for ((counter, item) in data.withIndex()) {
            // Example: [h0, h1, 7, 9] yields [7, 9]; a two-byte input that is not the header
            // yields an empty list.
            if (counter > 1) packet.add(item)
        }

        return packet
    }
}
