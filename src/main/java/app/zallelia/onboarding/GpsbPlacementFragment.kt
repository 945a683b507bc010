/*
 * Shows the unit placement screen and forwards its two buttons to a host implementing
 * PlacementFaqHost, which onAttach finds by checking the parent fragment before the hosting
 * context. The binding comes from ViewBindingProperty with the bind function, and onResume logs an
 * analytics event each time the screen resumes.
 */
package app.zallelia.onboarding

import app.base.Base
import app.base2.logEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ScrollArrowBackAltBinding
import app.ui.common.ViewBindingProperty

class GpsbPlacementFragment : Base() {

    private val binding: ScrollArrowBackAltBinding by ViewBindingProperty(
        this, ScrollArrowBackAltBinding::bind
    )


    interface PlacementFaqHost {
        fun onPlacementFaqRequested()
        fun onPlacementNextRequested()
    }

    lateinit var listener: PlacementFaqHost

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no parent host, the context cast throws ClassCastException if the context lacks the
        // interface.
        listener = (parentFragment as? PlacementFaqHost) ?: context as PlacementFaqHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent("gpsb_ob_place_unit")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back arrow asks for the FAQ instead of navigating back.
        binding.arrowBackButton.setOnClickListener { listener.onPlacementFaqRequested() }
        binding.button.setOnClickListener { listener.onPlacementNextRequested() }
    }

    companion object {
        fun newInstance(): GpsbPlacementFragment = GpsbPlacementFragment()
    }
}
