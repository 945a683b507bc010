/*
 * Models one product's summary, where the connection status parsed from JSON can be overridden by
 * a status and timestamp received over MQTT. Gson skips the MQTT fields and shadow because they
 * are transient. The derived connectionStatus chooses between the two sources through
 * retrieveConnectionStatus. Parcelling writes the fields in a fixed order that the nested Creator
 * reads back in the same order.
 */
package net.rensatix.platform.data.models.rensatix

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

import java.util.Date

import net.rensatix.platform.data.models.PsProductType

/**
 * [productId] - product id;
 * [defConnectionStatus] - value read from the "connectionStatus" JSON field;
 * [mqttConnectionStatus] - connection status received via MQTT;
 * [groupId] - identifies a group of products;
 * [shadow] - deserialized JSON for additional product-specific params;
 */
data class PsProductSummary(
    val productId: String,
    @SerializedName("connectionStatus") val defConnectionStatus: String?,
    @Transient val mqttConnectionStatus: String?,
    @Transient val mqttConnectionStatusLastUpdated: Date? = null,
    val friendlyName: String?,
    val productType: PsProductType,
    val groupId: String?,
    @Transient val shadow: JsonObject?
) : Parcelable {

    /**
     * Gets connection status for the given product either from MQTT connectivity topic, or,
     * if field does not exist, get from the normal response field
     */
    val connectionStatus: String?
        get() = retrieveConnectionStatus(
            defConnectionStatus,
            mqttConnectionStatus,
            mqttConnectionStatusLastUpdated
        )

    /**
     * Compares every constructor field plus the derived connectionStatus; since that value depends
     * on the current clock, the result for the same pair can change over time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PsProductSummary

        if (productId != other.productId) return false
        if (defConnectionStatus != other.defConnectionStatus) return false
        if (mqttConnectionStatus != other.mqttConnectionStatus) return false
        if (mqttConnectionStatusLastUpdated != other.mqttConnectionStatusLastUpdated) return false
        if (friendlyName != other.friendlyName) return false
        if (productType != other.productType) return false
        if (groupId != other.groupId) return false
        if (shadow != other.shadow) return false
        if (connectionStatus != other.connectionStatus) return false

        return true
    }

    /**
     * Hashes the same fields as equals, in the same order, so equal instances hash alike at a
     * given moment; the connectionStatus term can shift as time passes.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (defConnectionStatus?.hashCode() ?: 0)
        result = 31 * result + (mqttConnectionStatus?.hashCode() ?: 0)
        result = 31 * result + (mqttConnectionStatusLastUpdated?.hashCode() ?: 0)
        result = 31 * result + (friendlyName?.hashCode() ?: 0)
        result = 31 * result + productType.hashCode()
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (connectionStatus?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the constructor fields only; the derived connectionStatus is not printed.
     */
    override fun toString(): String {
        return "PsProductSummary(productId=$productId, defConnectionStatus=$defConnectionStatus, mqttConnectionStatus=$mqttConnectionStatus, mqttConnectionStatusLastUpdated=$mqttConnectionStatusLastUpdated, friendlyName=$friendlyName, productType=$productType, groupId=$groupId, shadow=$shadow)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel exactly, because a Parcel is read positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(defConnectionStatus)
        dest.writeString(mqttConnectionStatus)
        dest.writeSerializable(mqttConnectionStatusLastUpdated)
        dest.writeString(friendlyName)
        // The enum goes in by name, and PsProductType.valueOf throws on reading if that name no
        // longer exists.
        dest.writeString(productType.name)
        dest.writeString(groupId)
        // The shadow JSON is delegated to JsonObjectShadowParceler, and its create call must
        // consume exactly what write produced.
        JsonObjectShadowParceler.INSTANCE.write(shadow, dest, flags)
    }

    class Creator : Parcelable.Creator<PsProductSummary> {
        override fun createFromParcel(parcel: Parcel): PsProductSummary {
            // The `!!` calls assume productId and productType were written non-null, which the
            // non-null types of those fields guarantee.
            return PsProductSummary(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                PsProductType.valueOf(parcel.readString()!!),
                parcel.readString(),
                JsonObjectShadowParceler.INSTANCE.create(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsProductSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val FIELD_PRODUCT_ID = "productId"
        const val FIELD_MQTT_CONNECTION_STATUS = "mqttConnectionStatus"
        const val FIELD_MQTT_CONNECTION_STATUS_LAST_UPDATE = "mqttConnectionStatusLastUpdated"

        @JvmField
        val CREATOR: Parcelable.Creator<PsProductSummary> = Creator()

        /**
         * With no MQTT status, this returns defaultStatus or, if that is null, fallback ("UNKNOWN"
         * unless overridden).
         */
        fun retrieveConnectionStatus(
            defaultStatus: String?,
            mqttStatus: String?,
            lastUpdated: Date?,
            fallback: String? = "UNKNOWN"
        ): String? {
            if (mqttStatus != null) {
                val online = defaultStatus == "ONLINE"
                // Timestamps are compared as local date-times; toMinutes truncates, so an update
                // 90 s ago gives 1 and one 59 s ago gives 0, and a future timestamp gives a
                // negative value.
                val minutesSinceUpdate = lastUpdated?.let {
                    Duration.between(
                        LocalDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault()),
                        LocalDateTime.now()
                    )
                        .toMinutes()
                }

                // return MQTT status only when:
                // - PS platform does not show the device as 'ONLINE' and it was more than 1 minute since last device status update received via MQTT
                // - PS platform shows the device as 'ONLINE' (in that case trust MQTT update time which can be less than a minute)
                if (online || (minutesSinceUpdate != null && minutesSinceUpdate >= 1)) {
                    // For example, default "OFFLINE", MQTT "ONLINE" and an update 2 minutes ago
                    // returns "ONLINE"; an update 30 s ago, or no timestamp at all, falls through
                    // to "OFFLINE".
                    return mqttStatus
                }
            }

            return defaultStatus ?: fallback
        }
    }
}
