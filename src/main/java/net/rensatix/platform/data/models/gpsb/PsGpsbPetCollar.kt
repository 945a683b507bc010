/*
 * Holds one collar's state as parsed from JSON, with Gson key names set by SerializedName, and
 * lets it be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share a fixed field order, and each nullable nested object or Boolean
 * is preceded by an int flag, 0 for null and 1 for present, so both sides must change together.
 * Derived properties read the stored fields on each access instead of caching them. The inner
 * Entry reaches the enclosing collar's battery level and charging flag to pick a drawable.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.pet.PsModelPet

data class PsGpsbPetCollar(
    @SerializedName("collarSerialNumber") val collarSerial: String,
    @SerializedName("collarModuleId") val moduleId: String,
    val deviceId: String?,
    @SerializedName("pet") val pet: PsModelPet?,
    @SerializedName("batteryLevel") val batteryLevel: Int,
    val updateStatus: PsGpsbUpdateStatus = PsGpsbUpdateStatus.DEFAULT_UPDATE_STATUS,
    val thingName: String,
    @SerializedName("stimSettings") val stimSettings: PsGpsbPetCollarStimSettings,
    @SerializedName("productType") val productType: String?,
    @SerializedName("firmwareVersion") val firmwareVersion: String?,
    @SerializedName("chargingState") val chargingState: Boolean?,
    val fence: PsGpsbCollarFence?
) : Parcelable {

    // Collar type derived from the product identifier
    val collarType: PsCollarType
        get() = PsCollarType.fromProductIdentifier(productType)

    inner class Entry {
        // Charging wins over level; otherwise the level must be strictly above a threshold, so 80
        // gives High, 75 gives Medium, 25 gives Low, and negative values also fall to Low.
        fun getBatteryStateRes(): Int {
            return if (isCharging) R.drawable.ic_battery_state_charging
            else when {
                batteryLevel > BATTERY_COLLAR_HIGH -> BatteryState.High
                batteryLevel > BATTERY_COLLAR_MEDIUM -> BatteryState.Medium
                else -> BatteryState.Low
            }.getIconRes()
        }
    }

    val fenceRevision: Int? get() = fence?.revision

    /**
     * A null chargingState counts as not charging.
     */
    val isCharging: Boolean get() = chargingState == true

    val isSettingStimFailed: Boolean get() = stimSettings.stimStatus == PsGpsbCollarStimSettingsStatus.FAILED

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(collarSerial)
        out.writeString(moduleId)
        out.writeString(deviceId)
        if (pet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pet.writeToParcel(out, flags)
        }
        out.writeInt(batteryLevel)
        // The enum is stored by name and restored with valueOf, so a name that PsGpsbUpdateStatus
        // does not declare makes reading throw.
        out.writeString(updateStatus.name)
        out.writeString(thingName)
        stimSettings.writeToParcel(out, flags)
        out.writeString(productType)
        out.writeString(firmwareVersion)
        if (chargingState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as a second int, 1 for true and 0 for false, after the
            // presence flag.
            out.writeInt(if (chargingState) 1 else 0)
        }
        if (fence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fence.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PsGpsbPetCollar> {

        const val FIELD_MODULE_ID = "moduleId"

        const val FIELD_COLLAR_SERIAL = "collarSerial"

        const val FIELD_DEVICE_ID = "deviceId"

        const val FIELD_THING_NAME = "thingName"
        /**
         * Reads must follow the writeToParcel order exactly; for example the value after
         * stimSettings is productType, and reading one value too few or too many shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): PsGpsbPetCollar {
            return PsGpsbPetCollar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null
                else PsModelPet.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                PsGpsbUpdateStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                PsGpsbPetCollarStimSettings.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PsGpsbCollarFence.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsGpsbPetCollar?> {
            return arrayOfNulls(size)
        }
    }
}
