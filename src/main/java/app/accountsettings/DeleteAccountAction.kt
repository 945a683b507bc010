/*
 * Runs one of the account screen's user actions on ManageAccountFragment, picked by the index
 * given at construction. Index 0 records an event and asks for confirmation, 1 opens the name
 * editor, and any other index records a second event, shows the progress dialog and asks the view
 * model to delete the account. The confirmation dialog's button is wired to a new instance with
 * index 2, so confirming routes back into this class's deletion branch.
 */
package app.accountsettings

import app.di.AppServicesKt.getAnalytics as analyticsLogger
import android.os.Bundle
import android.widget.RelativeLayout
import android.view.LayoutInflater
import app.dialog.PsDialogView
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import app.ui.binding.CardItemBinding
import net.rensatix.platform.views.rensatix.settings.ActSettings

class DeleteAccountAction(private val owner: ManageAccountFragment, private val actionIndex: Int)
    : () -> Any {

    override fun invoke(): Any {
        with (owner) {
            when (actionIndex) {
                0 -> {
                    // show confirm dialog
                    val extras = Bundle()
                    // The same event name and the same empty Bundle go to two places. The app's
                    // own recorder is skipped when appServices is null, and the analytics logger
                    // is called either way.
                    PsApplication.appServices?.record(
                        "rensatix_settings_delete_account_open_confirm", PsDataAnalyticType.EVENT,
                        extras)
                    analyticsLogger().logEvent("rensatix_settings_delete_account_open_confirm", extras)
                    // show delete account confirmation dialog
                    val dialogBinding = CardItemBinding.inflate(LayoutInflater.from(context))

                    // The inflated card root is cast to RelativeLayout, so the layout's root must
                    // be that type or this throws.
                    val dialog = PsDialogView(requireContext(),
                        dialogBinding.root as RelativeLayout)

                    dialog.setContent(requireContext()
                        .getString(R.string.delete_account_title_caps),
                        requireContext().getString(R.string.delete_account_message),
                        requireContext().getString(R.string.btn_later_caps))
                    dialog.setIconClickListener {  }
                    // Inside with(owner), this is the fragment, so the confirm action shares the
                    // same owner and view model.
                    dialog.setButtonClickListener(DeleteAccountAction(this, 2)) // delete the account on confirm
                    with (dialog.showDialog(true, false)) {
                        show()
                    }
                }
                1 -> // show edit name dialog
                    showEditNameDialog()
                else -> {
                    // delete account
                    val extras = Bundle()
                    PsApplication.appServices?.record(
                        "rensatix_settings_delete_account_clicked", PsDataAnalyticType.EVENT,
                        extras)

                    analyticsLogger().logEvent("rensatix_settings_delete_account_clicked", extras)
                    (requireActivity() as ActSettings).showProgressDialog(true)
                    viewModel.deleteAccount()
                }
            }
            return Unit
        }
    }
}
