/*
 * Wraps one product notification under the "data" key of an update notification response.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsCSDProductUpdateNotificationResponse(@SerializedName("data") val data: PsCSDProductNotification): Parcelable
