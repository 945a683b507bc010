package app.prirobex.customise

import android.os.Parcelable
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

/** Which view the time zone step shows; kept in the saved state as "ps_si_state". */
sealed class TimezoneState : Parcelable {
    abstract val zone: TimeZone?

    /** The zone the view is showing, if any. */
    fun asZone(): TimeZone? = zone
}

/** The chosen zone with Continue and Change. */
@Parcelize
data class TimeZoneParcel(override val zone: TimeZone?) : TimezoneState()

/** The searchable zone list, opened on zone. */
@Parcelize
data class TimeZoneParcelCopy(override val zone: TimeZone?) : TimezoneState()
