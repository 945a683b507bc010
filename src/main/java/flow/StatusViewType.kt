package flow

import java.io.Serializable

/** What a status step of an onboarding flow reports, and so what its buttons do. */
sealed class StatusViewType : Serializable

/** The flow cannot go on: the primary button leaves it, back one step when [goBack]. */
data class ExitViewType(val goBack: Boolean) : StatusViewType()

/** Joining the Wi-Fi network failed; the user may try again. */
data class RetryViewType(val isManualNetwork: Boolean) : StatusViewType()

/** The connection to [thingName] was lost; the user may reconnect. */
data class ReconnectViewType(val thingName: String) : StatusViewType()
