/*
 * Lets the user pick a time zone in two modes held in `state`: TimeZoneParcel shows the chosen
 * zone with confirm and cancel, and TimeZoneParcelCopy shows the search field and the zone list.
 * applyState is the one place that switches modes, updating labels, visibility and the analytics
 * screen. Confirm sends the zone to updateTimeZone, and the updateResult observer then either
 * notifies the listener with the zone id or shows an error. The mode and zone survive recreation
 * through the saved instance state, and back press steps from the list to the summary before
 * handing control to the listener.
 */
package app.prirobex.customise

import android.content.Context
import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uiutils.CollarUiUtilsKt
import app.activity.feed.MultiTypeAdapter as EasyAdapter
import app.activity.feed.StringListener
import app.analytics.AnalyticsTracker
import app.base2.BaseMqttActivity
import extensions.animateVisibility
import app.util3.clearSearchQuery
import app.util3.getParcelableFromBundle
import app.util3.showErrorDialogForFragment
import extensions.subscribeThrottledClicks
import app.util3.underscoresToSpaces
import app.ui.binding.SearchBinding
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import java.util.TimeZone

/** The save result of updateTimeZone (PsCSDCustomiseProductViewModel.updateResult): Right(true) or Left(the error). */
private typealias Success = app.either.Right
private typealias Failure = app.either.Left

/**
 * Yields null when the Left holds something other than a Throwable, so reportError logs nothing in
 * that case.
 */
private val Failure.error: Throwable? get() = value as? Throwable

internal class TimezoneSetupFragment : CsdInjectableFragment(), StringListener {

    val viewModel: PsCSDCustomiseProductViewModel by activityViewModels()

    companion object {
        // Used as analytics parameters for trackScreen; the phone zone is read when the bundle is
        // built, not when the fragment is created.
        fun newArguments(): Bundle {
            return bundleOf(
                "ps_product_type" to PsProductType.PRISANO,
                "ps_phone_tz" to TimeZone.getDefault().id,
            )
        }
    }

    /**
     * Holds TimeZoneParcel(null) only until onViewCreated applies the restored or default state.
     */
    var state: ParcelableBase = TimeZoneParcel(null)
    /**
     * The adapter holds this same list, so it is always refilled in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private val timeZoneIds = ArrayList<String>()

    private lateinit var listener: TimezoneListener

    val binding: SearchBinding by ViewBindingProperty(this, ViewBindingFactory(2))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? TimezoneListener ?: context as TimezoneListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("ps_si_state", state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Passing this fragment as the StringListener routes a tapped zone id to onStringChanged.
        binding.list.adapter = EasyAdapter(requireContext(), timeZoneIds, this)

        // With touch exploration on, the search view starts iconified.
        binding.search.isIconifiedByDefault = CollarUiUtilsKt.isTouchExplorationEnabled(requireContext())

        // Tied to the view lifecycle, so the callback is removed with the view. In the list mode,
        // back returns to the summary and keeps the zone; in the summary mode, it is handed to the
        // listener.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            when (val currentState = state) {
                is TimeZoneParcelCopy -> {
                    applyState(TimeZoneParcel(currentState.zone))
                }

                is TimeZoneParcel -> {
                    listener.goBackTo3()
                }
            }
        }

        viewModel.updateResult.observe(viewLifecycleOwner) {
            when (it) {
                is Success -> {
                    dismissDialogFragment()
                    // Reports the zone id, not a formatted date, falling back to the device zone
                    // when none is chosen.
                    listener.onTimeZoneSaved(timezone = dateFormat())
                }

                is Failure -> {
                    showErrorDialog(it)
                    reportError(it.error)
                }
            }
        }

        binding.cancel.subscribeThrottledClicks {
            // Despite its name, this button opens the list mode and carries the current zone into
            // it, so the list can scroll to that zone.
            applyState(TimeZoneParcelCopy(((state as? TimeZoneParcel)?.zone ?: (state as? TimeZoneParcelCopy)?.zone)))
        }
        binding.confirm.subscribeThrottledClicks {
            // A null zone falls back to the device default.
            val timeZone = ((state as? TimeZoneParcel)?.zone ?: (state as? TimeZoneParcelCopy)?.zone) ?: TimeZone.getDefault()
            viewModel.updateTimeZone(timeZone)
        }

        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                refreshTimeZones()
                return false
            }
        })

        showErrorDialogForFragment()

        timeZoneIds.clear()
        // A null query loads the unfiltered ids. The TimeZoneParcel branch of applyState reloads
        // them right after with the cleared query.
        timeZoneIds.addAll(viewModel.getTimeZoneIds(requireContext(), null))

        // A restored state wins; otherwise the summary opens on the device's default zone.
        val state = savedInstanceState?.getParcelableFromBundle("ps_si_state", ParcelableBase::class.java)
            ?: TimeZoneParcel(
                TimeZone.getDefault(),
            )
        applyState(state)
    }

    /** The progress dialog of the host, if one is showing. */
    private fun dismissDialogFragment() {
        (activity as? BaseMqttActivity)?.dismissProgressDialog()
    }

    /** The zone id saved for the door: the chosen one, else the device's. */
    private fun dateFormat(): String =
        (((state as? TimeZoneParcel)?.zone ?: (state as? TimeZoneParcelCopy)?.zone) ?: TimeZone.getDefault()).id

    private fun showErrorDialog(failure: Failure) {
        showErrorDialog()
    }

    private fun reportError(error: Throwable?) {
        error?.let { app.logging.Forest.error(it) }
    }

    /**
     * Stores the new state before updating the views, so the back callback and the buttons read
     * the mode that is now on screen.
     */
    fun applyState(state: ParcelableBase) {
        this.state = state
        when (state) {
            is TimeZoneParcel -> {
                val mList = timeZoneIds
                // The query is cleared before refreshTimeZones reads it, so the lookup below
                // searches the full list, not a filtered one.
                binding.search.clearSearchQuery()
                refreshTimeZones()
                binding.list.scrollToPosition(0)

                binding.selectedImage.text = getString(R.string.csd_timezone_title)
                binding.selectedName.text = ""
                (mList.indexOf(state.zone?.id ?: "America/New_York").takeIf { it != -1 })?.let {
                    binding.selectedName.hint = underscoresToSpaces(mList[it])
                }
                setSectionVisibility(showList = false)

                AnalyticsTracker.trackScreen(requireActivity(), "csd_setup_timezone", newArguments())
            }

            is TimeZoneParcelCopy -> {
                val mList = timeZoneIds
                binding.selectedImage.text = getString(R.string.csd_timezone_title_1)
                binding.selectedName.text = getString(R.string.csd_unset)
                (mList.indexOf(state.zone?.id).takeIf { it != -1 })?.let {
                    binding.list.scrollToPosition(it.coerceAtLeast(0))
                }
                setSectionVisibility(showList = true)

                AnalyticsTracker.trackScreen(requireActivity(), "csd_setup_pick_timezone", newArguments())
            }
        }
    }

    override fun onStringChanged(timezoneId: String) {
        // A tapped id returns to the summary with that zone; under java.util.TimeZone, an unknown
        // id resolves to GMT.
        applyState(TimeZoneParcel(TimeZone.getTimeZone(timezoneId)))
    }

    /** The search text changed (QueryTextListener): the zone list is filtered by the search view's query. */
    fun updateResults() = refreshTimeZones()

    private fun refreshTimeZones() {
        val query = binding.search.query.toString()
        timeZoneIds.clear()
        timeZoneIds.addAll(viewModel.getTimeZoneIds(requireContext(), query))
        // Each change in the query reloads the ids from the view model, rather than filtering the
        // list already loaded.
        binding.list.adapter?.notifyDataSetChanged()
    }

    /**
     * The search and list group and the summary group are always shown opposite to each other.
     */
    private fun setSectionVisibility(showList: Boolean) {
        binding.search.animateVisibility(showList)
        binding.list.animateVisibility(showList)

        binding.selectedName.animateVisibility(!showList)
        binding.confirm.animateVisibility(!showList)
        binding.cancel.animateVisibility(!showList)
        binding.selectedDesc.animateVisibility(!showList)
    }
}
