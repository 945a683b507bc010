package app.lte.subscription

import app.subscription.CheckingStatus

/*
 * Results of the collar's subscription check as LteSubscriptionCheckingFragment.setupStateHandler
 * matches them: success, or an error whose type tells where the user goes next. The view model
 * now posts CheckingSubscription (rendered by SetupStateHandler 1), so nothing builds these yet.
 */

/** The collar's subscription is active: the next vendor is registered. */
object PsLteSubscriptionCheckingSuccess : CheckingStatus

/** The check failed; [type] is one of the error types below (anything else: retry dialog). */
class PsLteSubscriptionCheckingError(val type: Any?) : CheckingStatus

/** The pet's collar has no active subscription. */
object PsLteSubscriptionCheckingPetInactiveState

/** The last check before the timeout found no active subscription. */
object PsLteSubscriptionCheckingTimeoutLastState

/** No status after the maximum number of retries. */
object PsLteSubscriptionCheckingTimeoutMaxState

/** No collars were found. */
object PsLteSubscriptionCheckingNoCollarsState
