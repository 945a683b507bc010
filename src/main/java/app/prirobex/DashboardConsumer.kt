/*
 * One-argument callback for the door dashboard whose kind picks the input it handles: kind 0 takes
 * a loaded product, kind 1 an Outcome, and any other kind an ActivityState carrying a version
 * state. Kind 0 stores the product and shows the current tab. Kind 1 refreshes the device and
 * refetches the product once the outcome is idle, feeding the results to two ModelConsumers. The
 * last kind leaves the dashboard for onboarding while an update is running.
 */
package app.prirobex

import app.either.ActivityState
import app.either.Left
import app.either.Right
import kotlin.jvm.functions.Function1
import app.logging.Forest
import app.util3.addToComposites
import app.util3.ioToMainObservable
import app.connection2.Outcome
import prirobex.ModelConsumer
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.ota.PsVersionStateResponse
import net.rensatix.platform.data.models.ota.PsVersionStateResponseKt.isUpdating
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class DashboardConsumer(
    val dashboard: ActCSDDashboard,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as PsCSDProduct).let {
                    // Only the first product is kept; later loads are logged and redraw the tab
                    // but leave mProduct as it was.
                    if (dashboard.mProduct == null) {
                        dashboard.mProduct = it
                    }

                    Forest.broadcaster.verbose("actOnLoadProduct => product: $it")

                    dashboard.dismissProgressDialog()
                    dashboard.showTab(dashboard.binding.navigationBar.selectedItemId)
                    dashboard.mProduct?.also {
                        // The upgrade check runs on the stored product, which can be an earlier
                        // load than the one just received.
                        dashboard.dashboardViewModel.checkProductUpgrades(it, 10)
                    }
                }
            }

            1 -> {
                val outcome = p1 as Outcome
                // A non-idle outcome does nothing.
                if (outcome.idle) {
                    dashboard.refreshDevice()
                    val model = dashboard.dashboardViewModel
                    model.fetchProduct().let {
                        // The fetch runs on IO and delivers on main: kind 0 of ModelConsumer takes
                        // values and kind 1 takes errors. The subscription is tracked in the
                        // model's disposables.
                        it.ioToMainObservable().subscribe(
                            ModelConsumer(
                                model,
                                0
                            ), ModelConsumer(model, 1)
                        )
                    }.also { it.addToComposites(model.disposables) }
                }
            }

            else -> {
                // Left and any other state are ignored; only a Right can act.
                when (val state = p1 as ActivityState) {
                    is Left -> {}

                    is Right -> {
                        if (isUpdating(state.value as PsVersionStateResponse)) {
                            // The dashboard finishes before onboarding starts, so it does not stay
                            // behind it. Onboarding gets null and the thing name read from this
                            // dashboard's intent.
                            dashboard.finish()
                            val thingName = dashboard.intent.getStringExtra("CONST_THING_NAME")
                            dashboard.startActivity(
                                ActCSDOnBoarding.createIntent(
                                    dashboard,
                                    null,
                                    thingName
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
        return Unit
    }
}
