/*
 * Shows the mount-base-unit step of setup. Its two buttons forward to a ClickAction that is
 * resolved in onAttach, before onViewCreated sets up the click handlers.
 */
package app.solvinor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.Base
import app.ui.common.ViewBindingProperty
import net.rensatix.platform.databinding.FragGpsbMountBaseUnitBinding

class MountBaseUnitFragment : Base() {

    private val binding: FragGpsbMountBaseUnitBinding by ViewBindingProperty(this, FragGpsbMountBaseUnitBinding::inflate)
    /**
     * Set in onAttach. If neither the parent fragment nor the context is a ClickAction, attaching
     * throws ClassCastException.
     */
    private lateinit var clickListener: ClickAction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment handles the callbacks when there is one, otherwise the host activity does.
        clickListener = parentFragment as? ClickAction ?: context as ClickAction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list view inside scrollButton cancels setup, while the main button reports that the
        // base unit is mounted.
        binding.scrollButton.list.setOnClickListener {
            clickListener.onCancelSetupPress()
        }
        binding.button.setOnClickListener {
            clickListener.onMountBaseUnitClick()
        }
    }

    companion object
}
