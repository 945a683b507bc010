package subscriptionevents

/** One-shot events of the LTE subscription screen; Idle is posted back once one is handled. */
sealed interface SubscriptionEvent

object SubscriptionIdle : SubscriptionEvent

/** Opens the subscription of the collar [thingName]. */
data class OpenCollarSubscription(val thingName: String) : SubscriptionEvent
