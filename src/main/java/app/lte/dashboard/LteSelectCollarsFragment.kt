/*
 * Shows the collars of one fence with a Next button, reading the fence id and a creating flag from
 * the fragment arguments. onViewCreated sets up the pet list, observes the view model's
 * next-enabled flag, items, events and messages, and starts loading the fence's collars. The swipe
 * refresh repeats the load through the view model. Screen states go to a ViewStateDispatcher,
 * except the empty message, which opens a dialog that leaves the screen when it closes.
 */
package app.lte.dashboard

import app.ui.common.ViewBindingProperty
import app.util3.applyObservableSchedulers
import app.util3.firstToSingle
import app.util3.setOnDebouncedClickListener
import app.base2.BaseFragment
import pet.list.PetListAdapter
import app.fragments.ToolbarConfig
import app.fragments.ToolbarBaseActivity
import app.collars.SelectedCollarsLoader
import app.fences.savingfence.CollarListMapper
import app.fences.savingfence.ProgressEvent
import app.fences.savingfence.SelectCollarsErrorHandler
import app.fences.savingfence.SelectCollarsResultHandler
import app.fragments.showDialog
import app.base2.trackScreen
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteSelectPetsBinding
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSelectCollarsViewModel

class LteSelectCollarsFragment : BaseFragment(),
    PetListAdapter.Listener, ToolbarConfig, ToolbarBaseActivity.Config {

    /**
     * Both are read on first use. requireArguments throws without arguments, and the !! throws if
     * ARG_FENCE_ID is missing; a missing ARG_IS_CREATING_FENCE reads as false.
     */
    private val fenceIdLazy = lazy { requireArguments().getString("ARG_FENCE_ID")!! }
    private val isCreatingLazy = lazy { requireArguments().getBoolean("ARG_IS_CREATING_FENCE") }
    private lateinit var callbacks: BaseFragmentHost

    val viewModel: PsLteSelectCollarsViewModel by viewModels()
    val binding: FragLteSelectPetsBinding by ViewBindingProperty(this, FragLteSelectPetsBinding::inflate)

    override fun hasToolbar(): Boolean =
        true

    override fun isTitleAutoSizeEnabled(): Boolean = false

    override fun getTitle(context: Context): String {
        return context.getString(
                if (isCreatingLazy.value) {
                    R.string.ps_done_add_fenced_area_button
                } else {
                    R.string.ps_select_collars_title
                })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ToolbarBaseActivity) {
            val toolbarActivity: ToolbarBaseActivity = context
        }
        // A parent fragment that implements BaseFragmentHost is preferred; otherwise the host
        // context must implement it, or the cast throws.
        callbacks = parentFragment as? BaseFragmentHost ?: context as BaseFragmentHost
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()
        trackScreen(this, "gpslte_fence_select_collars")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fenceSelectCollarsRv.run {
            adapter = PetListAdapter(this@LteSelectCollarsFragment)
            // With no item animator, updates from setItems are drawn without change animations.
            itemAnimator = null
        }

        // Enable the next button when the view model allows it
        viewModel.isNextEnabled.observe(viewLifecycleOwner) {
            binding.btnNext.isEnabled = it
        }

        // Observe list
        viewModel.items.observe(viewLifecycleOwner) {
            binding.fenceSelectCollarsRv.run {
                (adapter as PetListAdapter).setItems(it)
            }
        }

        // The screen's states (loading, loaded, failed, Next, closed) are rendered by
        // ViewStateDispatcher; an empty collar list shows the no-collars dialog.
        val renderer = ViewStateDispatcher(4, this)
        viewModel.events.observe(viewLifecycleOwner) { renderer(it) }
        viewModel.mutableMessage.observe(viewLifecycleOwner) {
            // Only SimpleState.empty opens the dialog; every other message goes to the same
            // renderer as the events.
            if (it == collar.support.SimpleState.empty) showCollarsDialog() else renderer(it)
        }

        // Set up refresh layout for data
        binding.fenceSelectCollarsSwipeRefresh.setOnRefreshListener {
            // A refresh reloads through the view model with the same fence id rather than through
            // the pipeline below.
            viewModel.loadCollars(fenceIdLazy.value)
        }

        // Set up the next button
        binding.btnNext.setOnDebouncedClickListener(viewModel::onClickNext)

        // Load the collars of the fence
        val fenceId = fenceIdLazy.value
        viewModel.run {
            // The load starts as not loaded, with ProgressEvent(false) posted, which reaches
            // observers later on the main thread. Clearing loadDisposables cancels a load still
            // running from an earlier view. Only the first collar list is taken and passed to
            // SelectedCollarsLoader for this fence. The subscription goes into loadDisposables, so
            // the next clear cancels it, and also into disposables.
            isLoaded = false
            events.postValue(ProgressEvent(false))
            loadDisposables.clear()
            val collars = repository.getCollars().map(CollarListMapper)
            val fenceCollars = collars.firstToSingle()
                .flatMapObservable(SelectedCollarsLoader(this, fenceId))
            val disposable = fenceCollars.applyObservableSchedulers()
                .subscribe(SelectCollarsResultHandler(this), SelectCollarsErrorHandler(this))
            disposable.addTo(loadDisposables)
            disposable.addTo(disposables)
        }
    }

    fun showCollarsDialog() {
        showDialog {
            setTitle(getString(2131951986))
            setMessage(getString(2131951983))
            setPositiveButton(getString(2131952477)) { dialog, _ ->
                dialog.dismiss()
            }
            // Closing the dialog by its button or any other way triggers a back press while the
            // fragment is attached, so the screen is left after the dialog closes.
            setOnDismissListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun showsBackButton(): Boolean {
        return true
    }

    companion object
}
