/*
 * Screen shown for a found collar. It shows the pet's avatar and a greeting with the pet's name,
 * and passes the return and add-another taps to a CollarFoundListener. The listener comes from the
 * parent fragment if that implements it, otherwise from the host activity, so onAttach must run
 * before any tap. The pet and collar are read lazily from the fragment arguments through
 * ArgumentResolver, and the view model's state LiveData drives the activity busy indicator and the
 * error dialog.
 */
package app.zallelia.addpet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.authentication.ExtrasProducer
import app.authentication.FactoryProducer
import app.authentication.StoreProducer
import app.util3.showErrorDialog
import app.ble.debug.BindingFactory
import app.debug.options.FragmentViewModelSource
import app.flowmap.ActionWrapper
import app.ui.common.ViewBindingProperty
import app.util3.clearActivityBusy
import extensions.loadCircleImage
import app.util3.observeLiveData
import app.util3.setActivityBusy
import app.pet.filter.CollarFoundSignal
import app.pet.filter.FailureSignal
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.databinding.FragGpsbCollarFoundBinding
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetCollarFoundViewModel

class CollarFoundFragment : HiltFragmentBase() {
    lateinit var listener: CollarFoundListener

    private val bindingDelegate = ViewBindingProperty(this, BindingFactory(9))

    private val binding: FragGpsbCollarFoundBinding by bindingDelegate

    /**
     * The view model is created on the first access to value. The store, extras and factory
     * producers all share the same lazy owner delegate.
     */
    @JvmField val viewModel: Lazy<PsGpsbAddPetCollarFoundViewModel> = run {
        val provider = FragmentViewModelSource(this, 3)
        val delegate = lazy(LazyThreadSafetyMode.NONE, ActionWrapper(provider, 16))
        createViewModelLazy(
            PsGpsbAddPetCollarFoundViewModel::class,
            StoreProducer(delegate, 12),
            ExtrasProducer(this, delegate, 13),
            FactoryProducer(delegate, 13)
        )
    }

    @JvmField val collarArgument: Lazy<PsGpsbPetCollar?> = lazy {
        ArgumentResolver(this, 0).invoke() as PsGpsbPetCollar?
    }

    /**
     * First read in onViewCreated, so a missing CONST_ARGS_PET argument throws when the view is
     * set up.
     */
    private val petArgument: Lazy<PsModelPet> = lazy {
        ArgumentResolver(this, 1).invoke() as PsModelPet
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentListener = parentFragment as? CollarFoundListener
        // Throws ClassCastException when neither the parent fragment nor the activity implements
        // CollarFoundListener.
        listener = parentListener ?: context as CollarFoundListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        binding.ivGpsbFoundCollarPetAvatar.loadCircleImage(petArgument.value.profile.profileImage)
        val name = getString(R.string.add_pet_hey_pet_label, petArgument.value.profile.name)
        binding.tvGpsbFoundCollarTitle.setText(name)
        binding.toolbar.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnGpsbFoundCollarReturn.setOnClickListener {
            listener.onNavReturnToCollarSelect()
        }
        binding.btnGpsbFoundCollarAddAnother.setOnClickListener {
            listener.onAddAnotherClicked(petArgument.value)
        }

        observeLiveData(viewLifecycleOwner, viewModel.value.stateLiveData, false) { state ->
            // The view model's signals: BUSY while the collar is removed, a FailureSignal when that
            // failed.
            when (state) {
                is FailureSignal -> {
                    // Busy is cleared first so the spinner started by BUSY does not stay behind
                    // the error dialog.
                    clearActivityBusy()
                    showErrorDialog()
                }
                CollarFoundSignal.BUSY -> {
                    setActivityBusy(true)
                }
            }
        }
    }

    companion object {
    }
}
