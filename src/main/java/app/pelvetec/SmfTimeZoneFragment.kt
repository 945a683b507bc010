/*
 * Shows the time zone setting of the device named by CONST_THING_NAME in the arguments and lets
 * the user switch to a searchable list of options. The list is backed by the timeZones array,
 * which filterTimeZones refills from PsSelreTraViewModel.getLanguageOptions for the current query;
 * refreshList then tells the adapter to redraw, and every adapter created here is given that same
 * array. toggleSearch swaps the settings container for the search view and list, saving the
 * toolbar title on the way in and restoring it on the way out. Device status is observed from the
 * view model once the view exists.
 */
package app.pelvetec

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragSmfSettingsTimeZoneBinding
import app.ui.common.ViewBindingProperty
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import uiutils.CollarUiUtilsKt
import app.belnelix.ClickListener
import app.ui.adapters.MultiTypeListAdapter
import app.prirobex.customise.QueryTextListener
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import belnelix.onboarding.BackPressCallback

class SmfTimeZoneFragment : InjectableFragmentE() {

    /**
     * Toolbar title from before the search opened; null when there is nothing to restore.
     */
    var savedTitle: String? = null
    var product: PsSelreTraProduct = PsSelreTraProduct()
    /**
     * Throws on first access if the arguments lack CONST_THING_NAME.
     */
    val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    val viewModel: PsSelreTraViewModel by viewModels()
    val binding: FragSmfSettingsTimeZoneBinding
            by ViewBindingProperty(this, FragSmfSettingsTimeZoneBinding::inflate)
    /**
     * Handed to the adapter and refilled in place, never replaced, so the adapter sees each new
     * filter result after a data-set-changed notice.
     */
    val timeZones = ArrayList<Any?>()

    fun refreshList() {
        filterTimeZones(binding.svTimezone.query.toString())
        binding.rvTimeZoneList.adapter?.notifyDataSetChanged()
    }

    /** The search view's per-keystroke hook (QueryTextListener): refilters the zone list by the query. */
    fun updateResults() = refreshList()

    fun filterTimeZones(str : String?) {
        timeZones.clear()
        timeZones.addAll(PsSelreTraViewModel.getLanguageOptions(requireContext(), str))
    }

    fun setTitle(str : String?, z : Boolean) {
        val activity = getActivity() as ActSmfSettings
        // Only the call that opens the search saves the title; the restoring call passes false so
        // the saved value is not overwritten by the search title.
        if(z) {
            savedTitle = activity.getBinding().toolbarTitle.getText().toString()
        }
        activity.setupToolbarTitle(activity.getBinding().toolbar, activity.getBinding().toolbarTitle, str.orEmpty())
    }

    fun setupRecyclerView() {
        binding.rvTimeZoneList.layoutManager =
            LinearLayoutManager(context)
        binding.rvTimeZoneList.adapter = MultiTypeListAdapter(requireContext(), timeZones, TimezoneSelectAction(1, this))
    }

    fun toggleSearch() {
        // 8 is View.GONE: a hidden list means search is closed, so this call opens it.
        if (binding.rvTimeZoneList.getVisibility() == 8) {
            setTitle(getString(R.string.t_EDIT_ZONE)!!, true)
            binding.llSettingsContainer.fadeOutGone()
            binding.svTimezone.fadeIn()
            binding.rvTimeZoneList.fadeIn()
            return
        }
        // Restores only when a title was saved, then clears it so a later close does not reapply
        // an old title.
        val str = savedTitle
        if (str != null) {
            setTitle(str, false)
            savedTitle = null
        }
        binding.llSettingsContainer.fadeIn()
        binding.svTimezone.fadeOutGone()
        binding.rvTimeZoneList.fadeOutGone()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireContext(),
            "smf_settings_time_zone",
            bundleOf(
                ("ps_product_type" to PsProductType.SELRETRA.productIdentifier),
                ("ps_thing_name" to thingName)
            )
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The back callback is registered only when hosted by the settings activity, and it is
        // tied to the view lifecycle, so it goes away with the view.
        val activity = getActivity()
        if (activity != null && activity is ActSmfSettings) {
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
                BackPressCallback(19, this)
            )
        }
        // The search view starts iconified only when touch exploration is on.
        binding.svTimezone.setIconifiedByDefault(CollarUiUtilsKt.isTouchExplorationEnabled(requireContext()))
        setupRecyclerView()
        binding.svTimezone.setOnSearchClickListener(ClickListener(21, this))
        binding.svTimezone.setOnQueryTextListener(QueryTextListener(4, this))
        binding.rlBtnSelectZone.subscribeThrottledClicks(ThingNameAction(0, this))
        // Loads the unfiltered options with a null query before the adapter is attached again
        // below.
        filterTimeZones(null)
        setupRecyclerView()
        observeLiveData(viewLifecycleOwner, viewModel.observeDrsStatus(thingName), false, TimezoneSelectAction(0, this))
    }

    companion object
}
