/*
 * Runs one of several click actions on a SelreTraFragment, chosen by caseIndex when the listener
 * is built. The actions are: open the feed-amount picker, finish the activity, show the feed
 * controls, prime the feeder, feed the selected amount, save a per-feeder default amount, or open
 * the schedule screen. Every case reads or writes the fragment's own state: binding, isFirstLoad,
 * selectedAmount and thingName. The two feeding cases report each tap twice, through
 * PsApplication.appServices and through appServices().
 */
package app.fragment.hilt

import app.selretra.ScheduleIntents
import android.os.Bundle
import android.view.View
import app.coroutines2.BundleUtils
import app.di.AppServicesKt.getAnalytics as appServices
import app.prefs.AppPreferences
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.isVisible
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule

/** Click actions of [SelreTraFragment], selected by [caseIndex]. */
class FeederClickListener(
    private val fragment: SelreTraFragment,
    private val caseIndex: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (caseIndex) {
      0 -> {
        // A visible picker means it is already open, so a second tap replays no fades.
        if (!fragment.binding.llFeedAmountPicker.isVisible()) {
          // The cast assumes the host is ActSmfDashboard; any other host makes it throw
          // ClassCastException.
          val dashboard = fragment.activity as ActSmfDashboard
          dashboard.getBinding().bottomNavigation.fadeOutGone()
          fragment.binding.btnFeedNow.alpha = 0.5f
          fragment.binding.feedInfo.alpha = 0.5f
          fragment.binding.llFeedAmountPicker.fadeIn()
          fragment.binding.btnFeedNow.fadeOutGone()
          fragment.binding.ivFeedIconOpacity.fadeIn()
        }
      }
      1 -> fragment.requireActivity().finish()
      2 -> fragment.showFeedControls()
      3 -> {
        // prime the feeder
        fragment.isFirstLoad = true
        fragment.showFeedControls()
        fragment.sendFeedAmount(5)
        val thingName = fragment.thingName

        // value being sent to analytics
        val ps_thing_name = Bundle().apply {
          putString("ps_thing_name", thingName)
          putString(
              "ps_product_type", PsProductType.SELRETRA.productIdentifier
          )
        }
        // The ?. call skips record when appServices is null, but logEvent below runs either way.
        PsApplication.appServices?.record(
            "smf_prime_feeder_tapped", PsDataAnalyticType.EVENT, ps_thing_name
        )
        appServices().logEvent("smf_prime_feeder_tapped", ps_thing_name)
      }
      4 -> {
        fragment.isFirstLoad = false
        fragment.showFeedControls()
        // The amount is offset by one: a selectedAmount of 2 sends 3, and ps_amount below reports
        // the same 3.
        val amount = fragment.selectedAmount + 1
        fragment.sendFeedAmount(amount)
        val ps_thing_name = fragment.thingName
        val ps_amount = fragment.selectedAmount + 1

        val sensorsDataAPI = BundleUtils.bundleOf(
            Pair("ps_product_type", PsProductType.SELRETRA.productIdentifier),
            Pair("ps_thing_name", ps_thing_name),
            Pair("ps_amount", ps_amount),
        )
        PsApplication.appServices?.record(
            "smf_feed_now_tapped", PsDataAnalyticType.EVENT, sensorsDataAPI
        )
        appServices().logEvent("smf_feed_now_tapped", sensorsDataAPI)
      }
      5 -> {
        // The preference is written only when the selection differs from this feeder's current
        // default. An equal value skips both the write and the label update.
        if (fragment.selectedAmount != defaultFeedAmount(fragment.thingName)) {
          val id = fragment.selectedAmount
          val editor = AppPreferences.preferences().edit()
          // The key ends with the thing name, so each feeder keeps its own default. apply() writes
          // asynchronously.
          editor.putInt("PREF_SMF_PRODUCT_DEFAULT_FEED_AMOUNT_" + fragment.thingName, id)
          editor.apply()
          fragment.updateAmountLabel()
        }
      }
      else -> {
        // else covers every caseIndex outside 0 to 5. The schedule opens only when a next meal is
        // known and the picker is closed, and its result returns through activityResultLauncher.
        val nextMeal = fragment.mSelreTraNextMeal
        if (nextMeal != null && !fragment.binding.llFeedAmountPicker.isVisible()) {
          val intent = ScheduleIntents.createScheduleIntent(
              fragment.requireContext(), fragment.thingName, fragment.feederTimeZone, nextMeal
          )
          fragment.activityResultLauncher.launch(intent)
        }
      }
    }
  }
}
