package app.actions

/**
 * The state a stored-data flow emits, as RakeCollector kind 0 reads it: a value to pass on
 * (ConnectionFailure), a final failure (FailureResult), a read failure (AccountRepository), or the
 * not-yet-read state (ProvisioningStep3Fragment), which must never reach a collector.
 */
sealed class FlowResult

class ConnectionFailure(val value: Any?) : FlowResult()

class FailureResult(val exception: Throwable) : FlowResult()

class AccountRepository(val exception: Throwable) : FlowResult()

object ProvisioningStep3Fragment : FlowResult()
