/*
 * Holds a door's power report with nullable fields, so that merge can fold a partial report into
 * the known state. It also maps a raw battery level onto a coarse category.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PsCSDDoorPower(
    @SerializedName(value = FIELD_BATTERY_LEVEL)
    val batteryLevel: Int?,
    @SerializedName(value = "hasAdapter")
    val hasAdapter: Boolean?,
    @SerializedName(value = "finalAct")
    val finalAct: PsCSDFinalAct?,
) : Parcelable {
    fun doorBatteryLevel(): PsCSDDoorBatteryLevel? =
        batteryLevel?.let { PsCSDDoorPower.doorBatteryLevel(it) }

    // Only reported when the door is known to be running without an adapter.
    fun doorBatteryLevelIfHasNotAdapter(): PsCSDDoorBatteryLevel? =
        if (hasAdapter == false) batteryLevel?.let { PsCSDDoorPower.doorBatteryLevel(it) } else null

    /**
     * Null fields in the incoming report keep the current value and non-null ones replace it, so a
     * report carrying only batteryLevel 40 leaves hasAdapter and finalAct unchanged.
     */
    fun merge(power: PsCSDDoorPower): PsCSDDoorPower = this.copy(
        batteryLevel = power.batteryLevel ?: this.batteryLevel,
        hasAdapter = power.hasAdapter ?: this.hasAdapter,
        finalAct = power.finalAct ?: this.finalAct,
    )

    companion object {
        const val FIELD_BATTERY_LEVEL = "batteryLevel"

        // Checked from the top down: 30 gives GOOD, 20 MEDIUM, 10 LOW and 3 CRITICAL, while zero
        // or any negative value gives DEAD.
        fun doorBatteryLevel(batteryLevel: Int): PsCSDDoorBatteryLevel = when {
            batteryLevel >= 26 -> PsCSDDoorBatteryLevel.GOOD
            batteryLevel >= 14 -> PsCSDDoorBatteryLevel.MEDIUM
            batteryLevel >= 6 -> PsCSDDoorBatteryLevel.LOW
            batteryLevel >= 1 -> PsCSDDoorBatteryLevel.CRITICAL
            batteryLevel == 0 -> PsCSDDoorBatteryLevel.DEAD
            else -> PsCSDDoorBatteryLevel.DEAD
        }
    }
}
