/*
 * Click actions for SelreTraSettingsFragment, chosen by kind. Kind 0 toggles rename mode, kind 1
 * asks the user to confirm removal, kind 2 returns the thing name argument, and any other kind
 * sends the remove request. Confirming the dialog runs a new instance with kind 3, so removal
 * starts from the dialog's positive button rather than from the first click.
 */
package app.pelvetec

import app.mivodex.SelreTraCallback
import dialogs.ConfirmDialog
import app.util3.addTo
import app.util3.ioToMainObservable
import extensions.fadeIn
import extensions.fadeOutGone
import extensions.isVisible
import extensions.showKeyboard
import net.rensatix.platform.R
import net.rensatix.platform.views.selretra.settings.ActSmfSettings

class SmfSettingsActions(val owner: SelreTraSettingsFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0, 1 -> runAction()
            // supplies the thing name argument of the fragment
            2 -> return owner.requireArguments().getString("CONST_THING_NAME")!!
            else -> runAction()
        }
        // Every kind except 2 returns Unit.
        return Unit
    }

    fun runAction() {
        when (kind) {
            0 -> {
                // A visible title means the label is showing, so this click enters edit mode;
                // otherwise the click saves the edited name.
                if (owner.binding.tvSmfProductTitle.isVisible()) {
                    owner.binding.tvSmfProductTitle.fadeOutGone()
                    owner.binding.tvSmfProductName.fadeOutGone()
                    owner.binding.ivRenameProduct.setImageResource(R.drawable.ic_done_circle)
                    owner.binding.etSmfRenameProduct.fadeIn()
                    owner.binding.etSmfRenameProduct.setText(owner.binding.tvSmfProductName.text.toString())
                    // Puts the cursor after the last character, for example at position 5 for a
                    // five-letter name.
                    owner.binding.etSmfRenameProduct.setSelection(owner.binding.etSmfRenameProduct.text.length)
                    owner.binding.etSmfRenameProduct.requestFocus()
                    owner.binding.etSmfRenameProduct.showKeyboard()
                } else {
                    owner.saveFriendlyName()
                }
                Unit
            }
            1 -> {
                val dialog = ConfirmDialog(owner.requireContext()).apply {
                    setTexts(
                        owner.requireContext().getString(R.string.cleaners_settings_reset_confirm_title),
                        owner.requireContext().getString(R.string.cleaners_settings_reset_confirm_desc),
                        owner.requireContext().getString(R.string.setting_wifi_reset_modal_create_product),
                    )
                    setOnPositiveClickListener { SmfSettingsActions(owner, 3).invoke() }
                }
                dialog.create(true, false).show()
                Unit
            }
            else -> {
                val activityOwner = owner.activity as? ActSmfSettings
                // SmfSettingsCallback kind 0 dismisses this progress dialog when
                // removeSelreTraState emits.
                activityOwner?.showProgressDialog(false)
                val viewModel = owner.viewModel
                val thingName = owner.thingName
                val removeDisposables = viewModel.removeDisposables
                // Cleared first so that removeDisposables holds only the request made below.
                removeDisposables.clear()

                val disposable = viewModel.selreTraRepository.apiService.removeSelreTra(thingName).ioToMainObservable()
                        .subscribe(
                                SelreTraCallback(viewModel, 8),
                                SelreTraCallback(viewModel, 9)
                        )
                // The subscription is added to both collections. Results go to SelreTraCallback 8
                // as the value handler and to SelreTraCallback 9 as the error handler.
                disposable.addTo(removeDisposables)
                disposable.addTo(viewModel.disposables)
                Unit
            }
        }
    }
}
