/*
 * Holds a collar's static-stimulation level, vibration support and the outcome of a settings
 * change, filled from JSON by Gson and passed between Android components as a Parcelable. Derived
 * getters work out the level to show, the status enum and vibration support from the raw fields.
 * writeToParcel and CREATOR share one field order, with an int presence flag before the nullable
 * desired level.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsGpsbPetCollarStimSettings(
    @SerializedName(FIELD_DESIRED_STATIC_LEVEL)
    val desiredStaticLevel: Int? = null,
    @SerializedName(FIELD_STATIC_LEVEL)
    val currentStaticLevel: Int,
    val vibrationStatus: String? = null,
    val status: String?,
    val failReason: String? = null
) : Parcelable {

    /**
     * A pending desired level wins over the current one: desired 5 with current 3 gives 5, and
     * desired null gives 3.
     */
    val staticLevel: Int
        get() = desiredStaticLevel ?: currentStaticLevel

    /**
     * Matches the raw status against each enum entry's name ignoring case; a null or unrecognised
     * status falls back to SUCCESS.
     */
    val stimStatus: PsGpsbCollarStimSettingsStatus
        get() = PsGpsbCollarStimSettingsStatus.entries
            .firstOrNull { it.name.equals(status, ignoreCase = true) }
            ?: PsGpsbCollarStimSettingsStatus.SUCCESS

    /**
     * Null, or any value other than SUPPORTED in some letter case, gives false.
     */
    val vibrationSupported: Boolean
        get() = vibrationStatus.equals("SUPPORTED", ignoreCase = true)

    override fun writeToParcel(out: Parcel, flags: Int) {

        if (desiredStaticLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(desiredStaticLevel)
        }

        out.writeInt(currentStaticLevel)
        out.writeString(vibrationStatus)
        out.writeString(status)
        out.writeString(failReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val FIELD_DESIRED_STATIC_LEVEL = "desiredStaticLevel"
        const val FIELD_STATIC_LEVEL = "staticLevel"
        const val FIELD_VIBRATION_STATUS = "vibrationStatus"
        const val FIELD_STIM_STATUS = "stimStatus"
        const val FIELD_FAIL_REASON = "failReason"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PsGpsbPetCollarStimSettings> {
            // Reads in the same order writeToParcel writes; the desired level is read only when
            // the flag int is nonzero.
            override fun createFromParcel(parcel: Parcel): PsGpsbPetCollarStimSettings {
                return PsGpsbPetCollarStimSettings(
                    desiredStaticLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                    currentStaticLevel = parcel.readInt(),
                    vibrationStatus = parcel.readString(),
                    status = parcel.readString(),
                    failReason = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PsGpsbPetCollarStimSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
