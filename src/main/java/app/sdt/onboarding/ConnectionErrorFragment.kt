/*
 * Shows the collar connection error screen and passes its two button taps to the host's
 * OptionListener through OptionClickHandler, with button2 as option 0 and button as option 1. The
 * listener is taken from the parent fragment if that fragment implements OptionListener, and
 * otherwise from the host context. A context that doesn't implement it makes the cast throw
 * ClassCastException.
 */
package app.sdt.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragSdtObCollarConnectionErrorBinding

class ConnectionErrorFragment : HiltBleDebugActivity() {

    /**
     * Listener to provide a callbacks to notifies the host of events that happen on this
     * screen
     */
    lateinit var listener: OptionListener

    private val binding: FragSdtObCollarConnectionErrorBinding by ViewBindingProperty(this, FragSdtObCollarConnectionErrorBinding::inflate)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? OptionListener) ?: context as OptionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.interactive_surface)
        with(binding) {
            button2.setOnClickListener(OptionClickHandler(this@ConnectionErrorFragment, 0))
            button.setOnClickListener(OptionClickHandler(this@ConnectionErrorFragment, 1))
        }
    }

    companion object
}
