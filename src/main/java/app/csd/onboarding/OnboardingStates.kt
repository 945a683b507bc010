package app.csd.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the Wi-Fi network list stands: nothing asked yet, scanning, or a scan found none. */
enum class CsdWifiListState { DEFAULT, SEARCHING, NOT_FOUND }

/** What the firmware update screen shows; kept in the saved state as "ps_si_state". */
sealed class CompletableMapper : Parcelable

/** No update progress known yet. */
@Parcelize
object IdleState : CompletableMapper()

/** The door reports progress percent of the update. */
@Parcelize
data class ProgressState(val progress: Int) : CompletableMapper()

/** The update or the product load failed. */
@Parcelize
object ErrorState : CompletableMapper()

/** How a firmware update ended: UpdateSuccessState or LteSettingsObserver (it failed). */
sealed class UpdateState

object UpdateSuccessState : UpdateState()

object LteSettingsObserver : UpdateState()

/** The firmware check of the update screen: still Checking, or UpToDate. */
sealed class UpdateCheckState

object Checking : UpdateCheckState()

object UpToDate : UpdateCheckState()
