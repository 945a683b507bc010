/*
 * Carries UpdatingCollarsDialog's arguments through a Parcel. writeToParcel writes the title, the
 * description, the thing-name list and a 1/0 multi-select flag, and CREATOR reads them back in
 * that same order.
 */
package app.collar.dialog

import android.os.Parcel
import android.os.Parcelable

/** What UpdatingCollarsDialog shows: its texts and the collars to pick from. */
data class UpdatingCollarsArgs(
    val title: String,
    val description: String?,
    val collarThingNames: List<String>,
    val isMultiSelect: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeStringList(collarThingNames)
        dest.writeInt(if (isMultiSelect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdatingCollarsArgs> {
            // The reads must follow writeToParcel's order. A null title or a null list coming from
            // the parcel throws here, while a null description is allowed.
            override fun createFromParcel(source: Parcel) = UpdatingCollarsArgs(
                source.readString()!!,
                source.readString(),
                source.createStringArrayList()!!,
                source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<UpdatingCollarsArgs>(size)
        }
    }
}
