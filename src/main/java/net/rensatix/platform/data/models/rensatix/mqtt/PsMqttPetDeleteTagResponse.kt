/*
 * Gson maps this from the JSON keys meta, error and data. error may be null, while meta and data
 * are non-null types, and data holds the tagId and petId strings.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsMqttPetDeleteTagResponse(
    @SerializedName(value = "meta")
    override val meta: PsMqttResponseMeta,

    @SerializedName(value = "error")
    val error: Error?,

    @SerializedName(value = "data")
    val data: Data
    ) : PsMqttBaseResponse(), Parcelable {

    @Parcelize
    data class Data(
        @SerializedName(value = "tagId")
        val tagId: String,

        @SerializedName(value = "petId")
        val petId: String
    ): Parcelable
}
