package app.prirobex.settings

import android.os.Parcelable
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

/** Which view the door's date and time screen shows; kept in the saved state as "ps_si_state". */
sealed class DoorDateTimeState : Parcelable

/** The summary with the door's time zone. */
@Parcelize
data class DateTimeSettingsState(val timeZone: TimeZone?) : DoorDateTimeState()

/** The time zone picker, opened on timeZone. */
@Parcelize
data class DashboardFragment(val timeZone: TimeZone?) : DoorDateTimeState()
