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
import extensions.subscribeThrottledClicks
import net.rensatix.platform.databinding.FragLteCollarSearchingDialogBinding

/**
 * A [DialogFragment] implementation that is shown while searching for a
 * collar when correcting its position. There is a callback interface [DialogCallbacks]
 * that allows a calling [Fragment] or other object to receive notifications
 * about user input to this prompt.
 *
 * A new instance should be acquired via
 * [SearchingCollarDialog.newInstance] to ensure the creation of
 * the required arguments bundle.
 */
class SearchingCollarDialog : BaseDialogFragment() {

  internal lateinit var listener: DialogCallbacks

  /**
   * The !! throws NullPointerException on first access, which is in onResume, if the dialog was
   * created without newInstance.
   */
  private val thingName: String by lazy { requireArguments().getString(CONST_THING_NAME)!! }

  private val binding by viewBinding(FragLteCollarSearchingDialogBinding::inflate)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The parent fragment wins; otherwise the host context must implement DialogCallbacks, or the
    // cast throws ClassCastException on attach.
    if (parentFragment is DialogCallbacks) {
      listener = parentFragment as DialogCallbacks
    } else {
      listener = context as DialogCallbacks
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    group: ViewGroup?,
    bundle: Bundle?
  ): View {
    return binding.root
  }

  /**
   * Logged on every resume, not once per dialog, so a return from the background counts again.
   */
  override fun onResume() {
    super.onResume()
    AnalyticsTracker.trackScreen(
      requireContext(),
      ANALYTICS_SCREEN_SEARCHING,
      bundleOf("ps_collar_thingname" to thingName)
    )
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    binding.btnCancel.subscribeThrottledClicks {
      listener.onDialogDismissed(this)
    }
  }

  companion object {
    private const val ANALYTICS_SCREEN_SEARCHING = "gpslte_collar_correction_searching"

    private const val CONST_THING_NAME = "CONST_THING_NAME"

    /**
     * Create a new instance of [SearchingCollarDialog]
     *
     * @param thingName [String] representing the name of the target collar
     */
    fun newInstance(
      thingName: String
    ) = SearchingCollarDialog().apply {
      // This key must match the one read by thingName; without it, the dialog fails when first
      // resumed.
      arguments = bundleOf(
        CONST_THING_NAME to thingName
      )
    }
  }
}
