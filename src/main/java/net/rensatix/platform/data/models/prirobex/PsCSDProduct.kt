/*
 * Holds one product, keyed by thingName, with an optional shadow and preferences from JSON, plus
 * an MQTT connection status and its timestamp that Gson skips because they are @Transient.
 * getConnectionStatus combines the shadow's status with the MQTT fields through PsProductSummary,
 * and isConnected builds on it. Parcelling is written by hand: writeToParcel and
 * Creator.createFromParcel share a fixed field order, with an int flag before each nullable nested
 * object. retrieveGson supplies a Gson that decodes the shadow with its own deserializer.
 */
package net.rensatix.platform.data.models.prirobex

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import com.google.gson.annotations.SerializedName
import java.util.Date

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary

data class PsCSDProduct(
    @SerializedName("thingName") val thingName: String,
    @SerializedName("productType") val productType: PsProductType = PsProductType.PRISANO,
    val shadow: PsCSDProductShadow? = null,
    @SerializedName("preferenceData") val preferences: PsCSDProductPreferences? = null,
    @Transient val mqttConnectionStatus: String? = null,
    @Transient val mqttConnectionStatusLastUpdated: Date? = null
) : Parcelable {

    // mqttConnectionStatusLastUpdated is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PsCSDProduct

        if (thingName != other.thingName) return false
        if (productType != other.productType) return false
        if (shadow != other.shadow) return false
        if (mqttConnectionStatus != other.mqttConnectionStatus) return false
        if (preferences != other.preferences) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal products get equal hashes; a null
     * shadow, status or preferences contributes 0.
     */
    override fun hashCode(): Int {
        var result = thingName.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + (shadow?.hashCode() ?: 0)
        result = 31 * result + (mqttConnectionStatus?.hashCode() ?: 0)
        result = 31 * result + (preferences?.hashCode() ?: 0)
        return result
    }

    /**
     * When retrieveConnectionStatus returns null the result is "UNKNOWN", so isConnected then
     * returns false.
     */
    fun getConnectionStatus(): String = PsProductSummary.retrieveConnectionStatus(
        shadow?.connectionStatus,
        mqttConnectionStatus,
        mqttConnectionStatusLastUpdated
    ) ?: "UNKNOWN"

    /** Whether the door reports itself online. */
    fun isConnected(): Boolean = getConnectionStatus() == "ONLINE"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        // The enum goes by constant name, which the creator turns back into a constant with
        // valueOf.
        parcel.writeString(productType.name)
        // A 0 or 1 flag says whether a shadow follows; the creator reads this flag before deciding
        // to read the shadow.
        if (shadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shadow.writeToParcel(parcel, flags)
        }
        if (preferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferences.writeToParcel(parcel, flags)
        }
        // Both MQTT fields are parcelled even though Gson skips them, so they are kept across a
        // parcel round trip.
        parcel.writeString(mqttConnectionStatus)
        parcel.writeSerializable(mqttConnectionStatusLastUpdated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val FIELD_MQTT_CONNECTION_STATUS = "mqttConnectionStatus"
        const val FIELD_MQTT_CONNECTION_STATUS_LAST_UPDATE = "mqttConnectionStatusLastUpdated"

        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDProduct> = Creator()

        /**
         * Only the shadow type gets a custom deserializer; every other field uses Gson's default
         * mapping.
         */
        fun retrieveGson(): Gson {
            val builder = GsonBuilder()
            builder.registerTypeAdapter(
                PsCSDProductShadow::class.java,
                PsCSDProductShadowDeserializer()
            )
            return builder.create()
        }
    }

    class Creator : Parcelable.Creator<PsCSDProduct> {
        override fun createFromParcel(parcel: Parcel): PsCSDProduct {
            return PsCSDProduct(
                parcel.readString()!!,
                PsProductType.valueOf(parcel.readString()!!),
                when (parcel.readInt() != 0) {
                    // parcelableCreator fetches PsCSDProductShadow's CREATOR, which must read
                    // exactly what shadow.writeToParcel wrote at this point.
                    true -> parcelableCreator<PsCSDProductShadow>().createFromParcel(parcel)
                    false -> null
                },
                when (parcel.readInt() != 0) {
                    true -> parcelableCreator<PsCSDProductPreferences>().createFromParcel(parcel)
                    false -> null
                },
                parcel.readString(),
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<PsCSDProduct?> {
            return arrayOfNulls(size)
        }
    }

    /** The door's time zone from its preferences' tz, as PsCSDProductViewModel.getTimeZone reads it for the loaded door. */
    fun getTimeZone(): java.util.TimeZone =
        preferences?.tz?.let { java.util.TimeZone.getTimeZone(it) } ?: throw app.door.error.DoorTimezoneRequiredError.INSTANCE
}
