/*
 * Carries the thing, pet and tag ids for a pet tag deletion, all non-null.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsMqttPetDeleteTagRequest(
    val thingName: String,

    val petId: String,

    val tagId: String
    ): Parcelable
