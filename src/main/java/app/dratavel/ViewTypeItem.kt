/*
 * A parcelable item holding a view type, written to a parcel as just that type's name.
 */
package app.dratavel

import android.os.Parcel
import android.os.Parcelable
import app.obledex.ParcelCreator

open class ViewTypeItem(open val viewType: ViewType) : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is written, so reading it back must resolve the view type by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.viewType.name)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(7)
    }
}
