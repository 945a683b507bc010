/*
 * Handles checked changes for ScheduleFragment's two switches. Feature 0 drives the slow-feed
 * setting, and any other value drives the paused setting. Both paths act only on user presses.
 * They show the dashboard's progress dialog, write the setting through the view model, and record
 * an analytics event. The dialog stays up until dismissProgress runs, which SelreTraUpdateHandler
 * calls when it receives an ActivityState.
 */
package app.fragment.hilt

import android.os.Bundle
import android.widget.CompoundButton
import app.di.AppServicesKt
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard

class SelreTraToggleListener(
    private val fragment: ScheduleFragment,
    private val feature: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (feature) {
            0 -> {
                // Only real taps count. SelreTraUpdateHandler sets isChecked programmatically,
                // and without this check restoring the state would write the setting back.
                compoundButton.let { button ->
                    if (button.isPressed) {
                        (fragment.requireActivity() as ActSmfDashboard).showProgressDialog(false)
                        // The switch state is stored unchanged under slow_feed: checked means
                        // true.
                        fragment.viewModel.setProductSetting(
                            fragment.thingName,
                            "slow_feed",
                            isChecked
                        )
                        val name = fragment.thingName
                        val eventName = "smf_settings_slow_feed_toggled"
                        val eventAttributes = Bundle()
                        eventAttributes.putString("ps_thing_name", name)
                        eventAttributes.putString("ps_product_type", PsProductType.SELRETRA.productIdentifier)
                        // Carries the switch position the user chose.
                        eventAttributes.putBoolean("ps_enabled", isChecked)
                        // If analyticsManager is null, the event goes only to Firebase Analytics.
                        PsApplication.analyticsManager?.record(eventName, PsDataAnalyticType.EVENT, eventAttributes)
                        // This call runs for every press, whether or not analyticsManager exists.
                        AppServicesKt.getAnalytics().logEvent(eventName, eventAttributes)
                    }
                }
            }
            else -> {
                // Any feature other than 0 takes this path, so an unexpected value acts on the
                // paused setting.
                compoundButton.let { button: CompoundButton ->
                    if (button.isPressed) {
                        (fragment.requireActivity() as ActSmfDashboard).showProgressDialog(false)
                        // The schedule switch is on while feeding is not paused
                        fragment.viewModel.setProductSetting(
                            fragment.thingName,
                            "paused",
                            !isChecked
                        )
                        val name = fragment.thingName
                        val eventName = "SelreTra_Setting_Schedule"
                        val eventAttributes = Bundle()
                        eventAttributes.putString("ps_thing_name", name)
                        eventAttributes.putString("ps_product_type", PsProductType.SELRETRA.productIdentifier)
                        // This records the switch state, not the stored value. For example,
                        // turning the switch on writes paused=false and sends ps_enabled=true.
                        eventAttributes.putBoolean("ps_enabled", isChecked)
                        PsApplication.analyticsManager?.record(eventName, PsDataAnalyticType.EVENT, eventAttributes)
                        AppServicesKt.getAnalytics().logEvent(eventName, eventAttributes)
                    }
                }
            }
        }
    }
}
