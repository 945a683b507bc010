/*
 * Shows a dialog with a fixed title and a scrollable message, and routes its three click targets
 * to the host's HardDenyListener through DialogClickAction instances keyed by id. The listener is
 * resolved in onAttach, so it is set before any click can fire. The primary button's label and the
 * value it reports both come from enabledState. enabledState lazily reads the
 * "CONST_ARGS_IS_HARD_DENY" argument through DialogClickAction id 3, so the dialog's arguments
 * must be set.
 */
package app.bluetooth.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.common.ViewBindingProperty
import app.ui.listeners2.ViewLayoutListener
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragCommonDialogEnableBluetoothLightBinding

/**
 * Dialog asking the user to enable bluetooth
 * @see HardDenyListener
 */
class EnableBluetoothDialog : BaseDialogFragment() {

    /**
     * Listener to provide a callbacks to notifies the host of events that happen on this
     * screen
     */
    lateinit var listener: HardDenyListener

    private val binding: FragCommonDialogEnableBluetoothLightBinding by ViewBindingProperty(this, FragCommonDialogEnableBluetoothLightBinding::bind)

    /**
     * Hard-deny flag read from the fragment arguments
     */
    @Suppress("UNCHECKED_CAST")
    val enabledState: Boolean by lazy(DialogClickAction(this, 3)) as Lazy<Boolean>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the host context; if neither implements HardDenyListener,
        // the as cast throws ClassCastException.
        listener = (parentFragment as? HardDenyListener) ?: context as HardDenyListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding as FragCommonDialogEnableBluetoothLightBinding
        b.title.text = getString(R.string.title_hard_deny)

        b.message.apply {
            val text = getString(R.string.msg_hard_deny)
            setText(text)
            movementMethod = ScrollingMovementMethod()
        }

        b.container.addOnLayoutChangeListener(ViewLayoutListener(3, b))

        // When the hard-deny flag is true the primary button gets the enable-device text, and when
        // it is false it gets the cancel text.
        b.btnPrimary.text = getString(if (enabledState) R.string.biometric_enable_device else R.string.btn_cancel)
        b.btnSecondary.text = getString(R.string.biometric_disable)

        // Ids follow DialogClickAction: 0 sends onHardDenyChanged with enabledState, 1 sends
        // onConfirm and 2 sends onDismiss.
        b.btnPrimary.subscribeThrottledClicks(DialogClickAction(this, 0))
        b.btnSecondary.subscribeThrottledClicks(DialogClickAction(this, 1))
        b.ivClose.subscribeThrottledClicks(DialogClickAction(this, 2))
    }

    companion object
}
