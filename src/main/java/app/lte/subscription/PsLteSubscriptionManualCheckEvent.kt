package app.lte.subscription

/** The user left the vendor's page: the subscription is checked by hand. */
class PsLteSubscriptionManualCheckEvent
