package rxhelpers

import app.errors3.NetworkListTimeoutError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel

/**
 * What the litter box's network-list read turns into when the device does not answer in time:
 * the running network requests and scans stop, and the read fails with NETWORK_LIST_TIMEOUT.
 */
class ScanTimeoutFallback(private val viewModel: PsScfOnboardViewModel) : SingleSource<Any> {
    override fun subscribe(observer: SingleObserver<in Any>) {
        viewModel.cancelWifiListRead()
        Single.error<Any>(NetworkListTimeoutError.NETWORK_LIST_TIMEOUT).subscribe(observer)
    }
}
