/*
 * Shows a progress screen while the view model fetches product details for the thing name and
 * optional pet in the arguments. On attach it binds a PetSetupListener from the parent fragment or
 * the host. Each resume calls prepareSetup and then the fetch. The screen ends through onFinished,
 * reached by a back press, the back button or a Done state.
 */
package app.zallelia.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.base.Base
import app.collar.viewdata.PetCollarLoading
import app.ui.binding.ProgressBack2Binding
import app.ui.common.viewBinding
import app.util3.getParcelableCompat
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSettingUpYourCollarViewModel

abstract class SettingUpYourCollarFragment() :
    Base() {
    protected val binding: ProgressBack2Binding by viewBinding(ProgressBack2Binding::inflate)

    protected val viewModel: PsGpsbSettingUpYourCollarViewModel by viewModels()

    /**
     * Read on first use, in onResume; it throws there if the key is missing.
     */
    protected val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }

    protected val pet: PsModelPet? by lazy { requireArguments().getParcelableCompat("CONST_ARGS_PET", PsModelPet::class.java) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment wins; otherwise the host context must implement PetSetupListener, or
        // the cast throws.
        bindListener(parentFragment as? PetSetupListener ?: context as PetSetupListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onStop() {
        super.onStop()

        binding.progress.clearAnimation()
    }

    override fun onResume() {
        super.onResume()

        prepareSetup()
        // Runs on every resume, so returning to the screen fetches again.
        viewModel.fetchProductDetails(thingName, pet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            getListener().onFinished()
        }
        
        viewModel.state.observe(viewLifecycleOwner) {
            // Any state other than PetCollarLoading.Done is ignored here.
            if (it == PetCollarLoading.Done) {
                getListener().onFinished()
            }
        }

        binding.btnBack.subscribeThrottledClicks {
            getListener().onFinished()
        }
    }

    protected abstract fun bindListener(listener: PetSetupListener)

    abstract fun getListener(): PetSetupListener

    protected abstract fun prepareSetup()
}
