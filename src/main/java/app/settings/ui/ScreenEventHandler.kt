/*
 * A single callable that serves unrelated screens; kind decides both how p1 is cast and which
 * screen target must be. invoke casts p1 first. Kinds 0 and 1 are handled in place. The rest go to
 * configureDialog, handleResult or bindSelreTraProduct, and each of those switches on kind again
 * and casts target. So the same kind number must reach the helper that invoke chose for it. A
 * handler of kind 1 re-registers a fresh kind 1 handler each time it runs.
 */
package app.settings.ui

import android.widget.Toast
import app.base2.DialogActionListener
import app.dialog.AlertDialogBuilder
import app.dispatch3.TaskRunnable
import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.logging.Forest
import app.sdt.onboarding.ConnectCollarFragment
import steps.OnboardingStepFragment
import app.sdt.onboarding2.ScanCollarFragment
import app.selretra.onboarding.AddPetsFragment
import app.selretra.onboarding.AmazonDashDialogListener
import app.selretra.onboarding.AmazonDashFragment
import app.selretra.onboarding.AmazonDashInfoDialogListener
import app.selretra.onboarding.AmazonDashInfoFragment
import app.selretra.onboarding.CustomNameFragment
import app.pelvetec.NotificationsSettingsFragment
import app.pelvetec.PetLockSettingsFragment
import app.pelvetec.SmfWifiFragment
import app.ui.widget.ViewExtensions
import app.accessibility.updateSwitchDescription
import extensions.fadeIn
import app.util3.observeLiveData
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.R
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding
import net.rensatix.platform.views.selretra.replenishment.ActAlexaDeviceDiscovery
import net.rensatix.platform.views.selretra.settings.ActSmfSettings

/**
 * Kind selects both how p1 is read and what target must be. 0 is a PrimaryButtonFragment
 * product and 1 is the ActSDTOnBoarding error flag. 2 to 4 configure dialogs, 5 and 6 handle
 * results, and 7 onward bind smart feed products. A kind paired with the wrong target throws
 * ClassCastException.
 */
class ScreenEventHandler(val kind: Int, val target: Any) : Lambda<Unit>(1), (Any?) -> Unit {
  /**
   * p1 is cast here before any helper runs, so a value of the wrong type throws in invoke.
   */
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // A null product does nothing.
        val product = p1 as PsSDTProduct?
        if (product != null) {
          val fragment = target as PrimaryButtonFragment
          val context = fragment.context
          // Without a context, both the reload and the list refresh are skipped.
          if (context != null) {
            fragment.primaryButtonViewModel.loadCorrectionItems(context, product)
            // The whole adapter is notified after the items are reloaded, so every row is redrawn.
            fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
          }
        }
      }
      1 -> {
        val isError = p1 as Boolean
        val activity = target as ActSDTOnBoarding
        activity.dismissProgressDialog()
        // The dialog steps run only when the flag is true and the dialog is added and not
        // detached. The clearing and re-registration below happen in every case.
        val fragment = activity.onboardingDialog?.takeIf { isError && it.isAdded && it.isDetached.not() }
        fragment?.run {
          if (activity.isFinishing.not()) {
            // The dialog is dismissed only while the activity is not finishing. The collar
            // fragment lookup still runs either way.
            dismissDialog()
          }
          val connectCollar = activity.supportFragmentManager
            .findFragmentByTag(ConnectCollarFragment::class.java.name) as? OnboardingStepFragment as? ConnectCollarFragment
          if (connectCollar != null) {
            connectCollar.resumeConnection()
          } else {
            val scanCollar = activity.supportFragmentManager
              .findFragmentByTag(ScanCollarFragment::class.java.name) as? OnboardingStepFragment as? ScanCollarFragment
            // If neither fragment is found, nothing is resumed or reset.
            scanCollar?.updateScanState(false)
          }
        }
        // Cleared even when isError is false or the dialog was skipped.
        activity.onboardingDialog = null
        val viewModel = activity.viewModel
        // The handlers registered before go first, so only the fresh one stays.
        viewModel.bluetoothEnabledAlias.removeObservers(activity)
        // The new kind 1 handler sends later emissions back through this branch.
        activity.observeLiveData(viewModel.bluetoothEnabledAlias, false, ScreenEventHandler(1, activity))
      }
      2 -> {
        // Kinds 2 to 4 all cast p1 to AlertDialogBuilder, and configureDialog picks the target
        // type by kind.
        configureDialog(p1 as AlertDialogBuilder)
      }
      3 -> {
        configureDialog(p1 as AlertDialogBuilder)
      }
      4 -> {
        configureDialog(p1 as AlertDialogBuilder)
      }
      5 -> {
        // Kinds 5 and 6 expect an ActivityState.
        handleResult(p1 as ActivityState)
      }
      6 -> {
        handleResult(p1 as ActivityState)
      }
      7 -> {
        // Kinds 7, 8 and any other unmatched kind, negatives included, expect a nullable
        // PsSelreTraProduct.
        bindSelreTraProduct(p1 as PsSelreTraProduct?)
      }
      8 -> {
        bindSelreTraProduct(p1 as PsSelreTraProduct?)
      }
      else -> {
        bindSelreTraProduct(p1 as PsSelreTraProduct?)
      }
    }
  }

  /**
   * Kind 5 expects a CustomNameFragment target. Any other kind, which from invoke means 6, expects
   * an ActAlexaDeviceDiscovery.
   */
  fun handleResult(p1: ActivityState) {
    when (kind) {
      5 -> {
        val frag = target as CustomNameFragment
        // The state is logged whether it is Right or Left. The button is then re-enabled and
        // AddPetsFragment is shown in both cases.
        Forest.log(p1.toString())
        frag.binding.button.isEnabled = true
        val onboarding = frag.activity as ActSmfOnboarding
        onboarding.showFragment(AddPetsFragment(), AddPetsFragment::class.java.name, false)
      }
      else -> {
        val state = target as ActAlexaDeviceDiscovery
        if (p1 is Right) {
          // The Right value must be a Pair whose first element is a String, or this throws. The
          // task is posted to the web view with an empty map.
          val component1 = (p1.value as Pair<*, *>).first as String
          val map = LinkedHashMap<String, String>()
          state.binding.webView.post(TaskRunnable(state, component1, map, 14))
        } else if (p1 is Left) {
          Toast.makeText(state, state.getString(R.string.alexa_error_link_failed), Toast.LENGTH_LONG).show()
          // The error toast is shown first, and then the activity is closed.
          state.finish()
        }
      }
    }
  }

  /**
   * Kind 2 expects an ActSmfAwsDrs target, kind 3 an AmazonDashInfoFragment, and any other kind an
   * AmazonDashFragment.
   */
  fun configureDialog(c: AlertDialogBuilder) {
    when (kind) {
      2 -> {
        c.run {
          setTitle(R.string.selretra_error_internal)
          setMessage(R.string.selretra_drs_error_main_thread_dialog_msg)
          val awsDrs = target as ActSmfAwsDrs
          // This dialog gets only a positive button.
          setPositiveButton(R.string.ok, DialogActionListener(14, awsDrs))
        }
      }
      3 -> {
        c.run {
          val dialogParams = params
          // Kinds 3 and 4 write the empty title and the message straight into params. They differ
          // only in fragment type and listener class, with index 0 for OK and 1 for cancel.
          dialogParams.title = ""
          val fragment = target as AmazonDashInfoFragment
          dialogParams.message = fragment.getString(R.string.alexa_info_description)
          setPositiveButton(fragment.getString(R.string.txt_ok), AmazonDashInfoDialogListener(fragment, 0))
          setNegativeButton(R.string.cancel, AmazonDashInfoDialogListener(fragment, 1))
        }
      }
      else -> {
        c.run {
          val dialogParams = params
          dialogParams.title = ""
          val fragment = target as AmazonDashFragment
          dialogParams.message = fragment.getString(R.string.alexa_info_description)
          setPositiveButton(fragment.getString(R.string.txt_ok), AmazonDashDialogListener(fragment, 0))
          setNegativeButton(R.string.cancel, AmazonDashDialogListener(fragment, 1))
        }
      }
    }
  }

  fun bindSelreTraProduct(selreTra: PsSelreTraProduct?) {
    when (kind) {
      7 -> {
        val fragment = target as NotificationsSettingsFragment
        (fragment.activity as ActSmfSettings).dismissProgressDialog()
        if (selreTra != null) {
          // A null product leaves the fragment's product and switches as they were.
          fragment.selectedProduct = selreTra
          val productName = selreTra.productName
          if (!productName.isNullOrEmpty()) {
            // The extra notifications section is faded in only for a non-empty product name.
            // Nothing here hides it again.
            fragment.binding.llSmfAdditionalNotifications.fadeIn()
          }
          // Each switch is set from mSelreTra before updateSwitchDescription refreshes its
          // container, so the description follows the new state.
          fragment.binding.swtSmfErrorNotifications.isChecked = fragment.selectedProduct.notifyOnError
          val errorSwitch = fragment.binding.swtSmfErrorNotifications
          val errorContainer = fragment.binding.errorNotificationsContainer
          updateSwitchDescription(errorSwitch, errorContainer)
          fragment.binding.swtSmfFeedNotifications.isChecked = fragment.selectedProduct.notifyOnFeed
          val feedSwitch = fragment.binding.swtSmfFeedNotifications
          val feedContainer = fragment.binding.successfulContainer
          updateSwitchDescription(feedSwitch, feedContainer)
          fragment.binding.swtSmfLowFeedNotifications.isChecked = fragment.selectedProduct.notifyOnLowFood
          val lowFeedSwitch = fragment.binding.swtSmfLowFeedNotifications
          val lowFeedContainer = fragment.binding.lowFeedNotificationsContainer
          updateSwitchDescription(lowFeedSwitch, lowFeedContainer)
          fragment.binding.swtSmfEmptyNotifications.isChecked = fragment.selectedProduct.notifyOnEmptyFood
          val emptySwitch = fragment.binding.swtSmfEmptyNotifications
          val emptyContainer = fragment.binding.emptyNotificationsContainer
          updateSwitchDescription(emptySwitch, emptyContainer)
          // This is the fifth switch and container pair; it follows notifyOnConnectionStateChange.
          fragment.binding.switchSmfExtendedOffline.isChecked = fragment.selectedProduct.notifyOnConnectionStateChange
          val offlineSwitch = fragment.binding.switchSmfExtendedOffline
          val offlineContainer = fragment.binding.extendedOfflineContainer
          updateSwitchDescription(offlineSwitch, offlineContainer)
        }
      }
      8 -> {
        val fragment = target as PetLockSettingsFragment
        // Unlike kind 7, a null product throws here.
        fragment.selectedProduct = selreTra!!
        fragment.binding.btnAllowLocking.isChecked = fragment.selectedProduct.childLock
        val lockSwitch = fragment.binding.btnAllowLocking
        // The switch and the container are the same view, so the description is updated on the
        // switch itself.
        val lockContainer = fragment.binding.btnAllowLocking
        updateSwitchDescription(lockSwitch, lockContainer)
      }
      else -> {
        // Any unmatched kind requires a non-null product, or this throws.
        val product = selreTra!!
        val fragment = target as SmfWifiFragment
        fragment.product = product
        // A connectionStatus of 0 shows the offline icon whatever the RSSI is.
        if (product.connectionStatus == 0) {
          fragment.binding.btnWifi.setIconResource(R.drawable.ic_wifi_off_white_24dp)
          fragment.binding.btnWifi.contentDescription = fragment.getString(R.string.cd_sfwifiview_rssi_offline)
        } else {
          // This reads the product assigned just above, so the value is the same as
          // product.networkRssi.
          val result1 = fragment.product!!.networkRssi
          // From -100 up to but not including 61 is green, and from 61 up to but not including 71
          // is orange. Anything else is red. For example, -50 gives green, 65 gives orange, and
          // both 80 and -110 give red.
          if (result1 >= -100 && result1 < 61) {
            fragment.binding.btnWifi.setIconResource(R.drawable.ic_wifi_white_24dp)
            fragment.binding.btnWifi.contentDescription = fragment.getString(R.string.cd_sfwifiview_color_green)
          } else if (result1 >= 61 && result1 < 71) {
            fragment.binding.btnWifi.setIconResource(R.drawable.ic_wifi_orange_24dp)
            fragment.binding.btnWifi.contentDescription = fragment.getString(R.string.cd_sfwifiview_color_orange)
          } else {
            fragment.binding.btnWifi.setIconResource(R.drawable.ic_wifi_red_24dp)
            fragment.binding.btnWifi.contentDescription = fragment.getString(R.string.cd_sfwifiview_color_red)
          }
        }
      }
    }
  }
}
