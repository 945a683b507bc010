/*
 * Inflates the plug-in onboarding layout without a parent and builds its binding by looking up
 * each required view by ID. A missing view stops the build with a NullPointerException that names
 * its resource. The views are checked in a fixed order, so the first absent one is the one
 * reported.
 */
package device.setup

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ScrollView
import com.google.android.material.button.MaterialButton
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3ObPlugInBinding
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView

/**
 * Usable as a function from LayoutInflater to binding; the wildcard suppression keeps the
 * Java-facing signature exact.
 */
object PlugInBindingInflater : (@JvmSuppressWildcards LayoutInflater) -> @JvmSuppressWildcards FragScf3ObPlugInBinding {
    override fun invoke(inflater: LayoutInflater): FragScf3ObPlugInBinding {
        // With a null parent and attachToRoot false, the call returns the layout root itself,
        // unattached, and the root's XML layout parameters are not applied.
        val root = inflater.inflate(R.layout.frag_scf3_ob_plug_in, null, false)

        val id0 = R.id.back_button
        val backButton = root.findViewById<MaterialButton?>(id0)

        if (backButton == null) {
            // getResourceName gives the full package:type/name string, which goes into the error
            // message.
            val missingId = root.getResources().getResourceName(id0)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val id1 = R.id.next_button
        val nextButton = root.findViewById<MaterialButton?>(id1)

        if (nextButton == null) {
            val missingId = root.getResources().getResourceName(id1)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val id2 = R.id.pet_imagex
        val pet_image = root.findViewById<ImageView?>(id2)

        if (pet_image == null) {
            val missingId = root.getResources().getResourceName(id2)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val id3 = R.id.pet_name
        val arrowBackButton = root.findViewById<PsArrowBackButtonView?>(id3)

        if (arrowBackButton == null) {
            val missingId = root.getResources().getResourceName(id3)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // The layout root must be a ScrollView, or this cast throws.
        return FragScf3ObPlugInBinding(root as ScrollView, backButton, nextButton, arrowBackButton)
    }
}
