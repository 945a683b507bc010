/*
 * Lists the user's LTE collars and, when one is tapped, opens a screen that loads that collar and
 * swaps itself for its plan set-up. LteSubscriptionFragment builds an LteSubscriptionViewModel
 * from the collar repository of the activity's PsLteCollarDetailsViewModel. It shows the view
 * model's collars in a plain RecyclerView and turns a row tap into an OpenCollarSubscription
 * event, which reaches DispatchingLambda(29, this) through a LambdaObserver.
 * CollarSubscriptionFragment reads the collar named by its argument once, converts it to a collar
 * associated with a pet and replaces itself with LteSubscriptionSetupFragment; it goes back when
 * any of that fails.
 */
package subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.devices.CollarRepository
import app.lte.subscription.LteSubscriptionSetupFragment
import app.util3.AppUtilsKt
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPetKt
import net.rensatix.platform.data.models.lte.collarNameFormatted
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel
import observers.LambdaObserver
import subscriptionevents.OpenCollarSubscription
import subscriptionevents.SubscriptionEvent
import subscriptionevents.SubscriptionIdle

/**
 * The LTE subscriptions: the collars; a tapped collar opens
 * its subscription (DispatchingLambda kind 29, CollarSubscriptionFragment).
 */
class LteSubscriptionFragment : BaseFragment() {
    /** The subscription activity (ActLteSubscription), set on attach. */
    var listener: Any? = null

    /**
     * This view model is scoped to the activity, so its collar repository is shared with the
     * activity's other fragments.
     */
    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    /**
     * The factory runs only when this fragment's view model is first created, and it reads
     * repositorySource at that point.
     */
    val subscriptionViewModel: Lazy<LteSubscriptionViewModel> = viewModels {
        viewModelFactory { initializer { LteSubscriptionViewModel(repositorySource.value.collarRepo as CollarRepository) } }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The attached context is kept as the listener without any type check.
        listener = context
    }

    /**
     * The whole view is one vertical list; onViewCreated casts it back to RecyclerView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = subscriptionViewModel.value
        // A tap posts the event by setting the LiveData value, which needs the main thread; click
        // listeners run there.
        val adapter = CollarSubscriptionsAdapter { collar -> viewModel.mutableEvents.value = OpenCollarSubscription(collar.thingName) }
        (view as RecyclerView).adapter = adapter
        observeLiveData(viewLifecycleOwner, viewModel.collars, false) { adapter.submitList(it) }
        // The observer is bound to the view's lifecycle, and LiveData delivers the current value
        // to a new observer, so the initial SubscriptionIdle arrives first.
        viewModel.events.observe(viewLifecycleOwner, LambdaObserver(13, DispatchingLambda(29, this)))
        // This runs on every view creation, but the view model outlives the view and load
        // subscribes only on its first call.
        viewModel.load()
    }
}

/** The collars whose subscriptions are listed, and the screen's one-shot events. */
class LteSubscriptionViewModel(private val repository: CollarRepository) : PsBaseViewModel() {
    val mutableEvents = MutableLiveData<SubscriptionEvent>(SubscriptionIdle)
    val events: LiveData<SubscriptionEvent> = mutableEvents
    val collars = MutableLiveData<List<PsLteCollar>>(emptyList())
    /**
     * Keeps a recreated view from opening a second database subscription.
     */
    private var loaded = false

    fun load() {
        if (loaded) return
        loaded = true
        // Each emitted list replaces collars as a whole, and the adapter's diff works out which
        // rows changed.
        disposables.add(AppUtilsKt.ioToMainObservable(repository.observeCollarsFromDb()).subscribe({ list ->
            @Suppress("UNCHECKED_CAST")
            collars.value = list as List<PsLteCollar>
        }, { /* the stored collars stop changing; the list keeps what it shows */ }))
    }
}

/** One row a collar, under its name. */
private class CollarSubscriptionsAdapter(private val onClick: (PsLteCollar) -> Unit) :
    ListAdapter<PsLteCollar, CollarSubscriptionsAdapter.Holder>(Diff) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * 16 dp in pixels: at density 2.0 this gives 32 px on each side.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val collar = getItem(position)
        holder.text.text = collar.collarNameFormatted()
        // The listener captures the collar bound at this moment, so rebinding the holder swaps in
        // the new row's collar.
        holder.text.setOnClickListener { onClick(collar) }
    }

    private object Diff : DiffUtil.ItemCallback<PsLteCollar>() {
        /**
         * Rows are matched by thingName, so a collar whose other fields change is updated in
         * place; contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: PsLteCollar, newItem: PsLteCollar) = oldItem.thingName == newItem.thingName
        override fun areContentsTheSame(oldItem: PsLteCollar, newItem: PsLteCollar) = oldItem == newItem
    }
}

/**
 * The subscription of one collar (CONST_COLLAR_THING_NAME): the collar is read and its plan set-up
 * (LteSubscriptionSetupFragment) takes this screen's place.
 */
class CollarSubscriptionFragment : BaseFragment() {
    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is required; the screen throws if it was opened without a thing name.
        val thingName = requireArguments().getString("CONST_COLLAR_THING_NAME")!!
        val repository = repositorySource.value.collarRepo as CollarRepository
        // firstOrError takes a single value, and a stream that ends empty or fails sends the
        // screen back. The subscription is held by the activity-scoped view model, not by this
        // fragment's view.
        repositorySource.value.disposables.add(
            AppUtilsKt.ioToMainSingle(repository.observeCollar(thingName).firstOrError()).subscribe({ collar ->
                // A collar without a pet has no plan to set up; the screen goes back.
                val associated = PsProvisionedCollarAssociatedWithPetKt.toProvisionedCollarAssociatedWithPet(collar as PsLteCollar)
                // The answer can arrive after the fragment has left; parentFragmentManager cannot
                // be used once the fragment is no longer added.
                if (associated == null || !isAdded) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    return@subscribe
                }
                // id is this fragment's container, so the set-up screen takes the same slot.
                // Nothing is added to the back stack, and commitAllowingStateLoss lets the commit
                // go through even after the activity has saved its state.
                parentFragmentManager.beginTransaction()
                    .replace(id, LteSubscriptionSetupFragment.newInstance(associated))
                    .commitAllowingStateLoss()
            }, { activity?.onBackPressedDispatcher?.onBackPressed() })
        )
    }
}
