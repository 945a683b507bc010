/*
 * Runs one debug-screen action picked by `index`. Index 0 goes back. Index 1 reloads product
 * summaries and starts a 2 s timer. Index 2 requests connection status over MQTT and starts a 10 s
 * timer. Index 3 clears the API log, and any other index clears the MQTT log. Indexes 1 and 2 only
 * act while their button is enabled, and they disable it once the work is dispatched. Further
 * presses are ignored until something sets the button enabled again.
 */
package app.debug.mqtt

import app.dashboard2.ProductSummaryConsumer
import app.devices.ProductSummaryRepository
import app.lambdas.ProductConnectionHandler
import app.rx.SharedStreams
import app.scheduler.handler.SchedulerHolder
import app.util3.ioToMainSingle
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus

class DebugStatusAction(
    private val status: ActDebugProductConnectionStatus,
    private val index: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when(index) {
            0 -> status.onBackPressedDispatcher.onBackPressed()
            1 -> {
                if (status.binding.btnLoadProductSummaries.isEnabled) {
                    // The list is emptied before the reload, and index 2 later passes it to
                    // `requestProductsConnectionStatus`.
                    status.prisaNoList.clear()
                    status.productSummaryViewModel.apply {
                        with(this) {
                            // `subscribe` takes a success consumer and an error consumer, here the
                            // same class with index 0 and index 1. The subscription is kept in the
                            // view model's `disposables`.
                            disposables.add(
                                (psRepoProductSummary as ProductSummaryRepository).directoryService.getProductSummariesForUser()
                                    .ioToMainSingle()
                                    .subscribe(
                                        ProductSummaryConsumer(this, 0),
                                        ProductSummaryConsumer(this, 1)
                                    )
                            )
                        }
                    }
                    status.connectionStatusViewModel.apply {
                        with(this) {
                            // The timer is subscribed on `SharedStreams.threeSecondStream` and
                            // delivers on `SchedulerHolder.scheduler`. Its success goes to handler
                            // index 0 and any error to index 1.
                            Single.timer(2000L, TimeUnit.MILLISECONDS)
                                .run { subscribeOn(SharedStreams.threeSecondStream) }
                                .run { observeOn(SchedulerHolder.scheduler) }
                                .subscribe(
                                    ProductConnectionHandler(this, 0),
                                    ProductConnectionHandler(this, 1)
                                )
                        }
                    }
                    // Disabling the button here makes the guard above reject repeat presses.
                    status.binding.btnLoadProductSummaries.isEnabled = false
                }
            }
            2 -> {
                if (status.binding.btnRequestConnectionStatusMqtt.isEnabled) {
                    status.productSummaryViewModel.apply {
                        with(this) {
                            // Passes the same `prisaNoList` that index 1 clears before each
                            // reload.
                            requestProductsConnectionStatus(status.prisaNoList)
                        }
                    }
                    status.connectionStatusViewModel.apply {
                        with(this) {
                            // Any pending timer is disposed before a new one is stored, so a
                            // repeat request restarts the full 10 s wait.
                            statusDisposable?.also { it.dispose() }
                            val time = 10000L
                            // Success goes to handler index 2 and errors to index 3. The
                            // disposable is kept so the next request can cancel it.
                            statusDisposable = Single.timer(time, TimeUnit.MILLISECONDS)
                                .run { subscribeOn(SharedStreams.threeSecondStream) }
                                .run { observeOn(SchedulerHolder.scheduler) }
                                .subscribe(
                                    ProductConnectionHandler(this, 2),
                                    ProductConnectionHandler(this, 3)
                                )
                        }
                    }
                    status.binding.btnRequestConnectionStatusMqtt.isEnabled = false
                }
            }
            // Index 3 clears the API log, and every index from 4 up clears the MQTT log.
            3 -> status.binding.tvConnectionStatusResultApi.text = ""
            else -> status.binding.tvConnectionStatusResultMqtt.text = ""
        }
    }
}
