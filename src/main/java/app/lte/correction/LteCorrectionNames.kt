package app.lte.correction

import app.di.appContext
import app.ui.listeners2.PermissionRequester
import app.ui.widget.Intrinsics

/**
 * The host's fine-location request as LteCorrectionFragment subscribes to it: once granted, the
 * first callback gets whether location services are on, so the Bluetooth step re-enters only then.
 */
fun PermissionRequester.subscribe(onResult: (Boolean) -> Unit, onDenied: () -> Unit, onPermanentlyDenied: () -> Unit) =
    request({ onResult(Intrinsics.isLocationEnabled(appContext())) }, onDenied, onPermanentlyDenied)
