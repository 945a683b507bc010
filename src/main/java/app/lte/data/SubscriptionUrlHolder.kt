package app.lte.data

/** The subscription state that carries the plan's sign-up page (its subscriptionUrl). */
typealias SubscriptionUrlHolder = app.subscription.NeedsSubscription
