package app.ui.listeners

import android.widget.CompoundButton
import app.lte.dashboard2.LteHomeFragment
import app.rensatix.actions.ViewActionLambda
import net.rensatix.platform.databinding.FragLteHomeBinding

/**
 * The LTE home's fence switch (kind 1): a user's toggle opens the fence on/off screen for the
 * selected collar with the requested state (ViewActionLambda kind 2). The switch goes back to the
 * collar's state until that screen's result updates the collar.
 */
class CheckedChangeAction(
    private val kind: Int,
    private val fragment: LteHomeFragment,
    private val binding: FragLteHomeBinding,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Changes made by the screen's own state updates are not the user's.
        if (!button.isPressed) return
        val collar = fragment.viewModel.currentCollar() ?: return
        ViewActionLambda(2, collar, fragment, isChecked).perform()
        binding.cbToggleSwitch.isChecked = !isChecked
    }
}
