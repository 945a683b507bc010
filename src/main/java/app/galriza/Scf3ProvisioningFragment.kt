/*
 * A provisioning step that starts provisioning the device named in its arguments as soon as its
 * view exists, then reacts to the activity-scoped view model's status. A ready or failed version
 * status asks the host to show the info fragment, and a scan status does nothing. The thing name
 * is read once, lazily, through GalriZaAction, which is also the dispatcher for those status
 * reactions.
 */
package app.galriza

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.onboarding.rx.ScanStep
import app.onboarding.rx.VersionFailedStep
import app.onboarding.rx.VersionReadyStep
import app.util3.observeLiveData
import app.scf3.onboarding.Scf3InfoStepFragment as BaseFragment
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel
import belnelix.onboarding.BackPressCallback

class Scf3ProvisioningFragment : BaseFragment(
    inflater = Scf3OnlineInflater.inflater()
) {
    companion object {
        fun newInstance() = Scf3ProvisioningFragment()
    }

    /**
     * Code 3 returns the CONST_THING_NAME argument, or an empty string when it is absent or there
     * are no arguments.
     */
    private val thingName: String by lazy { GalriZaAction(3, this)() as String }

    /** The product's name as the back handling reads it: its thing name. */
    val productName: String get() = thingName

    private val viewModel: PsScf3ProvisioningViewModel by activityViewModels()

    override fun observeViewModel() {
        // add observers
        viewLifecycleOwner.observeLiveData(viewModel.provisioningStatusView, false) {
            when(it) {
                ScanStep.INSTANCE -> {}
                is VersionReadyStep -> GalriZaAction(1, this)()
                is VersionFailedStep -> GalriZaAction(2, this)()
            }
        }


    }

    fun provisionDevice() {
        viewModel.provisionDevice(thingName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback is registered against the view lifecycle, so a recreated view gets a
        // fresh one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(3, this))
        provisionDevice()
    }
}
