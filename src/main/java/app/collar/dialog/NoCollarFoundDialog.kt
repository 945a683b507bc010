package app.collar.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.base2.BaseDialogFragment
import app.ui.common.viewBinding
import app.util3.getSerializableFromBundle
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollarInstructionsType
import net.rensatix.platform.databinding.FragLteCollarNoCollarFoundDialogBinding

/**
 * A [DialogFragment] implementation that is shown when correcting the
 * position of a collar and the collar could not be found.
 * There is a callback interface [DialogPositiveListener]
 * that allows a calling [Fragment] or other object to receive
 * notifications about user input to this prompt.
 *
 * A new instance should be acquired via
 * [NoCollarFoundDialog.newInstance] to ensure the creation of
 * the required arguments bundle.
 */
class NoCollarFoundDialog : BaseDialogFragment() {

  internal lateinit var listener: DialogPositiveListener

  /**
   * Null when the key is absent, and then reported as null in the analytics payload.
   */
  private val thingName: String? by lazy { requireArguments().getString(CONST_THING_NAME) }

  private val collarName: String? by lazy { requireArguments().getString(ARG_COLLAR_NAME) }

  /**
   * Null when the argument is missing; it is passed on unchanged, and the troubleshooting dialog
   * then sets no text.
   */
  private val instructionsType: PsLteCollarInstructionsType? by lazy {
    requireArguments().getSerializableFromBundle(
      CONST_INSTRUCTIONS_TYPE, PsLteCollarInstructionsType::class.java
    )
  }

  private val binding by viewBinding(FragLteCollarNoCollarFoundDialogBinding::inflate)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The parent fragment takes precedence over the host; if neither implements
    // DialogPositiveListener, the cast throws ClassCastException during attach.
    if (parentFragment is DialogPositiveListener) {
      listener = parentFragment as DialogPositiveListener
    } else {
      listener = context as DialogPositiveListener
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the screen is logged again each time the dialog returns to the
    // foreground.
    AnalyticsTracker.trackScreen(
      requireContext(),
      ANALYTICS_SCREEN_OUT_OF_RANGE,
      bundleOf(
        "ps_collar_thingname" to thingName,
      )
    )
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    binding.btnTryAgain.subscribeThrottledClicks {
      listener.onDialogPositiveClick(this)
    }

    binding.btnCancel.subscribeThrottledClicks {
      listener.onDialogNegativeClick(this)
    }

    binding.tvHelp.subscribeThrottledClicks {
      // Shown through parentFragmentManager, so it becomes a sibling of this dialog rather than a
      // child, and this dialog stays open underneath it.
      NotFoundTroubleshootingDialog.newInstance(
        instructionsType
      ).show(parentFragmentManager, NotFoundTroubleshootingDialog::class.java.name)
    }

    // The empty-string fallback keeps a missing name from being formatted into the message as the
    // text "null".
    binding.tvMessage.text =
      getString(R.string.gpslte_collar_correction_distance_message_v2, collarName ?: "")
  }

  companion object {
    private const val ANALYTICS_SCREEN_OUT_OF_RANGE = "gpslte_collar_correction_not_found"

    private const val CONST_THING_NAME = "CONST_THING_NAME"
    private const val ARG_COLLAR_NAME = "ARG_COLLAR_NAME"
    private const val CONST_INSTRUCTIONS_TYPE = "CONST_INSTRUCTIONS_TYPE"

    /**
     * Create a new instance of [NoCollarFoundDialog]
     *
     * @param thingName [String] representing the name of the target collar
     * @param collarName [String] representing the display name of the collar
     * @param instructionsType [PsLteCollarInstructionsType] selecting
     * the troubleshooting instructions shown to the user.
     */
    fun newInstance(
      thingName: String,
      collarName: String,
      instructionsType: PsLteCollarInstructionsType,
    ) = NoCollarFoundDialog().apply {
      // Keys must match the ones read by the lazy properties above; the bundle is what survives
      // fragment recreation.
      arguments = bundleOf(
        CONST_THING_NAME to thingName,
        ARG_COLLAR_NAME to collarName,
        CONST_INSTRUCTIONS_TYPE to instructionsType,
      )
    }
  }
}
