/*
 * Ties each weight system to a stored integer, a text label and a unit abbreviation, and finds a
 * constant by either key. Entry shows the localized name by using the value as an index into a
 * string-array resource.
 */
package net.rensatix.platform.data.models.pet

import android.content.Context

enum class PSPetWeight(val value: Int, val label: String, val unit: String) {
    IMPERIAL(0, "imperial", "lbs"),
    METRIC(1, "metric", "kg");

    inner class Entry(private val context: Context) {
        override fun toString(): String {
            val options = context.resources.getStringArray(R.array.pet_weight_options)
            // The value doubles as the array index, so pet_weight_options must list imperial at 0
            // and metric at 1.
            return options[this@PSPetWeight.value]
        }
    }

    companion object {

        /**
         * Linear scan over all constants; an unmatched value such as 2 returns null.
         */
        fun findPetWeightByValue(value: Int): PSPetWeight? {
            for (weight in PSPetWeight.values()) {
                if (weight.value == value) {
                    return weight
                }
            }
            return null
        }

        fun findPetWeightByLabel(label: String): PSPetWeight? {
            for (weight in PSPetWeight.values()) {
                if (weight.label == label) {
                    return weight
                }
            }
            return null
        }

    }

}
