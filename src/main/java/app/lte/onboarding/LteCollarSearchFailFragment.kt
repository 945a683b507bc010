/*
 * Shows the failed collar search dialog, logs a screen view tagged with the thing name each time
 * it resumes, and hands each of its three buttons to a CollarSearchFailActions kind that calls
 * back into the hosting setup fragment.
 */
package app.lte.onboarding

import app.analytics.trackScreen
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.common.ViewBindingProperty
import app.util3.*
import net.rensatix.platform.databinding.FragLteCollarSearchingCollarFailBinding

class LteCollarSearchFailFragment : BaseDialogFragment() {
    /**
     * Set in onAttach from the parent fragment, or from the activity when the parent is not a
     * DashboardFragment; a host that is neither throws ClassCastException.
     */
    lateinit var listener: DashboardFragment

    /**
     * Kind 3 reads the thing name from the arguments on first access and caches it for later
     * resumes.
     */
    private val thingName by lazy(CollarSearchFailActions(this, 3))
    private val binding: FragLteCollarSearchingCollarFailBinding by ViewBindingProperty(this, FragLteCollarSearchingCollarFailBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? DashboardFragment ?: context as DashboardFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        requireContext().trackScreen(
            "gpslte_ob_setup_collar_failed_ble_issue",
            mapOf("ps_thing_name" to thingName as String),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.btnTryAgain.throttledClick(action = CollarSearchFailActions(this, 0))

        binding.btnCancel.throttledClick(action = CollarSearchFailActions(this, 1))

        binding.btnBack.throttledClick(action = CollarSearchFailActions(this, 2))
    }

    companion object
}
