/*
 * Acts as a one-argument observer whose handling is picked by caseIndex: 0 writes a string into
 * the header title, 1 and 2 take a Boolean connection result, and any other index takes a nullable
 * PsSDTProduct. For a connection result, index 1 only posts DispatchRunnable(17, dashboard) to the
 * UI thread. Index 2 dismisses the progress dialog, clears pendingListener and, on true, hands
 * over to the tagged ConnectCollarFragment. A null product opens ConnectionErrorFragment, while a
 * present one fades the container out once, guarded by pendingFinish, and then rechecks the
 * connection.
 */
package trainer

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dispatch.DispatchRunnable
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import app.sdt.onboarding.ConnectCollarFragment
import app.sdt.onboarding.ConnectionErrorFragment
import app.util3.observeLiveData
import extensions.fadeOutWithOptions

// Shared observer class for several dashboard callbacks; caseIndex selects the callback.
class DashboardObserver(val dashboard: ActSDTDashboard, val caseIndex: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    fun handleConnection(z: Boolean) {
        when (caseIndex) {
            1 -> dashboard.runOnUiThread(DispatchRunnable(17, dashboard))
            else -> {
                dashboard.dismissProgressDialog()
                val fragment: Fragment? = dashboard.pendingListener
                // The pending fragment is dismissed and the collar connection started only when
                // the result is true and the fragment is still added and not detached; otherwise
                // the fragment is just forgotten below.
                if (fragment != null && z && fragment.isAdded && !fragment.isDetached) {
                    dashboard.pendingListener?.dismiss()
                    dashboard.pendingListener = null
                    val fragmentByTag = dashboard.supportFragmentManager.findFragmentByTag("connecting_fragment_tag")
                    var connectCollarFragment = fragmentByTag as? ConnectCollarFragment
                    // A fragment under that tag that is of another class, or that is no longer
                    // added, leads to no connect call.
                    if (connectCollarFragment == null || !connectCollarFragment.isAdded) {
                        connectCollarFragment = null
                    }
                    connectCollarFragment?.connectToCollar()
                }
                dashboard.pendingListener = null
                val model: PsBaseViewModel = dashboard.productViewModel
                // An index-2 instance never registers itself again, so each bluetoothState
                // emission does not stack another observer.
                if (caseIndex != 2) {
                    observeLiveData(dashboard, model.bluetoothState, false) { DashboardObserver(dashboard, 2)(it) }
                }
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val s = o as String
                dashboard.binding.header.title.text = s
            }
            1, 2 -> handleConnection(o as Boolean)
            else -> {
                val psSDTProduct = o as PsSDTProduct?
                if (psSDTProduct == null) {
                    dashboard.dismissProgressDialog()
                    dashboard.showBottomSheet(ConnectionErrorFragment())
                } else {
                    if (!dashboard.pendingFinish) {
                        dashboard.dismissProgressDialog()
                        val frameLayout: FrameLayout = dashboard.binding.frmlytContainer
                        frameLayout.fadeOutWithOptions(false)
                        dashboard.pendingFinish = true
                    }
                    dashboard.checkConnection()
                }
            }
        }
        return Unit
    }
}
