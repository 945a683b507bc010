/*
 * Applies values delivered to ScfRakeCountFragment, with arity telling what p1 holds. 0: an
 * AnimatorSet added to refreshAnimations. 1: a product that refreshes the name, count, status
 * colours, buttons and chart. 2: a list that replaces productsRakes and redraws the chart. Any
 * other value: an ActivityState, where Right calls animateRefresh(false, false) and Left does
 * nothing. Each path casts p1 without checks, so a value of the wrong type throws
 * ClassCastException.
 */
package app.belnelix

import android.animation.Animator
import android.app.Activity
import app.either.ActivityState
import app.either.Left
import app.either.Right
import com.github.mikephil.charting.charts.LineChart
import compat.ColorCompat
import net.rensatix.platform.data.models.belnelix.PsProduct

/**
 * Implementing Function1 lets one instance be passed wherever a one-argument Kotlin lambda
 * returning Unit is expected.
 */
class DashboardCallback(f: ScfRakeCountFragment, arity: Int) : Function1<Any?, Unit> {

    val arity: Int
    val f: ScfRakeCountFragment

    init {
        this.arity = arity
        this.f = f
    }

    override fun invoke(p1: Any?) {
        // The checks run in order 0, 1, 2, so the arity 0 case sits at the very end and the nested
        // branch is the catch-all.
        if (arity != 0) {
            if (arity != 1) {
                if (arity != 2) {
                    val state: ActivityState = p1 as ActivityState
                    if (state is Right) {
                        f.animateRefresh(false, false)
                        return
                    } else if (state is Left) {
                    }
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>
                // clear followed by addAll replaces the contents but keeps the same list object,
                // so anything holding productsRakes sees the new rows.
                f.productsRakes.clear()
                f.productsRakes.addAll(list)
                f.updateChart(null)
                return
            }

            val product: PsProduct = p1 as PsProduct
            f.mProduct = product
            f.binding.tvName.text = product.friendlyName
            f.rakeCount = product.rakeCount
            f.binding.tvRakeCount.text = ScfRakeCountFragment.padTwoDigits(product.rakeCount)
            // The colour and button styling needs an attached activity for resources and the
            // window. The connection icon and chart update run even when the fragment is detached.
            val activity: Activity? = f.getActivity()
            if (activity != null) {
                var connectedColor: Int
                val isConnected: Boolean
                val alpha: Float
                val lightBackground: Int
                // The connection state picks colour, alpha and status light together. Offline
                // gives alpha 0.5 and disables the three buttons; connected gives alpha 1.0 and
                // enables them.
                if (f.isConnected()) {
                    connectedColor = 2131099752
                    isConnected = true
                    alpha = 1.0f
                    lightBackground = 2131231211
                } else {
                    connectedColor = 2131099743
                    isConnected = false
                    alpha = 0.5f
                    lightBackground = 2131231212
                }
                connectedColor = ColorCompat.getColor(activity, connectedColor)
                f.binding.headerLayout.setBackgroundColor(connectedColor)
                activity.window.statusBarColor = connectedColor
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the hidden offline label keeps its
                // space in the layout.
                f.binding.offlineLabel.setVisibility(if (isConnected) 4 else 0)
                f.binding.ivStatusLight.setImageResource(lightBackground)
                f.binding.btnRakeNow.setEnabled(isConnected)
                f.binding.btnRakeNow.setAlpha(alpha)
                f.binding.btnRakeSettings.setEnabled(isConnected)
                f.binding.btnRakeSettings.setAlpha(alpha)
                f.binding.btnReminders.setEnabled(isConnected)
                f.binding.btnReminders.setAlpha(alpha)
                val mChart: LineChart = f.mChart
                // software layer so the shadow layer below is drawn
                mChart.setLayerType(1, null)
                mChart.renderer.paintRender.setShadowLayer(
                    15.0f,
                    0.0f,
                    0.0f,
                    ColorCompat.getColor(activity, 2131099720)
                )
            }
            // isConnected is read again here, outside the activity check, so the icon still
            // updates when there is no activity.
            val isConnected1: Boolean = f.isConnected()
            f.binding.ivConnectionStatus.setImageResource(if (isConnected1) 2131231190 else 2131231191)
            f.updateChart(null)
            return
        }

        f.refreshAnimations.add(p1 as android.animation.AnimatorSet)
    }
}
