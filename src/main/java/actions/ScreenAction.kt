package actions

import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs

/** Kind 2: the DRS screen's retry, which loads its page again. */
class ScreenAction(private val kind: Int, private val screen: ActSmfAwsDrs) : () -> Unit {
    override fun invoke() {
        screen.binding.webView.reload()
    }
}
