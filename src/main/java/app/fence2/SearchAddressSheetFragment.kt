/*
 * Shows an address search as a full-height bottom sheet dialog. Typed text goes to the view model
 * through SearchAddressStateHandler kind 0, and a tapped result goes through kind 1. The view
 * model's searchState is rendered by kind 2, which also reports a back navigation to the listener.
 * The listener is found on attach, every dismissal reports a null place to it, and a Place passed
 * in the arguments pre-fills the field and runs the search once the view is created.
 */
package app.fence2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager as x_2
import app.fence2.SheetScrollListener as z_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseFragment
import delegates.FragmentViewBindingDelegate
import extensions.applyDialogBackground
import extensions.addTextChangedCallback as subscribe
import extensions.subscribeThrottledClicks
import app.fences.ui.PlacesAdapter
import app.listeners.EditorActionHandler
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.rensatix.platform.databinding.FragLteSearchAddressSheetBinding
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsSearchAddressViewModel

class SearchAddressSheetFragment : BaseFragment() {

    /**
     * Read on first access through SearchSheetAction kind 2 from the CONST_SELECTED_PLACE
     * argument; it is null when the fragment has no arguments.
     */
    private val selectedPlaceArgument by lazy(SearchSheetAction(this, 2))

    var listener: ListTransformer? = null

    val binding by FragmentViewBindingDelegate(this, FragLteSearchAddressSheetBinding::inflate)

    val viewModel by viewModels<PsSearchAddressViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(1))
            this@SearchAddressSheetFragment.applyDialogBackground(this as BottomSheetDialog)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context; if neither implements ListTransformer,
        // the listener stays null and no place is ever reported.
        listener = (parentFragment as? ListTransformer) ?: (context as? ListTransformer)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDismiss(dialog: DialogInterface) {
        // The null report comes before super.onDismiss, so the listener must accept a null place
        // from any dismissal.
        listener?.onPlaceSelected(null)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the dialog window to the full screen; the safe calls skip this when there
            // is no dialog or window.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            rvPlaces.apply {
                // Each tapped suggestion goes through kind 1 to viewModel.selectPlace.
                adapter = PlacesAdapter(SearchAddressStateHandler(this@SearchAddressSheetFragment, 1))
                layoutManager = x_2(requireContext())
                addOnScrollListener(z_2(1, this@SearchAddressSheetFragment))
            }
            // The argument is cast to Place?, and only a non-null formatted address starts a
            // search and fills the field.
            with((selectedPlaceArgument as Place?)?.formattedAddress) {
                if (this != null) {
                    viewModel.search(this)
                    // The text callback is attached only further down, so filling the field here
                    // does not also go through kind 0.
                    binding.etSearch.setText(this)
                }
            }
            // Bring up the keyboard for the search field
            WindowInsetsControllerCompat(requireActivity().window, etSearch).show(WindowInsetsCompat.Type.ime())
            etSearch.subscribe(SearchAddressStateHandler(this@SearchAddressSheetFragment, 0))
            etSearch.setOnEditorActionListener(EditorActionHandler(2, this@SearchAddressSheetFragment))
            ivClearSearch.subscribeThrottledClicks {
                etSearch.text.clear()
            }
            // Both buttons go through SearchSheetAction.dismissSheet: close reports a null place,
            // and the location button either moves to the user's location or asks for it.
            ivClose.subscribeThrottledClicks(SearchSheetAction(this@SearchAddressSheetFragment, 0))
            tvYourLocation.subscribeThrottledClicks(SearchSheetAction(this@SearchAddressSheetFragment, 1))
        }
        // Subscriptions
        viewModel.searchState.asLiveData().observe(
            viewLifecycleOwner,
            ObserverLambda(1, SearchAddressStateHandler(this, 2))
        )
    }

    companion object
}
