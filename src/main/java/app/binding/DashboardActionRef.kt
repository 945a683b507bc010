package app.binding

import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel

/** The dashboard's cancel actions by kind; kind 4: the loading dialog was cancelled, stop loading. */
class DashboardActionRef(@JvmField val kind: Int, @JvmField val viewModel: PsDashboardViewModel) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> viewModel.stopLoading()
            else -> throw IllegalStateException("DashboardActionRef kind $kind")
        }
    }
}
