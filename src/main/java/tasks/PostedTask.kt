package tasks

import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs

/** Kind 13: loads the DRS page (url) in the screen's web view with the given headers (the session's Authorization). */
class PostedTask(
    private val screen: ActSmfAwsDrs,
    private val url: String,
    private val headers: Map<String, String>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        screen.binding.webView.loadUrl(url, headers)
    }
}
