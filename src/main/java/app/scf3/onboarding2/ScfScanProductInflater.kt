/*
 * Inflates the scan-product layout without a parent and checks four required child views in order.
 * missingId tracks which view is being looked up, so the NullPointerException names the first one
 * that is missing. When all four are found, it returns a binding of the LinearLayout root and the
 * first two views.
 */
package app.scf3.onboarding2

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3ObScanProductBinding
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/** Inflates and binds the scan-product layout, failing on the first missing view. */
object ScfScanProductInflater : (LayoutInflater) -> FragScf3ObScanProductBinding {
    override fun invoke(inflater: LayoutInflater): FragScf3ObScanProductBinding {
        val v = inflater.inflate(R.layout.frag_scf3_ob_scan_product, null, false)

        // missingId is set before each lookup, so it always holds the id whose lookup returned
        // null when the chain stops.
        var missingId = R.id.backButton
        val nextButton = ViewBindings.findChildViewById(v, R.id.backButton) as MaterialButton?
        if (nextButton != null) {
            missingId = 2131362868
            val findViewById = ViewBindings.findChildViewById(v, 2131362868) as PsArrowBackButtonView?
            if (findViewById != null) {
                missingId = R.id.position
                val positionTextView = ViewBindings.findChildViewById(v, R.id.position) as TextView?
                if (positionTextView != null) {
                    missingId = R.id.test1
                    val input = ViewBindings.findChildViewById(v, R.id.test1) as TextView?
                    if (input != null) {
                        // The root must be a LinearLayout or this cast throws. The last two views
                        // are only checked for presence.
                        return FragScf3ObScanProductBinding(v as LinearLayout, nextButton, findViewById)
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
