package app.sdt.settings

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.base2.BaseDialogFragment

/** Base of the training collar's dialogs: a BaseDialogFragment that logs its screen events. */
abstract class SSdtBaseDialog : BaseDialogFragment() {
    /** Logs [eventName] with [params]; dropped while the dialog is not added. */
    fun trackEvent(eventName: String, params: Bundle) {
        if (!isAdded) return
        AnalyticsTracker.trackScreen(requireContext(), eventName, params)
    }
}
