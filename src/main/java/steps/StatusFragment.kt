/*
 * Status step whose texts and primary label are chosen by the StatusViewType stored in its
 * arguments. Both buttons and the fragment's final removal are forwarded to a StatusScreenListener
 * host with the same view type. The type is read back from the argument bundle on each access, so
 * the fragment must be created through newInstance.
 */
package steps

import androidx.core.os.bundleOf
import flow.ExitViewType
import flow.ReconnectViewType
import flow.RetryViewType
import flow.StatusScreen
import flow.StatusScreenListener
import flow.StatusViewType
import net.rensatix.platform.R

/** Reports why the GPSB onboarding stopped; its buttons are answered by the host. */
class StatusFragment : OnboardingStepFragment(), StatusScreen {
    /**
     * A fragment created without the VIEW_TYPE argument fails here, because a missing entry cannot
     * be cast to a non-null StatusViewType.
     */
    override val viewType: StatusViewType
        get() = requireArguments().getSerializable(VIEW_TYPE) as StatusViewType

    override val titleRes: Int
        get() = when (viewType) {
            is ExitViewType -> R.string.gpsb_ob_status_exit_title
            is RetryViewType -> R.string.gpsb_ob_status_retry_title
            is ReconnectViewType -> R.string.gpsb_ob_status_reconnect_title
        }
    override val descriptionRes: Int
        get() = when (viewType) {
            is ExitViewType -> R.string.gpsb_ob_status_exit_description
            is RetryViewType -> R.string.gpsb_ob_status_retry_description
            is ReconnectViewType -> R.string.gpsb_ob_status_reconnect_description
        }
    override val primaryRes: Int
        get() = when (viewType) {
            is ExitViewType -> R.string.exit
            is RetryViewType -> R.string.try_again
            is ReconnectViewType -> R.string.retry
        }
    override val secondaryRes: Int? = R.string.back

    /**
     * The parent fragment is used when it implements the listener; otherwise the activity must
     * implement it, or the cast throws.
     */
    private val host: StatusScreenListener
        get() = parentFragment as? StatusScreenListener ?: requireActivity() as StatusScreenListener

    override fun onPrimary() = host.onStatusPrimaryClick(this, viewType)

    override fun onSecondary() = host.onStatusSecondaryClick(this, viewType)

    override fun onDestroy() {
        super.onDestroy()
        // isRemoving is false when the fragment is destroyed without being removed, as on a
        // configuration change, so the host is told only when the status screen is actually taken
        // away.
        if (isRemoving) {
            host.onStatusClosed(this, viewType)
        }
    }

    companion object {
        private const val VIEW_TYPE = "CONST_STATUS_VIEW_TYPE"

        @JvmStatic
        fun newInstance(viewType: StatusViewType) = StatusFragment().apply { arguments = bundleOf(VIEW_TYPE to viewType) }
    }
}
