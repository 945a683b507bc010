/*
 * Routes one incoming value to one of three updates on the fragment, chosen by the type fixed at
 * construction. Type 0 treats the value as a nullable product and sets up the screen from it. Type
 * 1 treats it as a list of strings for the activity list. Any other type clears the swipe-refresh
 * spinner.
 */
package app.fragment.hilt

import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import extensions.animateVisibility
import app.util3.formatCurrentDate

import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard

/**
 * Callback to receive updates.
 */
class FeederCallbacks(val fragment: SelreTraFragment2, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        return when(type) {
            0 -> fragment.run {
                val product = data as PsSelreTraProduct?
                (activity as ActSmfDashboard).dismissProgressDialog()
                // A null product leaves the screen unchanged, but the progress dialog has already
                // been dismissed.
                if (product != null) {
                    selreTraProduct = product
                    mFeederTimeZone = PsSelreTraViewModel.getProductTimeZone(viewModel, product)
                    binding.tvDateTime.text = formatCurrentDate(requireContext(), mFeederTimeZone)
                    // The time zone and date label are set before the recycler view is built and
                    // the activity list is requested for thingName.
                    setupRecyclerView()
                    viewModel.loadActivityList(thingName)
                }
            }
            1 -> fragment.run {
                val list = data as List<String?>
                // Contents are replaced only when the incoming list differs from the current one.
                // The adapter is notified and visibility is toggled in either case.
                if (adapterItems != list) {
                    adapterItems.clear()
                    adapterItems.addAll(list)
                }
                val isEmptyList = adapterItems.isEmpty()
                binding.rvActivity.adapter?.notifyDataSetChanged()
                // Exactly one of the no-data view and the refreshable list ends up visible, and
                // only the view being shown is animated.
                binding.llSmNoData.animateVisibility(isEmptyList, animate = isEmptyList)
                binding.srlSelreTraActivity.animateVisibility(!isEmptyList, animate = !isEmptyList)
            }
            else -> fragment.run {
                data as Boolean
                // The spinner is switched off only when it is currently showing.
                if (binding.srlSelreTraActivity.isRefreshing) {
                    binding.srlSelreTraActivity.isRefreshing = false
                }
            }
        }
    }
}
