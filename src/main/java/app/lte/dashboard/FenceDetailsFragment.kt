/*
 * Shows the details of one fence, whose id and active-subscription flag are read from the fragment
 * arguments through lazily evaluated FenceDetailsAction lookups. onViewCreated binds each
 * clickable row and the done button to a FenceDetailsAction index, sends text changes to a
 * TextChangeWatcher, and observes detailsStateLive through StateObserver, so the screen follows
 * the states those actions write. On first creation it seeds a LoadedFenceName state and
 * subscribes to the repository's collars-and-fences stream narrowed to this fence id. The host
 * must implement FenceDetailsListener, either directly or through the parent fragment.
 */
package app.lte.dashboard

import ui.logScreenView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import consumers.StateConsumer
import app.ui.common.ViewBindingProperty
import details.DetailsResultHandler
import app.fences.state.FenceNameInitial
import app.fences.state.LoadedFenceName
import net.rensatix.platform.databinding.FragWelraLixDetailsBinding
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel
import observers.StateObserver
import predicates.FenceIdMatcher
import app.util3.addToComposites
import rxextensions.requireSelected
import selectors.FenceWithCollarsSelector
import textwatchers.TextChangeWatcher
import app.fragments.ToolbarBaseActivity
import app.fragments.ToolbarConfig
import extensions.fadeIn
import app.util3.ioToMainObservable
import app.util3.observe
import extensions.showKeyboard
import extensions.subscribeThrottledClicks

class FenceDetailsFragment : BaseFragment(), ToolbarConfig {

    var parentListener: FenceDetailsListener? = null
    var contextListener: ToolbarBaseActivity? = null
    /**
     * Evaluated on first access, which has to come after the arguments are set. The value is typed
     * Any, so callers cast it to String.
     */
    val fenceIdArg = lazy(FenceDetailsAction(this, 6))
    val activeSubscriptionArg = lazy(FenceDetailsAction(this, 0))
    val viewModel: PsWelraLixDetailsViewModel by viewModels()
    val binding: FragWelraLixDetailsBinding by ViewBindingProperty(this, FragWelraLixDetailsBinding::inflate)

    /**
     * Switches the name row into edit mode. The done button and the text field are enabled and
     * faded in, and the field is prefilled with the row's current value, focused and given the
     * keyboard.
     */
    fun populateFenceName() {
        binding.apply {
            itemFenceName.showContent()
            val contentView: View = this.btnFenceNameDone
            contentView.setEnabled(true)
            contentView.fadeIn()
            val etFenceName = this.etFenceName
            etFenceName.setText(itemFenceName.getValue())
            etFenceName.setEnabled(true)
            etFenceName.fadeIn()
            etFenceName.requestFocus()
            etFenceName.showKeyboard()
        }
    }

    override fun hasToolbar() = true

    override fun getTitle(context: Context): String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        contextListener = context as? ToolbarBaseActivity
        // A parent fragment implementing FenceDetailsListener takes precedence over the context.
        // If neither implements it, the cast of context throws ClassCastException during attach.
        parentListener = parentFragment as? FenceDetailsListener ?: context as FenceDetailsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        logScreenView("gpslte_fence_details")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.observe(viewModel.detailsStateLive, false, StateObserver(8, this))
        binding.apply {
            itemFenceName.subscribeThrottledClicks(FenceDetailsAction(this@FenceDetailsFragment, 1))
            itemEditFence.subscribeThrottledClicks(FenceDetailsAction(this@FenceDetailsFragment, 2))
            itemManageCollars.subscribeThrottledClicks(FenceDetailsAction(this@FenceDetailsFragment, 3))
            btnRemoveFence.subscribeThrottledClicks(FenceDetailsAction(this@FenceDetailsFragment, 4))
            btnFenceNameDone.subscribeThrottledClicks(FenceDetailsAction(this@FenceDetailsFragment, 5))
        }
        binding.etFenceName.addTextChangedListener(TextChangeWatcher(4, this))
        val model = viewModel
        val fenceId = fenceIdArg.value as String
        val activeSubscription = activeSubscriptionArg.value as Boolean
        model.apply {
            val state = detailsState
            // The fence is only loaded while the details are still in their initial state
            if (state.value is FenceNameInitial) {
                // The placeholder starts with an empty name and carries the subscription flag.
                // postValue applies it on the main thread later rather than at once, and the same
                // instance is handed to StateConsumer below.
                val loading = LoadedFenceName("", activeSubscription)
                state.postValue(loading)
                repository.observeCollarsAndFences()
                    .requireSelected(FenceIdMatcher(fenceId, 4), FenceWithCollarsSelector.INSTANCE)
                    .ioToMainObservable()
                    .subscribe(StateConsumer(28, model, loading), DetailsResultHandler(model, 0))
                    .addToComposites(disposables)
            }
        }
    }

    override fun isTitleAutoSizeEnabled(): Boolean = true

    companion object
}
