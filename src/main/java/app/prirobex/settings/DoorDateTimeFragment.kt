package app.prirobex.settings

import base.SettingsBaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.MultiTypeAdapter
import app.activity.feed.StringListener
import app.analytics.AnalyticsTracker
import app.base2.BaseMqttActivity
import uiutils.CollarUiUtilsKt
import app.ui.binding.FragCsdDoorDateTimeBinding
import app.ui.common.ViewBindingProperty
import app.util3.clearSearchQuery
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import extensions.subscribeThrottledClicks
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import app.util3.showErrorDialogForFragment
import app.util3.underscoresToSpaces
import java.util.ArrayList
import java.util.TimeZone
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorDetailsViewModel
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class DoorDateTimeFragment : SettingsBaseFragment(), StringListener {

    companion object {}

    private val viewModelLazy = viewModels<PsCSDDoorDetailsViewModel>()
    private val binding: FragCsdDoorDateTimeBinding by ViewBindingProperty(this, FragCsdDoorDateTimeBinding::inflate)

    override val viewModel: PsCSDProductViewModel get() = viewModelLazy.value

    /**
     * Replaced in onViewCreated by the saved state, or by the device default zone when nothing was
     * saved.
     */
    var state: DoorDateTimeState = DateTimeSettingsState(null)

    private lateinit var listener: ProvisioningStep3Fragment

    private val timeZoneIds = ArrayList<String>()

    /**
     * The state is stored before the UI switches, so back handling and onSaveInstanceState always
     * see the view that is showing. DashboardFragment is the zone picker. DateTimeSettingsState is
     * the summary view.
     */
    fun applyState(newState: DoorDateTimeState) {
        state = newState
        when (newState) {
            is DashboardFragment -> {
                (requireActivity() as ActCSDSettings).binding.titleText.text = getString(R.string.csd_dashboard) // getting the string using the resourceId
                binding.llSettingsContainer.fadeOutWithOptions(false) // hide the settings container
                binding.svTimezone.fadeInWithDefaults() // show search view
                binding.rvTimeZoneList.fadeInWithDefaults() // show the recycler view

                // indexOf gives -1 when the zone is null or not in the filtered list; in that case
                // the list is not scrolled.
                timeZoneIds.indexOf(newState.timeZone?.id).takeIf { it != -1 }?.let { position ->
                    binding.rvTimeZoneList.scrollToPosition(if (position < 0) 0 else position)
                }

                AnalyticsTracker.trackScreen(listener as ActCSDSettings, "csd_settings_tz", ActCSDSettings.createArguments())

            }

            is DateTimeSettingsState -> {
                (requireActivity() as ActCSDSettings).binding.titleText.text = getString(R.string.csd_settings_date_time) // getting the string using the resourceId
                // The query must be cleared before refreshTimeZones. Otherwise the list would stay
                // filtered by the previous search text.
                binding.svTimezone.clearSearchQuery() // clear text in the searchView
                refreshTimeZones() // reload the list of time zones for the now empty query
                binding.rvTimeZoneList.scrollToPosition(0) // scroll to the start of the recycler view
                binding.llSettingsContainer.fadeInWithDefaults() // show the settings container
                binding.tvTimezone.text = (newState.timeZone?.id?.let { underscoresToSpaces(it) } ?: "") // set the timezone id to the textView
                binding.svTimezone.fadeOutWithOptions(false) // hide search view
                binding.rvTimeZoneList.fadeOutWithOptions(false) // hide the recycler view

                AnalyticsTracker.trackScreen(listener as ActCSDSettings, "csd_settings_date_time", ActCSDSettings.createArguments())
            }
        }
    }

    /** The search text changed (QueryTextListener): the zone list is filtered by the search view's query. */
    fun updateResults() = refreshTimeZones()

    /* This method reloads the list of timezone ids for the query given in the search view */
    private fun refreshTimeZones() {
        val query = binding.svTimezone.query.toString()
        timeZoneIds.clear()
        // The adapter was given this same list instance, so it is refilled in place rather than
        // replaced, and the adapter is then told to redraw.
        timeZoneIds.addAll(viewModelLazy.value.getTimeZoneIds(requireContext(), query))
        binding.rvTimeZoneList.adapter?.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent ProvisioningStep3Fragment wins. Otherwise the host context is cast, and that
        // cast throws if the type does not match.
        listener = parentFragment as? ProvisioningStep3Fragment ?: context as ProvisioningStep3Fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the state lets a recreated fragment reopen the picker or the summary, with the
        // same zone.
        outState.putParcelable("ps_si_state", state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvTimeZoneList.layoutManager = LinearLayoutManager(context)
        binding.rvTimeZoneList.adapter = MultiTypeAdapter(requireContext(), timeZoneIds, this)
        // The search view starts iconified only when touch exploration is on.
        binding.svTimezone.isIconifiedByDefault = CollarUiUtilsKt.isTouchExplorationEnabled(requireContext())

        // While the picker is open, back returns to the summary and keeps the zone. Otherwise back
        // closes the activity. The callback is tied to the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val currentState = state
            when (currentState) {
                is DashboardFragment -> applyState(DateTimeSettingsState(currentState.timeZone)) // leave the time zone list and show the date and time settings again
                else -> requireActivity().finish()
            }
        }

        binding.mcvTimezone.subscribeThrottledClicks {
            applyState(DashboardFragment((state as? DateTimeSettingsState)?.timeZone)) // select a different time zone
        }

        // reload the timezone ids while the word is being typed
        binding.svTimezone.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) =  false
            override fun onQueryTextChange(query: String?): Boolean {
                refreshTimeZones()
                return false
            }
        })

        (requireActivity() as BaseMqttActivity).showProgressDialog(true)

        // The fragment fails if "ARGS_PRODUCT" is missing. Once the product loads, the summary
        // shows the door's own zone (the device's when it has none), replacing any restored state.
        observeLiveData(viewModelLazy.value.loadProduct(requireArguments().getParcelableFromBundle("ARGS_PRODUCT", PsCSDProduct::class.java)!!.thingName), false) { product ->
            /* show the door's time zone once the product is loaded */
            applyState(DateTimeSettingsState((product as? PsCSDProduct)?.preferences?.tz?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()))
        }

        // This hides the progress dialog opened above, and the one opened by each zone change.
        observeLiveData(viewModelLazy.value.timeZoneUpdated, false) {
            (requireActivity() as ActCSDSettings).dismissProgressDialog()
        }

        showErrorDialogForFragment()
        // The unfiltered list is loaded before applyState, so a restored picker state can find its
        // zone's index.
        timeZoneIds.clear()
        timeZoneIds.addAll(viewModelLazy.value.getTimeZoneIds(requireContext(), null))
        applyState(savedInstanceState?.getParcelableFromBundle("ps_si_state", DoorDateTimeState::class.java) ?: DateTimeSettingsState(TimeZone.getDefault()))
    }

    override fun onStringChanged(timezoneId: String) {
        (requireActivity() as ActCSDSettings).showProgressDialog(true)
        // Unknown ids make TimeZone.getTimeZone fall back to GMT.
        viewModelLazy.value.updateDoorTimeZone(TimeZone.getTimeZone(timezoneId))
    }
}
