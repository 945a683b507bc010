/*
 * A full-screen confirmation dialog for removing a collar. In onAttach it resolves its listener
 * from the parent fragment or, failing that, from the host context. On each resume it reports a
 * screen view tagged with the thing name. Its two buttons send throttled clicks to
 * CollarDialogLambda: kind 1 deletes and kind 2 closes.
 */
package app.settings.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.ui.common.ViewBindingProperty
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.databinding.FragSdtDialogConfirmVelnoNixBinding
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard

@Suppress("SpellCheckingInspection")
class ConfirmVelnoNixDialog : HiltComponentFragmentBase() {
  private val binding: FragSdtDialogConfirmVelnoNixBinding by ViewBindingProperty(this, FragSdtDialogConfirmVelnoNixBinding::inflate)

  /**
   * The initializer is lazy, so the argument is first read in onResume. Arguments must be set
   * before the dialog resumes.
   */
  private val thingName by lazy(CollarDialogLambda(this, 0))

  /**
   * Set in onAttach, before any click can reach CollarDialogLambda. If neither the parent fragment
   * nor the context implements ConfirmVelnoNixListener, the cast throws there.
   */
  lateinit var listener: ConfirmVelnoNixListener

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Without a context, the base class builds the dialog and the full-screen style is not
    // applied.
    return context?.let { Dialog(it, R.style.AppTheme_DialogFullScreen) }
      ?: super.onCreateDialog(savedInstanceState)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    listener = parentFragment as? ConfirmVelnoNixListener ?: context as ConfirmVelnoNixListener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // The host must be an ActSDTDashboard; any other activity makes this cast throw on every
    // resume.
    AnalyticsTracker.trackScreen(
      requireActivity() as ActSDTDashboard,
      "sdt_settings_confirm_remove_collar",
      bundleOf(
        "ps_product_type" to PsProductType.FENBENO.productIdentifier,
        "ps_thing_name" to thingName as String
      )
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Kind 1 runs the delete flow. Kind 2 only reads the listener and dismisses.
    binding.btnVelnoNix.subscribeThrottledClicks(CollarDialogLambda(this, 1))
    binding.btnClose.subscribeThrottledClicks(CollarDialogLambda(this, 2))
  }

  companion object
}
