package app.csd.onboarding

import java.io.Serializable

/** What the Wi-Fi status screen shows; it travels to the screen as its "args_view_state" argument. */
sealed class WifiStatusState : Serializable

/**
 * The door refused the Wi-Fi credentials. Back returns to the screen they were typed on: the
 * network list, the manual network form or the password form.
 */
data class InvalidCredentialsState(
    val isOpen: Boolean,
    val isManualNetwork: Boolean,
    val fromWifiSelect: Boolean = false
) : WifiStatusState()

/** Connecting failed with error; canGoBack tells whether back returns to the previous step. */
data class ConnectErrorState(val error: Throwable, val canGoBack: Boolean) : WifiStatusState()
