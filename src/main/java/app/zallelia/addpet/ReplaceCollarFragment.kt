/*
 * Shows the replace-collar step of adding a pet. It reads a thing name and a pet from its
 * arguments, shows the pet's avatar, and sends button taps to an AddPetListener. Next opens
 * SearchingPetFragment with the same two arguments. The other button opens a troubleshooting
 * screen chosen by the collar type in the activity-scoped view model. Each onResume logs a screen
 * view with the thing name and pet id.
 */
package app.zallelia.addpet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.AnalyticsTracker
import app.base2.BaseFragment
import app.binding2.ChargeTroubleshootFragment
import app.zallelia.ui.GpsbCollarTroubleshootFragment
import app.zallelia.ui.newInstance
import app.ui.common.ViewBindingProperty
import app.util3.getParcelableFromBundle
import extensions.loadCircleImage
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.databinding.FragGpsbReplaceCollarBinding
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel

class ReplaceCollarFragment : BaseFragment() {

    /**
     * Lazy, so the arguments are read on first use. This throws if the key is missing.
     */
    private val thingName by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    /**
     * Also throws if the pet argument is absent or cannot be read as PsModelPet.
     */
    private val pet by lazy {
        requireArguments().getParcelableFromBundle("CONST_ARGS_PET", PsModelPet::class.java)!!
    }

    private val bindingDelegate = ViewBindingProperty(this, FragGpsbReplaceCollarBinding::inflate)
    private val binding: FragGpsbReplaceCollarBinding by bindingDelegate

    /**
     * Set in onAttach, so click handlers, which only exist after the view is created, always find
     * it initialised.
     */
    private lateinit var listener: AddPetListener

    /**
     * Scoped to the host activity, so the collar type set by earlier screens is visible here.
     */
    private val viewModel by activityViewModels<PsGpsbCollarTypeViewModel>()

    fun bindClickListeners() {
        binding.btnGpsbConnectCollarNext.subscribeThrottledClicks {
            listener.apply {
                showFragment(SearchingPetFragment().also {
                    // Builds a fresh bundle rather than reusing this fragment's arguments, then
                    // adds the pet as a parcelable.
                    it.arguments = bundleOf("CONST_THING_NAME" to thingName).apply {
                        putParcelable("CONST_ARGS_PET", pet)
                    }
                })
            }
        }

        binding.btnGpsbConnectCollarDontSee.subscribeThrottledClicks {
            listener.apply {
                // Only BLUE_LIPSTICK_COLLAR gets the charge troubleshooter. Any other type, or no
                // value yet, gets the generic collar troubleshooter.
                val fragment = when (viewModel.mutableCollarType.value) {
                    PsCollarType.BLUE_LIPSTICK_COLLAR -> ChargeTroubleshootFragment()
                    else -> GpsbCollarTroubleshootFragment.newInstance()
                }

                // Added to the back stack, so Back returns to this screen.
                showFragment(fragment, addToBackStack = true)
            }

        }

        binding.includeBack.llBtnBack.subscribeThrottledClicks {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    fun trackAddConnect() {
        AnalyticsTracker.trackScreen(
            requireContext(),
            "gpsb_pets_add_connect",
            bundleOf(
                "ps_thing_name" to thingName,
                "ps_pet" to pet.petId
            )
        )
    }

    fun observeCollarType() {
        viewModel.mutableCollarType.observe(viewLifecycleOwner) { }
    }

    fun loadPetAvatar() {
        binding.ivGpsbConnectCollarPetAvatar.loadCircleImage(pet.profile.profileImage)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements AddPetListener wins. Otherwise the cast on the context
        // throws if the host does not implement it.
        listener = parentFragment as? AddPetListener ?: context as AddPetListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate inflates the layout on first access, so no inflater call is needed
        // here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPetAvatar()
        observeCollarType()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the event again.
        trackAddConnect()
    }

    companion object
}
