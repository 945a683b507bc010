/*
 * Shows a door's schedule events in a swipeable list. When there is nothing to show, it displays
 * an empty state with a get-started button instead. loadSchedule fetches the schedules from
 * DoorRepository and maps them with the product's time zone and power-loss flag. It then passes
 * emissions and errors to ScheduleConsumer instances bound to the schedule view model. Every
 * update from the observed schedule view model LiveData goes through handleScheduleState. That
 * method dismisses the progress dialog and either fills the adapter or shows the empty state.
 * Loading runs on resume and when the product loads. Row actions pass through dispatchAction,
 * which checks the connection before running them.
 */
package app.peltalin

import app.prirobex.DashboardFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import app.util3.addTo
import app.decor.DividerDecoration
import delegates.FragmentViewBindingDelegate
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.logging.Forest
import mappers.ScheduleEventMapper
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsWebServiceResult
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.databinding.FragCsdDashboardTabScheduleBinding
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel
import app.activity.feed.DoorScheduleAdapter as AdpLvScheduleEvent
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import app.network.NetworkError
import app.network.ApiError
import app.network.Success
import app.devices.DoorRepository
import app.obledex.ScheduleResultConsumer as ScheduleConsumer
import swipe.SwipeItemCallback
import host.ActionHost
import host.SwipeActionListener
import touch.ScheduleTouchListener
import app.util3.applyObservableSchedulers
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.observeLiveData

class ScheduleTabFragment : DashboardFragment(), ActionHost {

    /**
     * Set in onAttach. Only the get-started button reports to it.
     */
    var dashboardListener: DashboardListener? = null

    val binding by FragmentViewBindingDelegate(this, FragCsdDashboardTabScheduleBinding::inflate)
    /**
     * Read from the arguments on first use. The `!!` throws if the argument is absent.
     */
    val thingName by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    /**
     * Scoped to this fragment, so the schedule state is kept across view recreation but not shared
     * with other tabs.
     */
    val scheduleViewModel by viewModels<PsCSDScheduleViewModel>()

    override fun getTitle(context: Context): String {
        return context.getString(R.string.schedule_title)
    }

    override fun getSubtitle(context: Context): String {
        return context.getString(R.string.name_of_tab_and_name_of_product_are_disabled)
    }

    /**
     * The product carries the time zone that loadSchedule needs, so its arrival is the moment
     * loading can first succeed.
     */
    override fun onProductLoaded(product: PsCSDProduct) {
        loadSchedule()
    }

    override fun observeProduct() {
        super.observeProduct()

        // This observer and the schedule observers below are tied to the view's lifecycle.
        observeLiveData(viewLifecycleOwner, dashboardViewModel.getProduct(thingName), false) { result ->
            handleScheduleState(result)
        }

        observeLiveData(viewLifecycleOwner, scheduleViewModel.scheduleDays, false) { result ->
            handleScheduleState(result)
        }

        observeLiveData(viewLifecycleOwner, scheduleViewModel.scheduleStart, false) { result ->
            handleScheduleState(result)
        }

        observeLiveData(viewLifecycleOwner, scheduleViewModel.scheduleEnd, false) { result ->
            handleScheduleState(result)
        }

        observeLiveData(viewLifecycleOwner, scheduleViewModel.scheduleEnabled, false) { result ->
            handleScheduleState(result)
        }

        observeLiveData(viewLifecycleOwner, scheduleViewModel.scheduleChanged, false) { result ->
            handleScheduleState(result)
        }
    }

    /** The door's product arrived: with its time zone known, the schedule can load. */
    fun handleScheduleState(product: PsCSDProduct) = loadSchedule()

    /** The schedule view model's LiveData are untyped; each holds an ActivityState. */
    fun handleScheduleState(result: Any?) = handleScheduleState(result as ActivityState)

    /**
     * A Right result wraps a response. Success submits the list and shows it only if it is
     * non-empty, so an empty list falls back to the empty state. ApiError logs the server's
     * message, which is null when there is no body. NetworkError logs its cause. A Left result
     * logs its throwable. Every failure path shows the empty state. Any other result only
     * dismisses the loading dialog.
     */
    fun handleScheduleState(result: ActivityState) {
        dismissLoading()

        if (result is Right) {
            val response = result.value

            if (response is Success) {
                val schedule = response.body as List<Nothing>
                val adapter = binding.rvSchedule.adapter as AdpLvScheduleEvent
                adapter.submitList(schedule)
                showContent(schedule.isNotEmpty())
            } else if (response is ApiError) {
                val error = Throwable((response.body as PsWebServiceResult?)?.message)
                Forest.error(error)
                dismissLoading()
                showContent(false)
            } else if (response is NetworkError) {
                Forest.error(response.error)
                dismissLoading()
                showContent(false)
            }
        } else if (result is Left) {
            Forest.error(result.value as Throwable)
            dismissLoading()
            showContent(false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is used when it implements DashboardListener. Otherwise the host
        // activity must implement it, or the cast throws.
        dashboardListener = (parentFragment as? DashboardListener) ?: (context as DashboardListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val productType = PsProductType.PRISANO.productIdentifier
        val bundle = bundleOf(
                "ps_product_type" to productType,
                "ps_thing_name" to thingName
        )

        logEvent("csd_dashboard_tab_schedule", bundle)

        // Reloads every time the tab becomes visible, after logging the visit.
        loadSchedule()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rv = binding.rvSchedule

        rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSchedule.addItemDecoration(DividerDecoration(binding.rvSchedule.context, 1))

        val context = requireContext()
        // The adapter receives two separate OwnerHolder instances, and both refer back to this
        // fragment.
        val optionsA = OwnerHolder(this)
        val optionsB = OwnerHolder(this)
        val adapter = AdpLvScheduleEvent(context, optionsA, optionsB)

        // Stable ids have to be set before the adapter is attached below, because changing them
        // once the RecyclerView observes the adapter throws.
        adapter.setHasStableIds(true)

        val swipeCallback = SwipeItemCallback(SwipeActionListener(this, adapter))

        // The swipe callback is shared: ItemTouchHelper drives the gestures, and
        // ScheduleTouchListener is added as an item decoration on the same callback.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rvSchedule)
        binding.rvSchedule.addItemDecoration(ScheduleTouchListener(swipeCallback, this))

        rv.adapter = adapter

        binding.btnGetStarted.setOnClickListener {
            dashboardListener?.onGetStartedClicked()
        }
    }

    /** A tap on a held-open row's delete button runs only while the door is reachable. */
    override fun dispatchAction(title: String, action: Function0<*>) {
        runIfConnectedOrShowDialog(title) { action.invoke() }
    }

    /** The row switch's form (ScheduleSwitchListener): the same offline check as dispatchAction. */
    fun dispatch(title: String, action: app.functional.Supplier) = dispatchAction(title) { action.get2() }

    override fun getTitle(): String {
        val model = dashboardViewModel
        val title = getString(PsProductType.PRISANO.productTitle)
        // When the dashboard view model has no name, the localized product title is used instead.
        return model.name ?: title
    }

    /**
     * Assumes the host is ActCSDDashboard and throws otherwise.
     */
    fun dismissLoading() {
        (activity as ActCSDDashboard).dismissProgressDialog()
    }

    // The schedule can only be loaded once the product's time zone is known.
    fun loadSchedule() {
        // Without a product, preferences or time zone, nothing is subscribed, so this path never
        // reaches handleScheduleState.
        val preferences = getProduct()?.preferences ?: return
        val timeZone = preferences.tz ?: return

        val powerLossEnabled = PsCSDProductViewModel.isPowerLossEnabled(dashboardViewModel)
        val model = scheduleViewModel

        // Each emitted batch is mapped with the product's time zone and current power-loss flag.
        val schedules = (model.repository as DoorRepository).getSchedules(thingName)
                .map(ScheduleEventMapper(2, timeZone, powerLossEnabled))

        applyObservableSchedulers(schedules)
                .subscribe(ScheduleConsumer(model, 10), ScheduleConsumer(model, 11))
                .addTo(model.disposables)
    }

    /**
     * true shows the list and hides the logo, the empty title and the button. false does the
     * reverse.
     */
    fun showContent(success: Boolean) {
        if (success) {
            binding.rvSchedule.fadeIn()
            binding.ivCSDLogo.fadeOutGone()
            binding.tvNoScheduleTitle.fadeOutGone()
            binding.btnGetStarted.fadeOutGone()
        } else {
            binding.rvSchedule.fadeOutGone()
            binding.ivCSDLogo.fadeIn()
            binding.tvNoScheduleTitle.fadeIn()
            binding.btnGetStarted.fadeIn()
        }
    }

    companion object
}
