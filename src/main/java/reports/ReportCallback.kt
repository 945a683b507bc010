package reports

import android.os.Bundle

/** Where the crash reporter logs its analytics events. */
interface ReportCallback {
    fun logAnalyticsEvent(bundle: Bundle)
}
