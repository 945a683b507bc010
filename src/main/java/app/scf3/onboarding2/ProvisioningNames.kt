package app.scf3.onboarding2

import android.app.AlertDialog
import android.view.View
import app.ble.BleProduct
import app.devices.ProvisioningUseCase
import camera.pipeline.ConfigHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3ObScanProductBinding
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

/** The litter box scan step (its observers and actions name it so). */
typealias Scf3ScanProductFragment = ProvisioningFragment

/** The step that lists the litter boxes the scan found. */
typealias Scf3SelectDeviceFragment = ScanResultFragment

/** The scan of the scan step: one BLE scan for a product's models at a time; [stopScan] ends it. */
class ProductScanner {
    private var active: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    fun scan(context: android.content.Context, product: BleProduct, timeoutMillis: Long): Observable<Any> =
        (ProvisioningUseCase.queryWithTimeout(context, product.models, timeoutMillis) as Observable<Any>)
            .doOnSubscribe { active = it }

    fun stopScan() {
        active?.dispose()
        active = null
    }
}

/** The scan step's back arrow. */
val FragScf3ObScanProductBinding.llBtnBack: PsArrowBackButtonView
    get() = btnBack

fun View.onAction(action: () -> Unit) = setOnClickListener { action() }

/** The scan step's back arrow: back to the step before the scan. */
fun ActGalriZa.populateScanStep() = navigateBack()

/** Explains why Bluetooth and location are asked for; going on runs [onAccept], cancel stays. */
fun ActGalriZa.showPrivacyDisclosureDialog(onAccept: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(R.string.ble_device_scan_permission_denied)
        .setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            onAccept()
        }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}

/** Asks for the permission: granted, denied and permanently denied run the matching action. */
fun ConfigHolder.request(onGranted: () -> Unit, onDenied: () -> Unit, onPermanentlyDenied: () -> Unit) =
    requestPermissions(onGranted, onDenied, onPermanentlyDenied)
