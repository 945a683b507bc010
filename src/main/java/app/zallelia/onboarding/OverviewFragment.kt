/*
 * Shows two buttons, reporting option 0 for the extra button and option 1 for the main button to
 * an OverviewListener taken in onAttach from the parent fragment or else the hosting context, and
 * logs a screen event on each resume.
 */
package app.zallelia.onboarding

import app.base.Base
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.logEvent
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragGpsbObOverviewBinding

class OverviewFragment : Base() {
    lateinit var listener: OverviewListener
    private val binding: FragGpsbObOverviewBinding by ViewBindingProperty(this, FragGpsbObOverviewBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context cast throws ClassCastException if neither candidate implements
        // OverviewListener.
        listener =
            parentFragment as? OverviewListener
                ?: context as OverviewListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.extra.extraButton.setOnClickListener { listener.clickedOption(0) }
        binding.button.setOnClickListener { listener.clickedOption(1) }
    }

    override fun onResume() {
        super.onResume()
        logEvent("gpsb_ob_overview")
    }

    companion object
}
