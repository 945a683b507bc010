/*
 * Packs several zero-argument ActSmfDashboard actions into one function object, chosen by kind.
 * Kinds 0 to 2 return a value (a navigation id, an IndexedPayload, the thing name), while the
 * others run side effects and return Unit.
 */
package app.fragment.hilt

import alexa.linking.ScreenSource
import app.analytics.AnalyticsTracker
import app.prirobex.IndexedPayload
import app.coroutines2.BundleUtils
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.R
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount

/** No-argument actions of [ActSmfDashboard], selected by [kind]. */
class SmfDashboardLambda(
    private val activity: ActSmfDashboard,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
  override fun invoke(): Any? = when (kind) {
    // Falls back to R.id.navigation_feed when the intent has no extra_navigation_id.
    0 -> activity.intent.getIntExtra(
        "extra_navigation_id",
        R.id.navigation_feed,
    )
    1 -> IndexedPayload(activity, 6)
    // Returns null when the intent carries no CONST_THING_NAME.
    2 -> activity.intent.getStringExtra("CONST_THING_NAME")
    3 -> {
      // Reading thingNameLazy.value here forces the lazy value if it is not yet computed.
      activity.startActivity(
          ActAlexaLinkingAccount.createIntent(
              activity,
              ScreenSource.POPUP,
              activity.thingNameLazy.value as String?,
          ),
      )
    }
    else -> {
      // Every kind other than 0 to 3 lands here and records the dialog's later tap with the locale
      // added.
      val builder = BundleUtils.newBundle()
      AnalyticsTracker.putLocale(activity, builder)
      AnalyticsTracker.trackEvent("smf_drs_ad_dialog_later_tapped", builder)
    }
  }
}
