/*
 * Maps integer gender codes to enum constants and back, and gives each constant a localized label
 * through Entry for display in lists.
 */
package net.rensatix.platform.data.models.pet

import android.content.Context

enum class PsPetGender(val value: Int) {
    FEMALE(0),
    MALE(1),
    NO_GENDER(3);

    companion object {

        /**
         * @return PsPetGender enum whose value matches the given integer, or null.
         */
        fun findGender(integer: Int?): PsPetGender? {
            // A null code or an unmatched one such as 2 finds no constant and returns null.
            return PsPetGender.values().firstOrNull { it.value == integer }
        }

        fun getGenders(): Array<PsPetGender> {
            // Keeps FEMALE and MALE in declaration order, so selectable lists omit NO_GENDER.
            return PsPetGender.values().filter { gender ->
                gender != NO_GENDER
            }.toTypedArray()
        }
    }

    inner class Entry(private val context: Context) {

        override fun toString(): String {
            return when (this@PsPetGender) {
                FEMALE -> context.getString(R.string.pet_profile_creation_gender_option_female)
                MALE -> context.getString(R.string.pet_profile_creation_gender_option_male)
                NO_GENDER -> ""
            }
        }
    }
}
