package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Fields keep their Kotlin names when serialized, except strExtraInfo, which is sent as extraInfo.
 * thingName, productType and strExtraInfo may be
 * null; screenName, task and timestamp may not.
 */
@Parcelize
data class PsMqttLogAnalyticEventRequest(val screenName: String,
                                         val task: String,
                                         val thingName: String?,
                                         val productType: String?,
                                         val timestamp: String,
                                         @SerializedName(value = "extraInfo")
                                         private val strExtraInfo: String?
                                         ): Parcelable
