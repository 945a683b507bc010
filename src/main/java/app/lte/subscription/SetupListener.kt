package app.lte.subscription

/** Host of [LteSubscriptionSetupFragment] (ActLteSubscription, which the screen's actions call). */
interface SetupListener
