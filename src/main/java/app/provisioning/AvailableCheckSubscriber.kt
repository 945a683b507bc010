/*
 * Acts as a fallback Single that reads a shared BooleanRef flag when subscribed. The flag is one
 * that consumers such as VersionStateConsumer set once a result has arrived. If the flag is still
 * false, the observer gets a timeout error chosen by variant. If it is true, subscribing sends no
 * event at all.
 */
package app.provisioning

import app.checkerrors.CheckAvailableTimeoutError
import app.errors2.UpgradeCheckTimeoutError
import app.versionerrors.VersionCheckTimeoutError
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import kotlin.jvm.internal.Ref

class AvailableCheckSubscriber(
    private val availableEmitted: Ref.BooleanRef,
    private val variant: Int
) : SingleSource<Any> {
    override fun subscribe(emitter: SingleObserver<in Any>) {
        availableEmitted.element
            .takeIf { !it }
            ?.let {
                onAvailableMissing(emitter, variant)
            }
    }

    private fun onAvailableMissing(emitter: SingleObserver<in Any>, localVariant: Int) {
        // Variant 0 gives the upgrade-check timeout, variant 1 the check-available timeout, and
        // any other value the version-check timeout.
        val error: Throwable = when (localVariant) {
            0 -> UpgradeCheckTimeoutError.UPGRADE_CHECK_TIMEOUT
            1 -> CheckAvailableTimeoutError
            else -> VersionCheckTimeoutError
        }

        emitter.onError(error)
    }
}
