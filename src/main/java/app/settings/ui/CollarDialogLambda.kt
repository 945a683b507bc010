/*
 * A single callable that a ConfirmVelnoNixDialog uses in three ways, picked by kind. Kind 0
 * returns the dialog's thing name argument. Kind 1 deletes the product selected in the settings
 * view model. Any other kind dismisses the dialog. For the delete, the request runs on
 * SharedStreams.threeSecondStream and its result is observed on SchedulerHolder's scheduler.
 * Success goes through ProvisioningHandler and ActionLambda, and errors go through ErrorConsumer;
 * both lead to the same MultiActionLambda callback.
 */
package app.settings.ui

import app.base2.BaseMqttActivity
import app.cradle.state.ProvisioningHandler
import app.devices.FenbeNoRepository
import rxhelpers.ErrorConsumer
import app.permission.ActionLambda
import app.lte.dashboard2.MultiActionLambda
import app.rx.SharedStreams
import app.scheduler.handler.SchedulerHolder
import app.sdt.settings.SdtSettingsFragment
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct

class CollarDialogLambda(
  val fragment: ConfirmVelnoNixDialog,
  val kind: Int,
) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        // Kind 0 is the lazy initializer of the dialog's thingName. The !! throws if the argument
        // bundle has no CONST_THING_NAME entry.
        fragment.requireArguments().getString("CONST_THING_NAME")!!
      }
      1 -> {
        runAction()
        Unit
      }
      else -> {
        runAction()
        Unit
      }
    }
  }

  /**
   * Kind 1 deletes. Every other kind dismisses, and that includes 0 if this is called directly.
   */
  fun runAction() {
    when (kind) {
      1 -> {
        val listener = fragment.listener
        // The listener must be an SdtSettingsFragment. Any other ConfirmVelnoNixListener
        // throws ClassCastException here.
        val sdFrag = listener as SdtSettingsFragment
        val baseMqttActivity = fragment.activity as? BaseMqttActivity
        // The progress dialog is shown only when the host is a BaseMqttActivity that is not
        // finishing; otherwise this step is skipped and the delete still runs.
        baseMqttActivity?.takeIf { it.isFinishing.not() }?.showProgressDialog(false)
        val frag = sdFrag
        val viewModel = frag.settingsViewModel
        val callback = MultiActionLambda(10, fragment, frag)
        val selectedProduct = viewModel.selectedProductData.value as PsSDTProduct?
        if (selectedProduct == null) {
          // With no selected product, the callback gets false at once and no request is sent.
          callback(false)
        } else {
          val success = ActionLambda(9, viewModel, callback)
          val thingName = selectedProduct.thingName
          val disposable = FenbeNoRepository.createService().deleteProduct(thingName)
            .subscribeOn(SharedStreams.threeSecondStream)
            .observeOn(SchedulerHolder.getScheduler())
            .subscribe(ProvisioningHandler(11, viewModel, success), ErrorConsumer(8, callback))
          // The subscription is kept in the view model's disposables rather than by this lambda,
          // which is discarded after the click.
          viewModel.disposables.add(disposable)
        }
      }
      else -> {
        // Reading the listener fails if the dialog was never attached.
        fragment.listener
        fragment.dismiss()
      }
    }
  }
}
