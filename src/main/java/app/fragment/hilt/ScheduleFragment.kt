/*
 * Shows a feeder's schedule screen. The view comes from BindingFactory(3), and an event is logged
 * on every resume. In onViewCreated the fragment wires the two switches and the add button,
 * subscribes to three LiveData sources from the activity-scoped PsSelreTraViewModel and attaches
 * the list adapter. A thing name, computed once on first read, keys the logged event and two of
 * the observed sources.
 */
package app.fragment.hilt

import app.base2.BaseFragment
import feeder.HiltScheduleFragment as HiltBaseFragment
import app.activity.feed.MultiTypeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.ViewBindingProperty
import databinding.FragTabFeederScheduleBinding
import app.coroutines2.BundleUtils
import app.mivodex.SelreTraGroupMapper
import app.fragment.hilt.SelreTraUpdateHandler as ScheduleObserver
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import app.util3.observeLiveData
import app.util3.LiveDataTransformations
import app.util3.ViewExtensions
import java.util.TimeZone

class ScheduleFragment : HiltBaseFragment() {

    val items = ArrayList<Any?>()
    var selectedProduct: PsSelreTraProduct? = null
    /**
     * Scoped to the hosting activity, so fragments of that activity share one instance.
     */
    val viewModel: PsSelreTraViewModel by activityViewModels()
    var timeZone: TimeZone = TimeZone.getDefault()

    /**
     * Computed on first read by invoking SelreTraScheduleAction with kind 1. onViewCreated reads
     * it before onResume, and a non-String result throws at the cast.
     */
    val thingName: String by lazy { SelreTraScheduleAction(this, 1)() as String }
    val binding: FragTabFeederScheduleBinding by ViewBindingProperty(this, BindingFactory(3))

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The inflater and container are unused; the view comes from the binding delegate,
        // inflated without a parent.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val params = BundleUtils.bundleOf(
            "ps_product_type" to PsProductType.PELVETEC.productIdentifier,
            "ps_thing_name" to thingName
        )
        logEvent("smf_schedule", params)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActSmfDashboard).setToolbarTitle(getString(2131954502))
        binding.switchPause.setOnCheckedChangeListener(ScheduleSwitchListener(this, 0))
        binding.switchFastFeed.setOnCheckedChangeListener(ScheduleSwitchListener(this, 1))
        ViewExtensions.subscribeThrottledClicks(binding.btnScheduleAdd, SelreTraScheduleAction(this, 0))

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again on the next onViewCreated.
        observeLiveData(viewLifecycleOwner, viewModel.observeDrsStatus(thingName), false, ScheduleObserver(this, 1))
        observeLiveData(viewLifecycleOwner, viewModel.statusLiveData, false, ScheduleObserver(this, 2))
        observeLiveData(
            viewLifecycleOwner,
            LiveDataTransformations.map(
                viewModel.selreTraRepository.observeSchedule(thingName),
                SelreTraGroupMapper.sortMapper
            ),
            false,
            ScheduleObserver(this, 0)
        )

        binding.rvSchedule.layoutManager = LinearLayoutManager(activity)
        val adapterTime = MultiTypeAdapter(items, requireActivity(), this)
        // Must come before the adapter is set, because RecyclerView.Adapter throws
        // IllegalStateException if setHasStableIds is called once observers are registered.
        adapterTime.setHasStableIds(true)
        binding.rvSchedule.adapter = adapterTime
    }

}
