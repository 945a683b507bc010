/*
 * Maps door access modes to fixed integer codes, turns codes back into constants and supplies
 * localized labels through Entry.
 */
package net.rensatix.platform.data.models.prirobex

import android.content.Context

enum class PsCSDAccess(val value: Int) {
    NO_ACCESS(0),
    OUT_ONLY(1),
    IN_ONLY(2),
    FULL_ACCESS(3);

    /**
     * Each Entry is bound to one constant and picks its string resource by that constant's code.
     */
    inner class Entry(private val context: Context) {
        override fun toString(): String {
            return when (value) {
                NO_ACCESS.value -> context.getString(R.string.csd_access_no_access)
                OUT_ONLY.value -> context.getString(R.string.csd_access_out_only)
                IN_ONLY.value -> context.getString(R.string.csd_access_in_only)
                FULL_ACCESS.value -> context.getString(R.string.csd_access_full_access)
                else -> ""
            }
        }
    }

    companion object {
        /**
         * first throws NoSuchElementException for a code with no constant, such as 4. fromString
         * also throws NumberFormatException when the text isn't an integer.
         */
        fun fromInt(value: Int) = values().first { it.value == value }
        fun fromString(value: String) = values().first { it.value == value.toInt() }
    }
}
