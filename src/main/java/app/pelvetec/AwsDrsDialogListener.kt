package app.pelvetec

import android.content.DialogInterface
import app.base2.BaseFragment
import app.util3.addTo
import app.util3.ioToMainObservable

/**
 * Kind 0 deregisters the feeder from DRS and leaves the screen once that succeeds; kind 1 pauses
 * the feeder's replenishment and reloads the DRS status; any other kind only closes the dialog.
 */
class AwsDrsDialogListener(private val owner: AwsDrsSettingsFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        val viewModel = owner.viewModelDrs
        when (kind) {
            0 -> viewModel.drsRepository.awsDrsService.deregisterProductFromDrs(owner.thingName)
                .ioToMainObservable()
                .subscribe({ SmfAwsDrsCallback(owner, 0).invoke(it.status) }, { BaseFragment.showErrorDialog(owner) })
                .addTo(viewModel.drsDisposables)
            1 -> {
                viewModel.setProductSetting(owner.thingName, "paused", true)
                viewModel.refreshDrsStatus(owner.thingName)
            }
        }
    }
}
