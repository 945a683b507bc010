package app.galriza

import android.os.Bundle
import android.view.View
import extensions.subscribeThrottledClicks
import app.scf3.onboarding.Scf3InfoStepFragment as BaseFragment
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3ObUpdateAvailableBinding
import app.base2.BaseMqttActivity
import belnelix.onboarding.BackPressCallback

class Scf3UpdateAvailableFragment : BaseFragment(inflater = Scf3UpdateInflater.inflater()) {

    companion object { }

    /**
     * Code 1 takes the getter branch. The name is empty when the argument is missing, but the
     * arguments bundle itself is required.
     */
    val thingName: String by lazy { Scf3UpdateAction(1,this)() as String }

    /** The product's name as the back handling reads it: its thing name. */
    val productName: String get() = thingName

    /**
     * The binding cast relies on Scf3UpdateInflater producing this binding type.
     */
    override fun setupButtons() {
        (binding as FragScf3ObUpdateAvailableBinding).btnContinue.subscribeThrottledClicks { Scf3UpdateAction(0,this)() }
    }

    override fun setupDescription() {
        (binding as FragScf3ObUpdateAvailableBinding).textView.text = getString(R.string.sp3_update_desc)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host must be a BaseMqttActivity. The back callback follows the view lifecycle and is
        // dropped with the view.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BaseMqttActivity).onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(4, this))
    }
}
