package subscription

/** Host of the subscription web page (LteSubscriptionWebviewFragment), which returns to set-up on errors. */
interface SubscriptionErrorListener
