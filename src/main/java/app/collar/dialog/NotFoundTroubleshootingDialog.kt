/*
 * Shows a fullscreen page of collar troubleshooting instructions and picks the text from an
 * instructions type passed in the arguments bundle. newInstance stores the type, which may be
 * null, under a key. The lazy property reads the type back when the view is built. onViewCreated
 * maps it to a string resource and renders that as HTML.
 */
package app.collar.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base2.BaseDialogFragment
import app.ui.common.viewBinding
import app.util3.getSerializableFromBundle
import app.util3.htmlToSpanned
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType
import net.rensatix.platform.databinding.FragLteCollarNotFoundTroubleshootingBinding

/**
 * A fullscreen dialog showing troubleshooting instructions for a collar
 * that could not be found. Create it via [newInstance].
 */
class NotFoundTroubleshootingDialog : BaseDialogFragment() {

  /**
   * Resolved lazily on first use in onViewCreated. requireArguments throws if the dialog was
   * created without an arguments bundle, so it should be created through newInstance.
   */
  private val instructionsType: PsLteCollarInstructionsType? by lazy {
    requireArguments().getSerializableFromBundle(
      CONST_INSTRUCTIONS_TYPE, PsLteCollarInstructionsType::class.java
    )
  }

  private val binding by viewBinding(FragLteCollarNotFoundTroubleshootingBinding::inflate)

  override fun hasFullscreenStyle() = true

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.ivCloseButton.subscribeThrottledClicks { dismiss() }

    // The when is an expression, so it must cover every enum entry plus null. Adding a new
    // instructions type will not compile until it gets a branch here.
    val stringRes = when (instructionsType) {
      PsLteCollarInstructionsType.LTE_1_LEGACY_COLLAR -> R.string.gpslte_out_of_range_gen1_short_instructions
      PsLteCollarInstructionsType.LTE_1_COLLAR -> R.string.gpslte_out_of_range_gen2_short_instructions
      PsLteCollarInstructionsType.LTE_2_COLLAR -> R.string.gpslte_collar_correction_steps_message
      null -> null
    }

    // When the type is null, the text is left untouched and the view keeps whatever its layout
    // gives it.
    if (stringRes != null) {
      binding.text.text = htmlToSpanned(getString(stringRes))
    }
  }

  companion object {
    private const val CONST_INSTRUCTIONS_TYPE = "CONST_INSTRUCTIONS_TYPE"

    /**
     * Create a new instance of the [NotFoundTroubleshootingDialog]
     *
     * @param instructionsType [PsLteCollarInstructionsType] representing the
     * type of instructions to show for troubleshooting the collar
     */
    fun newInstance(instructionsType: PsLteCollarInstructionsType?) = NotFoundTroubleshootingDialog().apply {
      // A null type is stored as a null entry and read back as null.
      arguments = bundleOf(CONST_INSTRUCTIONS_TYPE to instructionsType)
    }
  }
}
