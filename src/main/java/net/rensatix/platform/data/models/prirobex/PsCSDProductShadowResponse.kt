/*
 * Wraps one product shadow under the "data" key of a response.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsCSDProductShadowResponse(
    @SerializedName("data") val data: PsCSDProductShadow
) : Parcelable
