package app.lte.subscription

/** Host of [LteSubscriptionAssignedFragment]. */
interface AssignedListener
