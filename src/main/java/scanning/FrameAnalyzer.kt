package scanning

import android.content.Intent
import android.net.Uri
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.devices.CallbackForwarder
import app.dispatch.CallbackDispatcher
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import net.rensatix.platform.R
import net.rensatix.platform.views.ActDeepLink
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr

/**
 * The camera frames of the QR scan screen (app.tasks2.DispatchRunnable kind 25 binds it; [kind] 10
 * = ActScanQr). Each frame goes through the ML Kit [scanner] and is closed once it is done; the
 * scanner's success goes through CallbackForwarder (its ActScanQr branch), a failure to
 * CallbackDispatcher's onFailure (logged). A code that is one of the app's own links (the app-link
 * host or the custom scheme that ActDeepLink reads: product and thing name) closes the scan and
 * opens that link; other codes are passed over and the scan goes on.
 */
class FrameAnalyzer(
    private val kind: Int,
    private val activity: ActScanQr,
    private val scanner: BarcodeScanner,
) : ImageAnalysis.Analyzer {

    /** Set by the first code that is opened, so later frames open nothing more. */
    @Volatile
    private var handled = false

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage == null || handled) {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        scanner.process(image)
            .addOnSuccessListener(CallbackForwarder(kind, { barcodes: Any? -> onBarcodes(barcodes as List<Barcode>) }))
            .addOnFailureListener(CallbackDispatcher(0))
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun onBarcodes(barcodes: List<Barcode>) {
        if (handled) return
        val link = barcodes.asSequence()
            .mapNotNull { it.rawValue }
            .map { Uri.parse(it.trim()) }
            .firstOrNull { isAppLink(it) } ?: return
        handled = true
        activity.finish()
        activity.startActivity(Intent(Intent.ACTION_VIEW, link, activity, ActDeepLink::class.java))
    }

    private fun isAppLink(uri: Uri): Boolean =
        (uri.scheme == "https" && uri.authority == activity.getString(R.string.deeplinkHost)) ||
            uri.scheme == activity.getString(R.string.deepLinkScheme)
}
