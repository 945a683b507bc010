/*
 * Models an activity list response that Gson fills by the @SerializedName keys: a list of Data
 * entries, each with a timestamp string, code, activity type and a nested Payload; @Parcelize lets
 * the whole tree travel in a Parcel.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PsGpsbActivityResponse(
    @SerializedName("data")
    val data: List<Data>
) : Parcelable {

    /**
     * Data and Payload are plain classes, not data classes, so equality between instances is by
     * reference.
     */
    @Keep
    @Parcelize
    class Data(
        @SerializedName("occurredAt")
        val occurredAt: String,

        @SerializedName("payload")
        val payload: Payload,
        @SerializedName("code")
        val code: String,
        @SerializedName("activityType")
        val activityType: String
    ) : Parcelable {

        @Keep
        @Parcelize
        class Payload(
            @SerializedName("serialNumber")
            val serialNumber: String,

            @SerializedName("moduleId")
            val moduleId: String
        ) : Parcelable
    }
}
