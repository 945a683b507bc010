package app.common

import app.lte.subscription.LteSubscriptionWebviewFragment

/** A step posted to a view's queue; [kind] 24: the subscription web view loads [payload] (the plan page's URL). */
class IndexedRunnable(val kind: Int, val target: Any, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            24 -> (target as LteSubscriptionWebviewFragment).requireBinding().webView.loadUrl(payload as String)
            else -> throw IllegalArgumentException("No runnable of kind $kind")
        }
    }
}
