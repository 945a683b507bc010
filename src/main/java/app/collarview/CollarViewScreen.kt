package app.collarview

import android.os.Parcel
import app.dratavel.ViewType
import app.dratavel.ViewTypeItem
import app.welralix.FenceParcelableCreator
import net.rensatix.platform.data.models.lte.PsLteCollar

/**
 * An LTE collar row of a pets/collars list: its view type and the collar (null for a row without
 * one), the LTE sibling of PsGpsbPetCollarAdapterElement. FenceParcelableCreator kind 8 reads it
 * back: the view type's name, a 0/1 marker, then the collar.
 */
class CollarViewScreen(override val viewType: ViewType, @JvmField val collar: PsLteCollar?) : ViewTypeItem(viewType) {

    override fun equals(other: Any?): Boolean =
        other is CollarViewScreen && viewType == other.viewType && collar == other.collar

    override fun hashCode(): Int = 31 * viewType.hashCode() + collar.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(viewType.name)
        if (collar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            collar.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = FenceParcelableCreator(8)
    }
}
