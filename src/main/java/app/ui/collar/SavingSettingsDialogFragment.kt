/*
 * Shows the saving-settings dialog and forwards its cancel button to a SavingSettingsHost. The
 * host is resolved in onAttach, from the parent fragment if it implements the interface or else
 * from the activity. The view callbacks therefore depend on attach running first.
 */
package app.ui.collar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base2.BaseDialogFragment
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragLteCollarSavingSettingsDialogBinding

class SavingSettingsDialogFragment : BaseDialogFragment() {

    private val binding: FragLteCollarSavingSettingsDialogBinding by ViewBindingProperty(this, FragLteCollarSavingSettingsDialogBinding::inflate)
    private var host: SavingSettingsHost? = null

    /** The host resolved in onAttach (read by ScreenArgumentProvider kind 15). */
    val listener: SavingSettingsHost? get() = host

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A hosting parent fragment takes precedence over the activity
        host = parentFragment as? SavingSettingsHost ?: context as SavingSettingsHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnCancel.subscribeThrottledClicks {
            // The cancel button reports onFenceSettingsSaved, and the null-safe call does nothing
            // if no host was set.
            host?.onFenceSettingsSaved()
        }
    }

    companion object
}
