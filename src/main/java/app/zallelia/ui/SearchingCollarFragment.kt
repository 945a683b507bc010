/*
 * Shows a progress screen while the view model connects using the thing name from the arguments,
 * and reports the outcome to a PetListListener. The listener comes from the parent fragment or the
 * host in onAttach. Each onResume calls prepareSearch and then connect. A Done state hands the
 * found collar and the optional pet to onPetPaired. Back presses and the back button both call
 * onPetRemoved instead. Subclasses keep the listener and supply prepareSearch.
 */
package app.zallelia.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.Base
import app.ui.binding.ProgressBackBinding
import app.ui.common.viewBinding
import app.util3.getParcelableCompat
import extensions.subscribeThrottledClicks
import app.zallelia.addpet.SearchingPetFragment
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSearchingCollarViewModel

abstract class SearchingCollarFragment() :
    Base() {
    protected val binding: ProgressBackBinding by viewBinding(ProgressBackBinding::inflate)
    
    protected val viewModel: PsGpsbSearchingCollarViewModel by viewModels()

    /**
     * Read on first use, in onResume; it throws there if the arguments are missing or the key
     * holds no string.
     */
    protected val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }

    /**
     * Null when no pet was put in the arguments; it is passed on to onPetPaired as it is.
     */
    protected val pet: PsModelPet? by lazy { requireArguments().getParcelableCompat("CONST_ARGS_PET", PsModelPet::class.java) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment wins; otherwise the host context must implement PetListListener, or
        // the cast throws during attach.
        bindListener(parentFragment as? PetListListener ?: context as PetListListener)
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

        // Runs on every resume, so coming back to the screen prepares and connects again.
        prepareSearch()
        viewModel.connect(thingName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to the view's lifecycle, so it is removed with the view and back
        // presses then reach the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            getListener().onPetRemoved(this@SearchingCollarFragment)
        }
        
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                PsGpsbSearchingCollarViewModel.State.Loading -> {

                }
                is PsGpsbSearchingCollarViewModel.State.Done -> {
                    // Only Done moves the flow on; Loading and Error leave the screen as it is.
                    getListener().onPetPaired(this@SearchingCollarFragment, it.collar, pet)
                }
                PsGpsbSearchingCollarViewModel.State.Error -> {

                }
            }
        }

        binding.btnBack.subscribeThrottledClicks {
            getListener().onPetRemoved(this)
        }
    }

    protected abstract fun bindListener(listener: PetListListener)

    abstract fun getListener(): PetListListener

    protected abstract fun prepareSearch()

    companion object {
        /** The add-pet flow's search for [petCollar]'s base unit to list the new collar of [pet]. */
        fun newInstance(petCollar: PsGpsbPetCollar, pet: PsModelPet): SearchingCollarFragment =
            SearchingPetFragment().apply {
                // These keys must match the ones read into thingName and pet above.
                arguments = bundleOf("CONST_THING_NAME" to petCollar.thingName, "CONST_ARGS_PET" to pet)
            }
    }
}
