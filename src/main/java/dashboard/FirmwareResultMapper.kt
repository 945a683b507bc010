package dashboard

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 4: once the collar has been fetched again, hands on the firmware [result] read before it, so
 * the update screen sees the result only with the collar up to date; a failed fetch fails instead.
 */
class FirmwareResultMapper(private val kind: Int, private val result: Any) : Function<Any, SingleSource<Any>> {
    override fun apply(collar: Any): SingleSource<Any> = Single.just(result)
}
