package net.rensatix.platform.data.models.prirobex

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * connectionStatus has no SerializedName, so Gson maps it by field name; it stays "UNKNOWN" only
 * when that default is kept.
 */
@Parcelize
data class PsCSDProductShadow(
    @SerializedName("mode") val mode: PsCSDDoorMode? = null,
    @SerializedName("errorState") val errorState: String? = null,
    @SerializedName("productVariant") val productVariant: PsCSDProductVariant? = null,
    @SerializedName("buttonsLocked") val buttonsLocked: Boolean? = null,
    val connectionStatus: String = "UNKNOWN",
    @SerializedName("systemStatus") var systemStatus: PsCSDSystemStatus? = null,
    val power: PsCSDDoorPower? = null
) : Parcelable {

    /** Firmware the door reports in its shadow (systemStatus.firmware). */
    val reportedFwVersion: String?
        get() = systemStatus?.firmware

    /**
     * Newest firmware the cloud offers this door, compared with [reportedFwVersion]. The door kept in
     * Room has no column for it: with none known, it is the firmware the door runs (no update shown).
     */
    @IgnoredOnParcel
    @SerializedName("latestFwVer")
    var latestFwVer: String? = null
        get() = field ?: reportedFwVersion

    // errorState is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so equality stays symmetric even against subclasses.
        if (PsCSDProductShadow::class.java != other?.javaClass) return false

        other as PsCSDProductShadow

        if (mode != other.mode) return false
        if (productVariant != other.productVariant) return false
        if (buttonsLocked != other.buttonsLocked) return false
        if (connectionStatus != other.connectionStatus) return false
        if (systemStatus != other.systemStatus) return false
        if (power != other.power) return false

        return true
    }

    /**
     * Must hash exactly the fields equals compares, so two shadows that differ only in errorState
     * still hash alike.
     */
    override fun hashCode(): Int {
        var result = mode?.hashCode() ?: 0
        result = 31 * result + (productVariant?.hashCode() ?: 0)
        result = 31 * result + (buttonsLocked?.hashCode() ?: 0)
        result = 31 * result + connectionStatus.hashCode()
        result = 31 * result + (systemStatus?.hashCode() ?: 0)
        result = 31 * result + (power?.hashCode() ?: 0)
        return result
    }
}
