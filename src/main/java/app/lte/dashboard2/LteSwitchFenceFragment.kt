/*
 * Shows a full-screen bottom-sheet dialog that lists the fences of one collar and lets the user
 * continue with a choice or cancel. The collar name and entry point come from the arguments
 * bundle, and onViewCreated starts the load through checkEntryPoint. After that, view-model
 * LiveData drives the screen: fenceList fills the adapter, loading drives the refresh spinner, and
 * both screenState and fencesState go to actOnViewStateChanged. Pull-to-refresh and any result
 * from a launched activity both reload by calling setUpEntryPoint. Continue passes the collar name
 * and entry point back to the view model.
 */
package app.lte.dashboard2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.FragLteSwitchFenceBinding
import app.fence2.BottomSheetShowListener
import app.fences.ui.FencesAdapter
import app.fences.state.FencesState
import app.fragments.ToolbarConfig
import app.ui.common.StickyHeaderDecoration
import app.ui.common.ViewBindingProperty
import app.util3.onClick
import app.util3.ViewExtensions
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel

class LteSwitchFenceFragment : HiltBaseFragment(), FencesAdapter.FenceListener, ToolbarConfig {

    companion object {
        /**
         * Argument keys read below through requireArguments, which throws if the fragment was
         * created without a bundle.
         */
        const val CONST_COLLAR_THING_NAME = "CONST_COLLAR_THING_NAME"
        const val CONST_EXTRA = "CONST_EXTRA"
    }

    /**
     * Lazy, so the bundle is read on first use rather than at construction.
     */
    private val collarThingName by lazy { requireArguments().getString(CONST_COLLAR_THING_NAME) }
    private val entryPoint by lazy { requireArguments().getString(CONST_EXTRA) }
    val viewModel: PsWelraLixSelectViewModel by viewModels()
    val binding: FragLteSwitchFenceBinding by ViewBindingProperty(this, FragLteSwitchFenceBinding::inflate)

    /**
     * Registered as a field initializer so it happens before the fragment is created, as the
     * result API requires. The result itself is ignored, and returning from the launched activity
     * just reloads.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.setUpEntryPoint()
    }
    var listener: IconHolder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(0))
            // The cast throws unless the superclass dialog is a BottomSheetDialog.
            ViewExtensions.applyDialogBackground(this@LteSwitchFenceFragment, this as BottomSheetDialog)
        }
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun isTitleAutoSizeEnabled(): Boolean {
        return true
    }

    override fun getTitle(context: Context): String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers a parent fragment implementing IconHolder, then the host context. If neither
        // implements it, the cast throws ClassCastException.
        listener = parentFragment as? IconHolder ?: context as IconHolder
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; it stretches the sheet to fill
        // the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle system back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is scoped to viewLifecycleOwner, so it is removed when the view is
                // destroyed.
                override fun handleOnBackPressed() {
                    dismiss()
                }
            }
        )

        // Setup RecyclerView + adapter
        binding.recycler.apply {
            adapter = FencesAdapter(this@LteSwitchFenceFragment).apply {
                // Stable ids only take effect if FencesAdapter returns real ids from getItemId.
                setHasStableIds(true)
            }
            addItemDecoration(StickyHeaderDecoration(requireContext(), 100))

            // With no item animator, list updates redraw without change animations.
            this.itemAnimator = null
        }

        // Observe view model state
        this.viewModel.fenceList.observe(viewLifecycleOwner) { fences ->
            (binding.recycler.adapter as FencesAdapter).submitList(fences)
        }
        this.viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefresh.isRefreshing = loading
        }
        // Screen states (loaded, refresh, continue, cancel, add fence) go to actOnViewStateChanged.
        this.viewModel.screenState.observe(viewLifecycleOwner) { state -> (state as? FencesState)?.let { actOnViewStateChanged(it) } }
        // Emissions that are not FencesState are dropped silently.
        this.viewModel.fencesState.observe(viewLifecycleOwner) { state -> (state as? FencesState)?.let { actOnViewStateChanged(it) } }

        // Cancel button
        binding.btnCancel.onClick {
            dismiss()
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.setUpEntryPoint()
        }

        // Continue button
        binding.btnContinue.onClick {
            // With no collar name in the arguments, the button does nothing. A missing entry point
            // is sent as an empty string.
            val collarName = collarThingName ?: return@onClick Unit
            viewModel.onClickFenceContinue(collarName, entryPoint ?: "")
        }

        // Load the fences of the collar
        viewModel.checkEntryPoint(collarThingName!!, entryPoint)
    }
}
