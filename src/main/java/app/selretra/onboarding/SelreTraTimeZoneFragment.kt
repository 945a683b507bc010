package app.selretra.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.belnelix.ClickListener
import app.prirobex.customise.QueryTextListener
import app.ui.adapters.MultiTypeListAdapter
import app.ui.binding.FragSmfObTimeZoneBinding
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import app.util3.underscoresToSpaces
import belnelix.onboarding.BackPressCallback
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.subscribeThrottledClicks
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

/**
 * Onboarding step where the feeder's time zone is picked from a searchable list and saved to the
 * feeder's settings (TimezoneAction); the save result closes onboarding (OnboardingCallbacks).
 */
class SelreTraTimeZoneFragment : SelreTraBaseFragment() {

    val binding: FragSmfObTimeZoneBinding by ViewBindingProperty(this, ViewBindingFactory(12))

    /** The picked time zone id; null until one is chosen, and Save stays disabled until then. */
    var timeZoneId: String? = null

    /** Shared with the adapter by reference, so it is refilled in place. */
    val timeZones = ArrayList<Any?>()

    fun filterTimeZones(query: String?) {
        timeZones.clear()
        timeZones.addAll(PsSelreTraViewModel.getLanguageOptions(requireContext(), query))
    }

    /** Reapplies the search text and redraws the list. */
    fun updateResults() {
        filterTimeZones(binding.svTimezone.query.toString())
        binding.rvTimeZoneList.adapter?.notifyDataSetChanged()
    }

    /** From the search view's open click: starts again from the full list. */
    fun refreshTimeZones() {
        filterTimeZones(null)
        binding.rvTimeZoneList.adapter?.notifyDataSetChanged()
    }

    fun showSelectedZone(zoneId: String) {
        binding.tvTimezoneValue.text = underscoresToSpaces(zoneId)
        binding.btnSave.isEnabled = true
    }

    /** Switches between the search list and the picked value with its Save button. */
    fun updateVisibility() {
        if (binding.rvTimeZoneList.visibility == View.GONE) {
            binding.tvTimezoneValue.fadeOutGone()
            binding.btnSave.fadeOutGone()
            binding.svTimezone.fadeIn()
            binding.rvTimeZoneList.fadeIn()
        } else {
            binding.svTimezone.fadeOutGone()
            binding.rvTimeZoneList.fadeOutGone()
            binding.tvTimezoneValue.fadeIn()
            binding.btnSave.fadeIn()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(13, this))
        binding.btnSave.isEnabled = timeZoneId != null
        binding.rvTimeZoneList.layoutManager = LinearLayoutManager(context)
        binding.rvTimeZoneList.adapter = MultiTypeListAdapter(requireContext(), timeZones, OnboardingCallbacks(this, 2))
        binding.svTimezone.setOnSearchClickListener(ClickListener(18, this))
        binding.svTimezone.setOnQueryTextListener(QueryTextListener(3, this))
        binding.tvTimezoneValue.subscribeThrottledClicks(TimezoneAction(this, 0))
        binding.btnSave.subscribeThrottledClicks(TimezoneAction(this, 1))
        filterTimeZones(null)
        observeLiveData(viewLifecycleOwner, viewModel.settingUpdateResult, false, OnboardingCallbacks(this, 0))
    }

    companion object
}
