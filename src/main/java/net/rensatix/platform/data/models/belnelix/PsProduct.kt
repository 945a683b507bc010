/*
 * Models a product record read from JSON through Gson. Fixed settings are vals, while live status
 * values such as rake count, firmware and RSSI are vars, each paired with a Long timestamp.
 * Equality and hashing are hand-written. equals checks every field except five of the timestamps,
 * and hashCode mixes only the non-timestamp fields, so any two equal objects still hash alike.
 */
package net.rensatix.platform.data.models.belnelix

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Gson builds through
 * it, and keys missing from the JSON keep these defaults.
 */
data class PsProduct(
    val thingName: String = "",
    val numberOfPetsUsing: Int = 0,
    val numberOfLitterBoxes: Int = 0,
    val sendErrorNotifications: Boolean = false,
    val sendUnusualActivityNotifications: Boolean = false,
    val sendLateTrayChangeNotifications: Boolean = false,
    val sendExtendedOfflineNotifications: Boolean = false,
    @SerializedName("provisionedAt") val updatedAt: String = "",
    val groupId: String = "",
    val createdAt: String = "",
    val friendlyName: String = "",
    val sessionIdentifier: String = "",
    val sendReminderNotifications: Boolean = false,
    val productName: String = "",
    var rakeCount: Int = 0,
    var rakeDelayTime: Int = 0,
    var deviceStatus: String = "",
    var firmware: String = "",
    var rssi: Int = 0,
    var connectionStatus: String = "",
    var rakeCountTimeStamp: Long = 0,
    var rakeDelayTimeStamp: Long = 0,
    var deviceStatusTimeStamp: Long = 0,
    var firmwareTimeStamp: Long = 0,
    var rssiTimeStamp: Long = 0,
    var connectionStatusTimeStamp: Long = 0,
    var version: Int = 0,
    var timestamp: Long = 0
) {
    // Only the rake delay and device status timestamps take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes; a null other yields a null class, which differs, so null
        // returns false.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, since the class check above has already passed.
        other as PsProduct

        if (thingName != other.thingName) return false
        if (numberOfPetsUsing != other.numberOfPetsUsing) return false
        if (numberOfLitterBoxes != other.numberOfLitterBoxes) return false
        if (sendErrorNotifications != other.sendErrorNotifications) return false
        if (sendUnusualActivityNotifications != other.sendUnusualActivityNotifications) return false
        if (sendLateTrayChangeNotifications != other.sendLateTrayChangeNotifications) return false
        if (sendExtendedOfflineNotifications != other.sendExtendedOfflineNotifications) return false
        if (updatedAt != other.updatedAt) return false
        if (groupId != other.groupId) return false
        if (createdAt != other.createdAt) return false
        if (friendlyName != other.friendlyName) return false
        if (sessionIdentifier != other.sessionIdentifier) return false
        if (sendReminderNotifications != other.sendReminderNotifications) return false
        if (productName != other.productName) return false
        if (rakeCount != other.rakeCount) return false
        if (rakeDelayTime != other.rakeDelayTime) return false
        if (deviceStatus != other.deviceStatus) return false
        if (firmware != other.firmware) return false
        if (rssi != other.rssi) return false
        if (connectionStatus != other.connectionStatus) return false
        // Differing rakeDelayTimeStamp values, say 100 and 200, make two objects unequal, while a
        // firmwareTimeStamp of 5 against 9 alone does not.
        if (rakeDelayTimeStamp != other.rakeDelayTimeStamp) return false
        if (deviceStatusTimeStamp != other.deviceStatusTimeStamp) return false
        // Reaching this line means every earlier field matched, so version alone decides the
        // result.
        return version == other.version
    }

    // Timestamps are left out of the hash.
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain; Int overflow wraps silently, and Boolean.hashCode
        // returns 1231 for true and 1237 for false.
        var result = thingName.hashCode()
        result = 31 * result + numberOfPetsUsing
        result = 31 * result + numberOfLitterBoxes
        result = 31 * result + sendErrorNotifications.hashCode()
        result = 31 * result + sendUnusualActivityNotifications.hashCode()
        result = 31 * result + sendLateTrayChangeNotifications.hashCode()
        result = 31 * result + sendExtendedOfflineNotifications.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + friendlyName.hashCode()
        result = 31 * result + sessionIdentifier.hashCode()
        result = 31 * result + sendReminderNotifications.hashCode()
        result = 31 * result + productName.hashCode()
        result = 31 * result + rakeCount
        // Timestamps are skipped, so two products differing only in rakeDelayTimeStamp (100 versus
        // 200) are unequal yet share a hash, which the hash contract allows.
        result = 31 * result + rakeDelayTime
        result = 31 * result + deviceStatus.hashCode()
        result = 31 * result + firmware.hashCode()
        result = 31 * result + rssi
        result = 31 * result + connectionStatus.hashCode()
        // Version is mixed in last, matching its final place in equals.
        result = 31 * result + version
        return result
    }
}
