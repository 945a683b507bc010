/*
 * Inflates the device-not-found layout without a parent and looks up five required child views in
 * a fixed order. Before each lookup it records that view's id in missingId. As a result, when a
 * lookup returns null, the thrown message names the first view that is absent. When all five views
 * are found, the binding is built from the root and three of the views.
 */
package app.scf3.onboarding2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3ObDeviceNotFoundBinding
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/** Inflates and binds the device-not-found layout, failing on the first missing view. */
object ScfDeviceNotFoundInflater : (LayoutInflater) -> FragScf3ObDeviceNotFoundBinding {
    override fun invoke(inflater: LayoutInflater): FragScf3ObDeviceNotFoundBinding {
        // With a null parent and attachToRoot false, the inflated view is returned unattached and
        // without layout params from a parent.
        val v = inflater.inflate(R.layout.frag_scf3_ob_device_not_found, null, false)

        // For example, if the add button is found but the back-to-scan button is not, missingId
        // still holds lte_fence_setup_back_to_scan when the lookup chain stops.
        var missingId = R.id.lte_fence_setup_add_button
        val welraLixSetupAddButton =
            ViewBindings.findChildViewById(v, R.id.lte_fence_setup_add_button) as MaterialButton?
        if (welraLixSetupAddButton != null) {
            missingId = R.id.lte_fence_setup_back_to_scan
            val welraLixSetupBackToScan =
                ViewBindings.findChildViewById(v, R.id.lte_fence_setup_back_to_scan) as MaterialButton?
            if (welraLixSetupBackToScan != null) {
                missingId = R.id.content_container
                val llNotificationsPrefContainer =
                    ViewBindings.findChildViewById(v, R.id.content_container) as ImageView?
                if (llNotificationsPrefContainer != null) {
                    missingId = R.id.scf_back_icon
                    val scfBackIcon =
                        ViewBindings.findChildViewById(v, R.id.scf_back_icon) as PsArrowBackButtonView?
                    if (scfBackIcon != null) {
                        missingId = R.id.slide3
                        val slide3 = ViewBindings.findChildViewById(v, R.id.slide3) as LinearLayout?
                        if (slide3 != null) {
                            // The root must be a ConstraintLayout or this cast throws. The content
                            // container and slide3 views must exist, but they are not passed to
                            // the binding.
                            return FragScf3ObDeviceNotFoundBinding(
                                v as ConstraintLayout,
                                welraLixSetupAddButton,
                                welraLixSetupBackToScan,
                                scfBackIcon
                            )
                        }
                    }
                }
            }
        }
        // getResourceName returns the id in package:type/entry form, which makes the message
        // readable.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
