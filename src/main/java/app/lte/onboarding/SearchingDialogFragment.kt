/*
 * A searching dialog with a Cancel button only. In onAttach it looks for its host, first the
 * parent fragment and then the activity. Each Cancel tap goes to that host's onDismiss.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.common.viewBinding
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragLteCollarSearchingDialogBinding

/**
 * Shown while the collar setup looks for the collar (LteCollarSetupFragment.startCollarSetup);
 * Cancel ends the search through the host's onDismiss.
 */
class SearchingDialogFragment : BaseDialogFragment() {

    private val binding by viewBinding(FragLteCollarSearchingDialogBinding::inflate)

    /**
     * Null when neither the parent fragment nor the activity implements ConfirmDismissListener.
     * Cancel taps then do nothing.
     */
    private var listener: ConfirmDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ConfirmDismissListener ?: context as? ConfirmDismissListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only Cancel is wired here; this dialog never calls onConfirm.
        binding.btnCancel.subscribeThrottledClicks { listener?.onDismiss() }
    }
}
