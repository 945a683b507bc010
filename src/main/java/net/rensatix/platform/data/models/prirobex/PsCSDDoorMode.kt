/*
 * Models the door's operating mode as a parcelable enum. Each constant's string value can be
 * turned back into the constant with fromString, and the inner Entry class turns it into a
 * localized label using a Context.
 */
package net.rensatix.platform.data.models.prirobex

import android.content.Context
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PsCSDDoorMode(val value: String): Parcelable {
    SMART(value = "SMART"),
    MANUAL_LOCKED(value = "MANUAL_LOCKED"),
    MANUAL_UNLOCKED(value = "MANUAL_UNLOCKED"),
    ERROR(value = "ERROR"),
    PAIRING(value = "PAIRING");

    inner class Entry(private val context: Context) {
        override fun toString(): String =
            when (value) {
                SMART.value -> context.getString(R.string.settings_door_route_smart)
                MANUAL_LOCKED.value -> context.getString(R.string.state_door_locked_title)
                MANUAL_UNLOCKED.value -> context.getString(R.string.state_door_unlocked_title)
                PAIRING.value -> context.getString(R.string.state_door_pairing_title)
                else -> ""
            }
    }

    companion object {
        val DEFAULT_STANDARD_MODE = MANUAL_LOCKED
        /**
         * Throws NoSuchElementException unless some constant's value matches exactly, case
         * included.
         */
        fun fromString(value: String) = values().first { it.value == value }
    }

    /**
     * PAIRING also counts as smart.
     */
    val isSmart: Boolean get() = this == SMART || this == PAIRING
}
