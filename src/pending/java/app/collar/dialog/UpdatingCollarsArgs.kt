package app.collar.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What UpdatingCollarsDialog shows: its texts and the collars to pick from. */
@Parcelize
data class UpdatingCollarsArgs(
    val title: String,
    val description: String?,
    val collarThingNames: List<String>,
    val isMultiSelect: Boolean = false
) : Parcelable
