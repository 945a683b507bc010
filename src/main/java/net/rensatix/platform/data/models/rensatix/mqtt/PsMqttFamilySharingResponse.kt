package net.rensatix.platform.data.models.rensatix.mqtt

import com.google.gson.annotations.SerializedName

/** A family-sharing MQTT message (invite sent, accepted or revoked) for a group and a user. */
data class PsMqttFamilySharingResponse(
    @SerializedName("meta") override val meta: PsMqttResponseMeta,
    @SerializedName("data") val data: Data
) : PsMqttBaseResponse() {

    data class Data(
        @SerializedName("groupId") val groupId: String?,
        @SerializedName("userId") val userId: String?
    )
}
