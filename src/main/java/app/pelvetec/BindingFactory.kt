/*
 * Acts as a function object with two roles, chosen by viewType. Type 0, shared as DIALOG, fills an
 * AlertDialogBuilder with the unlink title, the confirmation message and a Yes button. Every other
 * type casts its argument to a Fragment and inflates a layout with that fragment's layoutInflater.
 * Types 1 to 7 each map to a settings binding, and any other value, such as 8, falls back to the
 * Alexa replenishment layout. The argument's type is never checked first, so passing the wrong
 * kind fails with ClassCastException.
 */
package app.pelvetec

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.dialog.AlertDialogBuilder
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragPsSmfReupEligibleProductsBinding
import net.rensatix.platform.databinding.FragPsSmfSettingsBinding
import net.rensatix.platform.databinding.FragSmfSettingsAlexaReplenishmentBinding
import net.rensatix.platform.databinding.SmfSettingsDoubleButtonBinding
import net.rensatix.platform.databinding.SmfSettingsItemDoubleTxtInputBinding
import net.rensatix.platform.databinding.SmfSettingsItemSingleTxtBinding
import net.rensatix.platform.databinding.SmfSettingsProductsItemTxtBinding
import net.rensatix.platform.databinding.SmfSingleSwitchTxtBinding

// Type 0 configures the unlink dialog; every other type inflates a view binding.
class BindingFactory(
  private val viewType: Int,
) : (Any?) -> Any {

  /**
   * The inflated binding has no parent, so its caller decides where the root goes; for example,
   * viewType 5 yields FragPsSmfReupEligibleProductsBinding.
   */
  fun createBinding(f: Fragment): ViewBinding {
    when (viewType) {
      1 -> {
        val binding = SmfSettingsItemSingleTxtBinding.inflate(f.layoutInflater)
        return binding
      }
      2 -> {
        val binding = SmfSettingsItemDoubleTxtInputBinding.inflate(f.layoutInflater)
        return binding
      }
      3 -> {
        val binding = FragPsSmfSettingsBinding.inflate(f.layoutInflater)
        return binding
      }
      4 -> {
        val binding = SmfSingleSwitchTxtBinding.inflate(f.layoutInflater)
        return binding
      }
      5 -> {
        val binding = FragPsSmfReupEligibleProductsBinding.inflate(f.layoutInflater)
        return binding
      }
      6 -> {
        val binding = SmfSettingsProductsItemTxtBinding.inflate(f.layoutInflater)
        return binding
      }
      7 -> {
        val binding = SmfSettingsDoubleButtonBinding.inflate(f.layoutInflater)
        return binding
      }
      else -> {
        // Any value outside 1 to 7 lands here, including 0, 8 and negative values.
        val binding = FragSmfSettingsAlexaReplenishmentBinding.inflate(f.layoutInflater)
        return binding
      }
    }
  }

  /**
   * Only type 0 treats the argument as a dialog builder; every other type treats it as a fragment.
   */
  override fun invoke(p1: Any?): Any {
    when (viewType) {
      0 -> {
        // The title and message both come from resource IDs, and only a positive button is
        // configured.
        val builder = p1 as AlertDialogBuilder
        builder.setTitle(R.string.dialog_alexa_unlink_message)
        builder.setMessage(R.string.confirmation_dialog_message)
        builder.setPositiveButton(R.string.action_yes, NoOpDialogListener())
        // Type 0 returns Unit rather than a binding.
        return Unit
      }
      else -> return createBinding(p1 as Fragment)
    }
  }

  companion object {
    /**
     * A shared instance for configuring the unlink dialog.
     */
    val DIALOG = BindingFactory(0)
  }
}
