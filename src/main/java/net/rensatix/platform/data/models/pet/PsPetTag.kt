package net.rensatix.platform.data.models.pet

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey

/**
 * The pet-tag object.
 *
 * @field tagId Pet's tag ID. Also referred to as Pet Microchip ID. String.
 * @field technology Type of pet microchip. For example, "trovan".
 * @field frequency Technology frequency.
 *
 * Example Object:
 * ```
 * {
 *   "tagId": "123-45-458354",
 *   "technology": "trovan",
 *   "frequency": "134.2"
 * }
 * ```
 */
@Parcelize
data class PsPetTag(
    @SerializedName("tagId")
    val tagId: String = "",

    @SerializedName("technology")
    val accessKey: PsCSDAccessKey,

    @SerializedName("frequency")
    val frequency: String? = null
) : Parcelable {

    // Equal only to instances of exactly this class
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail because the classes matched above.
        other as PsPetTag

        // The same three constructor fields are compared. hashCode is not overridden, so the
        // generated data-class hashCode over these fields stays consistent.
        if (tagId != other.tagId) return false
        if (accessKey != other.accessKey) return false
        if (frequency != other.frequency) return false

        return true
    }
}
