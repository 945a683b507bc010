package fencedialogs

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import app.util.hasBackgroundLocationPermission
import net.rensatix.platform.R
import sheets.BaseSheetDialogFragment

/** Gets the answer of a BackgroundLocationDialog. */
fun interface BackgroundLocationListener {
    fun onBackgroundLocationResult(granted: Boolean)
}

/**
 * Asks for the background location permission (all the time), which a fence needs to warn while
 * the app is closed; [listener] gets the answer.
 */
class BackgroundLocationDialog : BaseSheetDialogFragment() {
    var listener: BackgroundLocationListener? = null

    init {
        // Both buttons end in finishWith, so the listener hears "not now" as well.
        onResult = { granted -> listener?.onBackgroundLocationResult(granted) }
    }

    override val titleRes = R.string.gpslte_onboarding_location_title
    override val messageRes = R.string.gpslte_onboarding_location_message
    override val primaryRes = R.string.enable_location_access
    override val secondaryRes = R.string.gpslte_onboarding_location_not_now

    private val backgroundPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        finishWith(granted)
    }

    override fun onPrimary() {
        // Before Android 10 the foreground grant covers the background too.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || hasBackgroundLocationPermission(requireContext())) {
            finishWith(true)
        } else {
            backgroundPermission.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BackgroundLocationDialog()
    }
}
