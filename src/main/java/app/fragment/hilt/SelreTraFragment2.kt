/*
 * Shows the activity feed for one device in a RecyclerView hosted by the dashboard activity. On
 * view creation it sets the toolbar title, shows the progress dialog and the no-data panel, then
 * observes three streams from the activity-scoped view model. Product status sets the product and
 * its time zone and rebuilds the adapter. The grouped activity list refills the shared
 * adapterItems list in place, and refresh state stops the swipe spinner. Each resume also logs an
 * analytics event carrying the product type and thing name.
 */
package app.fragment.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.base2.BaseFragment
import feeder.HiltSelreTraFragment2 as HiltBaseFragmentY
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.feed.ActivityFeedAdapter
import app.decor.DividerDecoration
import app.ui.common.StickyHeaderDecoration
import app.ui.common.ViewBindingProperty
import androidx.core.os.bundleOf
import extensions.fadeInWithDefaults
import app.util3.fadeOutWithDefaults
import app.util3.formatCurrentDate
import app.util3.observeLiveData
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import app.ui.binding.RecyclerFragmentBinding
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import java.util.TimeZone

class SelreTraFragment2 : HiltBaseFragmentY() {

    companion object
    /**
     * Stays null until the status observer receives a product, and setupRecyclerView attaches no
     * adapter while it is null.
     */
    var selreTraProduct: PsSelreTraProduct? = null
    private var headerDecoration: StickyHeaderDecoration? = null
    private var dividerDecoration: DividerDecoration? = null

    /**
     * The same list instance is passed to every ActivityFeedAdapter this fragment builds, so the
     * list observer refills it in place instead of creating a new adapter.
     */
    val adapterItems: ArrayList<Any?> = ArrayList()

    val viewModel: PsSelreTraViewModel by activityViewModels()
    /**
     * Read on first access and throws if the argument is missing, because of the non-null
     * assertion; it is first used in onResume or onViewCreated, after arguments exist.
     */
    val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    /**
     * Uses the device zone until a product arrives; each new adapter captures the value current
     * when it is built.
     */
    var mFeederTimeZone: TimeZone = TimeZone.getDefault()
    val binding: RecyclerFragmentBinding by ViewBindingProperty(this, BindingFactory(2))

    /**
     * Runs once at view creation and again on every non-null product update. Each run builds a
     * fresh adapter with the current time zone, so the old decorations are removed first to stop
     * them stacking.
     */
    fun setupRecyclerView() {
        binding.rvSelreTraActivity.layoutManager = LinearLayoutManager(activity)

        selreTraProduct?.let {
            val adapter = ActivityFeedAdapter(
                requireActivity().baseContext,
                mFeederTimeZone,
                adapterItems
            )
            // Set before the adapter is attached, because RecyclerView.Adapter throws once
            // observers are registered.
            adapter.setHasStableIds(true)
            binding.rvSelreTraActivity.adapter = adapter

            dividerDecoration?.let {
                binding.rvSelreTraActivity.removeItemDecoration(it)
            }
            headerDecoration?.let {
                it.mTarget = null
                binding.rvSelreTraActivity.removeItemDecoration(it)
            }

            dividerDecoration = DividerDecoration(
                binding.rvSelreTraActivity.context,
                0
            )
            binding.rvSelreTraActivity.addItemDecoration(dividerDecoration!!)

            // Built from the new adapter, so the sticky headers follow the adapter that is now
            // attached.
            headerDecoration = StickyHeaderDecoration(adapter)
            binding.rvSelreTraActivity.addItemDecoration(headerDecoration!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        logEvent(
            "smf_activity",
            bundleOf(
                Pair("ps_product_type", PsProductType.SELRETRA.productIdentifier),
                Pair("ps_thing_name", thingName)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as ActSmfDashboard).let {
            it.setToolbarTitle(it.getString(R.string.activity_title))
            it.showProgressDialog(true)
        }
        // The no-data panel stays visible until the list observer delivers a non-empty list.
        binding.llSmNoData.fadeInWithDefaults()

        setupRecyclerView()

        // Null products are ignored. The time zone is updated before setupRecyclerView so the
        // rebuilt adapter and the date label use the product's zone.
        observeLiveData(viewLifecycleOwner, viewModel.observeDrsStatus(thingName), false) { product ->
            if (product != null) {
                selreTraProduct = product as PsSelreTraProduct
                mFeederTimeZone = PsSelreTraViewModel.getProductTimeZone(viewModel, product)
                binding.tvFeederTimeZone.text =
                    formatCurrentDate(requireContext(), mFeederTimeZone)
                setupRecyclerView()
            }
        }
        // The raw list is converted to items and grouped before it reaches the observer; the
        // result is cast to List<Any?>.
        observeLiveData(viewLifecycleOwner, viewModel.observeActivityList(thingName).map { app.mivodex.SelreTraGroupMapper.groupMapper(androidx.lifecycle.w0_2(18, viewModel, thingName).toItems(it as List<*>)) } as LiveData<List<Any?>>, false) {
            if (it.isNotEmpty()) {
                binding.llSmNoData.fadeOutWithDefaults()
            } else {
                binding.llSmNoData.fadeInWithDefaults()
            }

            // The contents are replaced in place and the whole list is redrawn, since the adapter
            // holds this same list.
            adapterItems.clear()
            adapterItems.addAll(it)
            binding.rvSelreTraActivity.adapter?.notifyDataSetChanged()
        }
        // Every emission stops the spinner, whatever value it carries.
        observeLiveData(viewLifecycleOwner, viewModel.refreshState, false) {
            binding.swipeRefresh.isRefreshing = false
        }

        // Set listener for refresh
        binding.swipeRefresh.setOnRefreshListener { viewModel.retry() }
        // Shows today's date in whatever zone is set at this point: the device default, unless a
        // product has already been applied.
        binding.tvFeederTimeZone.text = formatCurrentDate(requireContext(), mFeederTimeZone)
    }
}
