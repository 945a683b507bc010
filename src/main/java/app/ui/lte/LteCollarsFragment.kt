/*
 * Shows a refreshable list of collars as a toolbar screen. On attach it resolves a
 * CollarsListener, preferring the parent fragment over the host context. The layout comes from
 * FragmentBindingFactory index 0 through a view binding delegate. Once the view exists, an adapter
 * with stable ids backs the list, view-model state is observed for the view's lifecycle, and
 * pull-to-refresh is wired to a PickerListener.
 */
package app.ui.lte

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base2.BaseFragment.Companion as ScreenTracker
import app.config.PickerListener
import app.fragments.ToolbarConfig
import app.zallelia.velnonix.DispatchingLambda
import app.lte.cradles.CollarListAdapter
import app.lte.cradles.CollarListAdapterListener
import app.ui.binding.LteCollarsBinding
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarViewModel

public class LteCollarsFragment() : InjectableFragmentA(), ToolbarConfig, CollarListAdapterListener {
    lateinit var listener: CollarsListener

    /**
     * The binding must hold a RecyclerView and a SwipeRefreshLayout, and FragmentBindingFactory(0)
     * throws if that layout lacks either.
     */
    val binding: LteCollarsBinding by ViewBindingProperty(this, FragmentBindingFactory(0))

    /** The view model's lazy holder; a tapped row (DispatchingLambda kind 22) posts into its collarState. */
    val collarViewModel: Lazy<PsLteCollarViewModel> = viewModels()
    private val viewModel: PsLteCollarViewModel by collarViewModel

    public override fun isTitleAutoSizeEnabled(): Boolean = true

    public override fun getTitle(context: Context): String {
        val string = context.getString(2131953556)
        return string
    }

    public override fun hasToolbar(): Boolean = true

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = this.getParentFragment()
        // Prefer a listening parent fragment, otherwise the hosting context must listen.
        val parentListener = parentFragment as? CollarsListener
        // The cast throws ClassCastException when neither the parent fragment nor the context
        // implements CollarsListener.
        listener = parentListener ?: context as CollarsListener
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the binding's root without using the inflater or container passed in.
        val root = binding.getRoot()
        return root
    }

    public override fun onResume() {
        super.onResume()
        ScreenTracker.logEventFor(this, "gpslte_settings_collars")
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val petCollarList = binding.petCollarList
        val collarListAdapter = CollarListAdapter(this)
        // Stable ids must be set before setAdapter, because RecyclerView rejects the change once
        // an adapter has observers.
        collarListAdapter.setHasStableIds(true)
        petCollarList.setAdapter(collarListAdapter)
        val viewLifecycleOwner = this.getViewLifecycleOwner()
        val editable = DispatchingLambda(18, this)
        // State updates go to DispatchingLambda kind 18 bound to this fragment, scoped to the
        // view's lifecycle owner rather than the fragment's own.
        observeLiveData(viewLifecycleOwner, viewModel.liveState, false, editable)
        binding.refreshLayout.setOnRefreshListener(PickerListener(22, this))
        // Runs only after the observer and the refresh listener are in place.
        viewModel.setCollarEnabled(false)
    }

    companion object
}
