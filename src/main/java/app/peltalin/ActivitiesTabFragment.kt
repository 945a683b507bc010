/*
 * Shows a door's activity feed in a RecyclerView with pull-to-refresh, an empty-state container
 * and divider plus sticky header decorations. observeProduct connects three LiveData streams to
 * ActivitiesCallback instances 0, 1 and 2. The product stream builds the adapter, the activity
 * stream fills the activities and activityDates lists that the adapter reads, and the completion
 * stream ends the refresh. setupActivityList adds the decorations and clearActivityList removes
 * them. onPause removes them, and onResume adds them again when either reference is null.
 */
package app.peltalin

import app.prirobex.DashboardFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.decor.DividerDecoration
import app.ui.binding.CsdActivitiesTabBinding
import app.ui.common.ItemAdapter
import app.ui.common.StickyHeaderDecoration
import app.ui.common.ViewBindingProperty
import app.util3.combineLatest
import app.util3.formatCurrentDate
import app.util3.mapNonNull
import app.util3.observeLiveData
import app.either.Right
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityGroupList
import prirobex.ActivityListMapper
import java.util.TimeZone
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class ActivitiesTabFragment : DashboardFragment() {

    internal val binding: CsdActivitiesTabBinding by ViewBindingProperty(this, CsdActivitiesTabBinding::inflate)
    /**
     * Starts as the device zone and is replaced with the product's zone by ActivitiesCallback 0;
     * each adapter keeps the value it was built with.
     */
    internal var mDoorTimezone: TimeZone = TimeZone.getDefault()
    /**
     * ActivitiesCallback 1 clears and refills this list in place, so the adapter keeps reading the
     * same object.
     */
    internal val activities = ArrayList<ActivityList>()
    /**
     * Refilled together with activities; date rows also appear in activities, because both come
     * from the same mapped list.
     */
    internal val activityDates = ArrayList<ActivityDates>()
    /**
     * Holds the sticky header decoration despite its name; clearActivityList also clears its
     * mTarget.
     */
    private var scrollListener: StickyHeaderDecoration? = null
    /**
     * The !! throws if the fragment was created without the argument that newInstance puts in.
     */
    internal val thingName: String by lazy {
        requireArguments().getString("CONST_THING_NAME")!!
    }
    private var dividerDecoration: DividerDecoration? = null

    companion object {
        fun newInstance(thingName: String): ActivitiesTabFragment {
            return ActivitiesTabFragment().apply {
                arguments = bundleOf("CONST_THING_NAME" to thingName)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * A product load triggers an activity refresh here, and ActivitiesCallback 0 asks again each
     * time the product LiveData emits.
     */
    override fun onProductLoaded(product: PsCSDProduct) {
        PsCSDProductViewModel.refreshDoorActivities(viewModel, thingName)
    }

    override fun getTitle(context: Context) = ""

    override fun getSubtitle(context: Context) = context.getString(R.string.empty_activities)

    override fun onPause() {
        super.onPause()
        clearActivityList()
    }

    override fun onResume() {
        super.onResume()
        // The pair removed in onPause is put back here, against whatever adapter is attached at
        // that moment.
        if (dividerDecoration == null || scrollListener == null) setupActivityList()
        logEvent(
            "csd_dashboard_tab_activity",
            mapOf(
                "ps_product_type" to PsProductType.PRISANO.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header date uses the device timezone, not mDoorTimezone.
        binding.dateText.text = formatCurrentDate(requireContext(), TimeZone.getDefault())
        binding.rvActivities.layoutManager = LinearLayoutManager(requireContext())
        // A swipe only requests a refresh; the spinner is stopped when viewModel.completed emits,
        // through ActivitiesCallback 2.
        binding.srlActivities.setOnRefreshListener { PsCSDProductViewModel.refreshDoorActivities(viewModel, thingName) }
    }

    override fun observeProduct() {
        super.observeProduct()
        (activity as ActCSDDashboard).showProgressDialog(true)

        // Index 0: each product emission rebuilds the adapter and decorations.
        viewLifecycleOwner.observeLiveData(viewModel.getProduct(thingName), false, ActivitiesCallback(this, 0))

        // Only Right results that hold a PsCSDDoorActivityGroupList pass. The mapped rows that are
        // ActivityList form the first list, and those that are also ActivityDates form the second.
        // The loadPets value is dropped by the combiner.
        viewLifecycleOwner.observeLiveData(
            viewModel.observeActivities(null)
                .mapNonNull { ((it as? Right)?.value as? PsCSDDoorActivityGroupList) }
                .mapNonNull { ActivityListMapper(it).filterIsInstance<ActivityList>().let { rows -> Pair(rows, rows.filterIsInstance<ActivityDates>()) } }
                .combineLatest(viewModel.dataRepo.loadPets(true)) { activityResult, _ ->
                    activityResult
                },
            false,
            ActivitiesCallback(this, 1)
        )

        // Index 2 ends the pull-to-refresh when the view model reports completion.
        viewLifecycleOwner.observeLiveData(viewModel.completed, false, ActivitiesCallback(this, 2))
    }

    internal fun setupActivityList() {
        // The divider is added unconditionally, and its reference is kept so that
        // clearActivityList can remove it.
        DividerDecoration(binding.rvActivities.context, 0).apply {
            binding.rvActivities.addItemDecoration(this)
            dividerDecoration = this
        }

        (binding.rvActivities.adapter as? ItemAdapter)?.let { adapter ->
            StickyHeaderDecoration(adapter).apply {
                // The sticky header is added only when the adapter is an ItemAdapter; otherwise
                // scrollListener stays null and onResume will call this method again.
                binding.rvActivities.addItemDecoration(this)
                scrollListener = this
            }
        }
    }

    internal fun clearActivityList() {
        dividerDecoration?.let { decoration ->
            binding.rvActivities.removeItemDecoration(decoration)
            dividerDecoration = null
        }
        scrollListener?.let { decoration ->
            decoration.mTarget = null
            // mTarget is cleared before removal, so the decoration no longer references its target
            // once it is off the list.
            binding.rvActivities.removeItemDecoration(decoration)
            scrollListener = null
        }
    }
}
