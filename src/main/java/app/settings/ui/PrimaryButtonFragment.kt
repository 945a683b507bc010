/*
 * Lists the correction items of the selected SDT product in a RecyclerView. The adapter is bound
 * to the view model's correctionItems and to this fragment as its selection listener. The list is
 * loaded once at view creation from the product captured on first access, and the activity-scoped
 * selectedProduct is then observed through ScreenEventHandler for later changes. onAttach resolves
 * the PrimaryButtonListener from the parent fragment or the host.
 */
package app.settings.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PrimaryButtonListener
import app.pets.PetSelectionListener
import app.pets.SelectableItemAdapter
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import dagger.hilt.android.internal.managers.ViewComponentManager
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.databinding.FragSdtComponentPrimaryButtonBinding
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel
import net.rensatix.platform.viewmodels.fenbeno.dashboard.settings.PrimaryButtonViewModel

class PrimaryButtonFragment : HiltPreferenceFragmentBase(), PetSelectionListener {
    /** The network monitor Hilt field injection sets (HiltPreferenceFragmentBase.inject()). */
    @JvmField var networkMonitor: app.mqtt.NetworkMonitor? = null


    companion object {}

    lateinit var listener: PrimaryButtonListener
    val primaryButtonViewModel by viewModels<PrimaryButtonViewModel>()

    private val tabSettingsViewModel: FragTabSettingsViewModel by activityViewModels()
    
    val binding: FragSdtComponentPrimaryButtonBinding by ViewBindingProperty(this, FragSdtComponentPrimaryButtonBinding::inflate)

    /**
     * Captured the first time it is read; later changes to selectedProduct do not update this
     * value.
     */
    private val product: PsSDTProduct? by lazy {
        tabSettingsViewModel.selectedProduct.value
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements PrimaryButtonListener wins; otherwise the host context
        // must implement it, or the cast throws.
        listener = parentFragment as? PrimaryButtonListener
            ?: context as PrimaryButtonListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let { context ->
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = SelectableItemAdapter(
                context as ViewComponentManager.FragmentContextWrapper,
                primaryButtonViewModel.correctionItems,
                this
            )
        }
        // Loading is skipped when there is no selected product, or when the fragment has no
        // context or is not added, so requireContext cannot throw.
        product?.let { product ->
            if (context != null && isAdded) {
                primaryButtonViewModel.loadCorrectionItems(
                    requireContext(),
                    product
                )
            }
        }
        // Observing through viewLifecycleOwner ties the observation to this view, so it stops when
        // the view is destroyed.
        viewLifecycleOwner.observeLiveData(
            tabSettingsViewModel.selectedProduct,
            false,
            ScreenEventHandler(0, this)
        )
    }
}
