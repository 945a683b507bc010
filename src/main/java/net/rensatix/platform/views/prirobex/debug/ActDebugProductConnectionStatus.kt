/*
 * A debug screen that shows raw connection-status results in two panes. One pane is fed by
 * PsProductSummaryViewModel through the API button, the other by
 * PsProductConnectionStatusViewModel and the MQTT messages in mainLiveData. Each button requests
 * from its source or clears its pane with throttled clicks, and observers registered in onCreate
 * write every result into its pane. showSmartDoors counts PRISANO summaries and keeps a sorted
 * copy to tell whether a response changed.
 */
package net.rensatix.platform.views.prirobex.debug

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.activity.viewModels
import databinding.ActDebugProductConnectionStatusBinding
import app.debug.mqtt.DebugActivityBase
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.viewmodels.PsProductConnectionStatusViewModel
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel

class ActDebugProductConnectionStatus : DebugActivityBase(1) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val productSummaryViewModel by viewModels<PsProductSummaryViewModel>()
    val connectionStatusViewModel by viewModels<PsProductConnectionStatusViewModel>()

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActDebugProductConnectionStatusBinding.inflate(layoutInflater)
    }
    /**
     * The last sorted PRISANO summaries that showSmartDoors saw; it is compared against each new
     * response.
     */
    val prisaNoList = arrayListOf<PsProductSummary>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupBaseViews()

        with(binding) {
            btnRequestConnectionStatusApi.isEnabled = true
            btnRequestConnectionStatusMqtt.isEnabled = true

            // Lets long results scroll inside each text view.
            debugAllSerialsTextView.movementMethod = ScrollingMovementMethod()
            debugAllSerialListTextView.movementMethod = ScrollingMovementMethod()

            btnBack.subscribeThrottledClicks(
                action = { finish() }
            )
            btnRequestConnectionStatusApi.subscribeThrottledClicks(
                action = { productSummaryViewModel.refreshProductSummaries() }
            )
            btnRequestConnectionStatusMqtt.subscribeThrottledClicks(
                action = { connectionStatusViewModel.getStatus() }
            )
            btnClearConnectionStatusApi.subscribeThrottledClicks(
                action = {
                    debugAllSerialsTextView.text = ""
                }
            )
            btnClearConnectionStatusMqtt.subscribeThrottledClicks(
                action = {
                    debugAllSerialListTextView.text = ""
                }
            )
        }

        // Observe Responses
        observeLiveData(connectionStatusViewModel.connectionStatus, false) {
            // Connection status and summary errors both replace the first pane's text, while
            // status messages replace the second pane's text and MQTT messages are appended to it
            // line by line.
            binding.debugAllSerialsTextView.text = it.toString()
        }
        observeLiveData(connectionStatusViewModel.statusMessage, false) {
            binding.debugAllSerialListTextView.text = it.toString()
        }
        observeLiveData(productSummaryViewModel.observeProductSummaries(), false) {
            // The returned list is not used here; only the count and the cached copy change.
            showSmartDoors(it)
        }
        observeLiveData(productSummaryViewModel.error, false) {
            binding.debugAllSerialsTextView.text = it.toString()
        }
        observeLiveData(mainLiveData, false) {
            binding.debugAllSerialListTextView.append("\n$it")
        }
    }

    /**
     * The count is shown before the comparison, so it updates on every response. Returns an empty
     * list when the sorted PRISANO summaries equal the cached ones; otherwise it replaces the
     * cache and returns the filtered list in response order. For example, receiving A(1), B(2)
     * after B(2), A(1) returns an empty list.
     */
    fun showSmartDoors(products: List<PsProductSummary>): List<PsProductSummary> {
        val smartDoors = products.filter { it.productType == PsProductType.PRISANO }
        binding.organizedResponseCountTextView.text = smartDoors.size
            .toString()
        // Sorting by product id makes the comparison ignore the order in which the response lists
        // products.
        val sortedSmartDoors = smartDoors.sortedWith(compareBy { it.productId })
        // List equality compares elements pairwise in order, which is why both lists are sorted
        // first.
        if (sortedSmartDoors == prisaNoList) {
            return emptyList()
        }
        with(prisaNoList) {
            clear()
            addAll(sortedSmartDoors)
        }
        return smartDoors
    }
}
