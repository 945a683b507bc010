package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import androidx.annotation.Keep
import i5.b_2
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PsGpsbActivityResponse(
    @b_2("data")
    val data: List<Data>
) : Parcelable {

    @Keep
    @Parcelize
    class Data(
        @b_2("occurredAt")
        val occurredAt: String,

        @b_2("payload")
        val payload: Payload,
        @b_2("code")
        val code: String,
        @b_2("activityType")
        val activityType: String
    ) : Parcelable {

        @Keep
        @Parcelize
        class Payload(
            @b_2("serialNumber")
            val serialNumber: String,

            @b_2("moduleId")
            val moduleId: String
        ) : Parcelable
    }
}
