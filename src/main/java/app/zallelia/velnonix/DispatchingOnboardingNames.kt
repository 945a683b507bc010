package app.zallelia.velnonix

import androidx.fragment.app.activityViewModels
import app.zallelia.onboarding.ProductListFragment
import com.polidea.rxandroidble3.scan.ScanResult
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel

// Hand-offs of the GPS onboarding scan step (DispatchingLambda kind 4) under the names it calls.

/** The onboarding's shared view model, the same instance the scan step itself uses. */
internal val ProductListFragment.provisioningViewModel: Lazy<PsGpsbProvisioningViewModel>
    get() = activityViewModels()

@Suppress("UNCHECKED_CAST")
internal fun ProductListFragment.showDevices(devices: ArrayList<*>) = updateScanResults(devices as ArrayList<ScanResult>)

/** Redraws the list; while scanning, the selection marks are worked out again. */
internal fun ProductListFragment.setScanning(isScanning: Boolean) = refreshList(isScanning)
