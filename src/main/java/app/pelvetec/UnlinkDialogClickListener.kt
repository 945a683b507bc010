/*
 * Handles presses on the Alexa unlink dialog, with the action fixed at construction. Both actions
 * log an analytics event that includes the locale. Action 0 also shows the progress dialog and
 * calls unlinkAccount, sending success to DrsCallback 4 and failure to DrsCallback 5. The which
 * argument is ignored, so each listener must be attached to its matching button.
 */
package app.pelvetec

import app.analytics.AnalyticsTracker
import android.content.DialogInterface
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.kotlin.addTo
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import app.util3.ioToMainSingle
import app.mivodex.DrsCallback

class UnlinkDialogClickListener(
  private val fragment: AlexaReplenishmentFragment,
  private val action: Int,
) : DialogInterface.OnClickListener {

  // Action 0 confirms the unlink, any other action only records the dismissal.
  override fun onClick(dialog: DialogInterface?, which: Int) {
    when (action) {
      0 -> {
        val context = fragment.requireContext()
        val bundle = bundleOf()
        AnalyticsTracker.putLocale(context, bundle)
        AnalyticsTracker.trackEvent("smf_drs_unlink_dialog_yes_tapped", bundle)
        // This cast throws if the fragment is not hosted by ActSmfSettings.
        val act = fragment.requireActivity() as ActSmfSettings
        act.dismissProgressDialog()
        act.showProgressDialog(true)
        val viewModel = fragment.viewModel
        // The subscription is held by the view model's disposables, not by the fragment.
        viewModel.alexaRepository.alexaService.unlinkAccount().ioToMainSingle()
          .subscribe(DrsCallback(viewModel, 4), DrsCallback(viewModel, 5))
          .addTo(viewModel.disposables)
      }
      else -> {
        val context = fragment.requireContext()
        val bundle = bundleOf()
        AnalyticsTracker.putLocale(context, bundle)
        AnalyticsTracker.trackEvent("smf_drs_unlink_dialog_no_tapped", bundle)
      }
    }
  }
}
