package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import viewmodel.base.ViewModelBase
import databinding.FragLteObCollarUpdateBinding
import delegates.FragmentViewBindingDelegate
import host.ActivityCallback
import androidx.lifecycle.asLiveData
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel
import app.cradle.state.InitialState
import app.util3.observeLiveData
import util.setOnClickAction

class CollarUpdateFragment : ViewModelBase() {

    var host: ActivityCallback? = null

    /** The update dialog on screen (charging base out of date, collar undocked), if any. */
    var currentDialog: android.app.Dialog? = null

    lateinit var listener: LteOnboardingListener

    /** The charging base this update was waiting on (set when the user goes to update it). */
    var selectedCradle: net.rensatix.platform.data.models.lte.PsLteCradle? = null

    /**
     * The out-of-date dialog's action: the user goes to update [chargingBase] first
     * (app.ui.lte.DispatchLambda kind 6: progress reset, the base chosen for onboarding, the base
     * update step shown, this update run ended).
     */
    fun sendFirmwareUpdateNotification(chargingBase: net.rensatix.platform.data.models.lte.PsLteCradle) {
        selectedCradle = chargingBase
        app.ui.lte.DispatchLambda(6, this, chargingBase).invoke()
    }

    val viewModel by viewModels<PsLteCollarUpdateViewModel>()

    val binding: FragLteObCollarUpdateBinding by FragmentViewBindingDelegate(this, FragLteObCollarUpdateBinding::inflate)

    /**
     * Lazy, so the arguments are read on first use in onResume or on the done click, not at
     * construction.
     */
    val collarLazy: Lazy<Any> = lazy(CollarUpdateAction(this, 3))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred; otherwise the activity must implement
        // LteOnboardingListener, or the cast throws.
        this.listener = (parentFragment as? LteOnboardingListener) ?: context as LteOnboardingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val collar = collarLazy.value as PsProvisionedCollarAssociatedWithPet
        // The update starts only from InitialState, so later resumes do not restart it.
        // collarAssociation is set first because retry returns early without it.
        if (viewModel.updateState.value == InitialState.INSTANCE) {
            viewModel.collarAssociation = collar
            viewModel.startUpdate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeLiveData(viewModel.updateStateLive, false, LteOnboardingRouter(1, this))

        observeLiveData(viewModel.progressState.asLiveData(), false, LteOnboardingRouter(2, this))

        // click actions
        binding.mcvFirmwareUpdate.setOnClickAction(CollarUpdateAction(this, 0))
        binding.btnDone.setOnClickAction(CollarUpdateAction(this, 1))
        binding.btnTryAgain.setOnClickAction(CollarUpdateAction(this, 2))
    }

    companion object
}
