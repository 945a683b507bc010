package setup

import android.os.Bundle
import app.ui.BaseParcelable
import app.ui.OnOffParcelable
import app.ui.ProvisioningStatusFragment
import net.rensatix.platform.R

/**
 * Status step of the LTE onboarding when the base could not be connected. Its view type is an
 * [OnOffParcelable] telling whether the user may go back and try again; the host
 * (ActLteOnboarding) acts on the buttons.
 */
class LteStatusFragment : ProvisioningStatusFragment() {

    override fun setupViews() {
        val canGoBack = (viewType as? OnOffParcelable)?.enabled == true
        binding.tvTitle.setText(R.string.txt_unable_to_connect_try_again)
        binding.tvMessage.setText(R.string.ble_connection_failed_message)
        binding.btnPrimary.setText(if (canGoBack) R.string.try_again else R.string.done_button_text)
        binding.btnSecondary.setText(R.string.exit)
    }

    override fun refreshStatus() {
        // The failure status does not change while it is shown.
    }

    companion object {
        fun newInstance(viewType: BaseParcelable) = LteStatusFragment().apply {
            arguments = Bundle().apply { putParcelable(ProvisioningStatusFragment.ARG_VIEW_TYPE, viewType) }
        }
    }
}
