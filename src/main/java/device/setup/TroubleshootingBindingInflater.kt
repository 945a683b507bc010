/*
 * Inflates the troubleshooting onboarding layout unattached and wraps its hero image and recycler
 * view in a LinearImageRecyclerBinding. Each view is looked up by ID, and a missing one raises a
 * NullPointerException naming its resource.
 */
package device.setup

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import net.rensatix.platform.R
import app.ui.binding.LinearImageRecyclerBinding

object TroubleshootingBindingInflater : (@JvmSuppressWildcards LayoutInflater) -> @JvmSuppressWildcards LinearImageRecyclerBinding {
    override fun invoke(inflater: LayoutInflater): LinearImageRecyclerBinding {
        // With no parent, the root's XML layout parameters are not applied until the view is added
        // somewhere.
        val root = inflater.inflate(R.layout.frag_scf3_ob_troubleshooting, null, false)

        val id0 = R.id.hero_image
        val heroImage = root.findViewById<ImageView?>(id0)

        if (heroImage == null) {
            val missingId = root.getResources().getResourceName(id0)
            // The message carries the full resource name, such as package:id/hero_image.
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val id1 = R.id.my_recycler_view
        val recyclerView = root.findViewById<androidx.recyclerview.widget.RecyclerView?>(id1)

        if (recyclerView == null) {
            val missingId = root.getResources().getResourceName(id1)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The layout root must be a LinearLayout, otherwise this cast throws.
        // The Wi-Fi troubleshooting screen reads the list through LinearImageRecyclerBinding.
        return LinearImageRecyclerBinding(root as LinearLayout, heroImage, recyclerView)
    }
}
