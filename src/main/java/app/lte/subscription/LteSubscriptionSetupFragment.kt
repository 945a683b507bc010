/*
 * Drives the setup screen for a newly provisioned collar: it reads the collar from its arguments,
 * asks the backend whether the collar already has a license, and reacts to the result.
 * requestLicenseCheck writes the load state into the view model's collarList, and
 * SetupStateHandler with tag 0, observing collarListView, turns each state into UI.
 * SetupFragmentAction instances carry the clicks. The fragment should be built with newInstance so
 * the collar argument exists.
 */
package app.lte.subscription

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.auth2.ResultDispatcher
import app.devices.CollarRepository
import app.devices.ResponseMapper2
import app.schedule.ui.FunctionObserverAdapter as ClickHandler
import app.lte.onboarding.BindingFactory
import app.subscription.LoadedState
import app.subscription.LoadingState
import app.subscription.SubscriptionResponseConsumer
import app.ui.binding.ArrowButtonBinding
import app.ui.common.ViewBindingProperty
import extensions.fadeOutInvisible
import app.util3.ioToMainSingle
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionViewModel
import viewmodel.base.ViewModelBase

class LteSubscriptionSetupFragment : ViewModelBase() {

    lateinit var listener: SetupListener
    /**
     * Holds the error dialog while it is shown; SetupStateHandler opens one only while this is
     * null, and the dialog actions reset it.
     */
    var dialog: Dialog? = null

    val binding: ArrowButtonBinding by ViewBindingProperty(this, BindingFactory(10))

    val viewModel: PsLteSubscriptionViewModel by activityViewModels()
    /**
     * Read lazily from the arguments through SetupFragmentAction tag 3, so arguments must be set,
     * as newInstance does, before the first access.
     */
    private val collar by lazy(SetupFragmentAction(this, 3))

    companion object {
        fun newInstance(newCollarAssociatedWithPet: PsProvisionedCollarAssociatedWithPet): LteSubscriptionSetupFragment {
            val fragment = LteSubscriptionSetupFragment()
            fragment.arguments = bundleOf("CONST_NEW_COLLAR" to newCollarAssociatedWithPet)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? SetupListener) ?: (context as SetupListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // The content stays hidden until SetupStateHandler fades it in for a NeedsSubscription
            // result.
            root.fadeOutInvisible()
            arrowButton.subscribeThrottledClicks(SetupFragmentAction(this@LteSubscriptionSetupFragment, 4))
            // Stays disabled until a NeedsSubscription result enables it and attaches its click
            // action.
            button1.isEnabled = false
        }
        viewModel.collarListView.observe(viewLifecycleOwner, ClickHandler(11, SetupStateHandler(0, this)))
        binding.button2.subscribeThrottledClicks(SetupFragmentAction(this, 2))
        requestLicenseCheck()
    }

    /** Re-emits an already loaded state, otherwise asks the backend whether the collar has a license. */
    fun requestLicenseCheck() {
        val vm = viewModel
        val target = collar as PsProvisionedCollarAssociatedWithPet
        val setupStateEvent = vm.collarList
        val current = setupStateEvent.value
        // An existing LoadedState is set again so observers receive it once more without a second
        // request.
        if (current != null && current is LoadedState) {
            setupStateEvent.value = current
        } else {
            // The collar is stored before the request so the skip actions, which read
            // selectedCollar, find it.
            vm.selectedCollar = target
            val name = target.thingName
            val petId = target.pet.petId
            // Loading is published first, which makes the observer mark the activity busy.
            setupStateEvent.value = LoadingState.INSTANCE
            val repository = vm.lteProductRepository as CollarRepository
            val disposable = repository.apiService.hasLicense(name).map(ResponseMapper2.LTE_MQTT_FILTER)
                .ioToMainSingle()
                .subscribe(ResultDispatcher(vm, name, petId, 14), SubscriptionResponseConsumer(vm, 2))
            // Added to the view model's disposables, so the request is tied to the view model's
            // lifetime rather than to this fragment.
            vm.disposables.add(disposable)
        }
    }
}
