/*
 * Renders screen states from the LTE settings view model onto the fragment and acts on its
 * pressed-item events. With index 0, the same class configures the alert dialog shown on a load
 * error. Loading states swap the progress bar and the content view. Loaded data shows billing
 * items only when a license exists. Every pressed-item state opens its dialog or screen and then
 * calls dismiss on the view model.
 */
package app.ui.lte

import app.dialog.AlertDialogBuilder
import app.base2.BaseMqttActivity as BaseActivity
import app.base2.DialogActionListener
import app.dialog.ContentAccessor
import app.dialog.PsIconTitleDialogView
import app.lte.fence.LoadError
import app.lte.fence.LoadInitial
import app.lte.fence.LoadedData
import app.lte.fence.Loading2
import app.lte.fence.PressedAddCollars
import app.lte.fence.PressedChargingBases
import app.lte.fence.PressedCollars
import app.lte.fence.PressedHelpCenter
import app.lte.fence.PressedNotifications
import app.lte.fence.PressedSubscription
import app.lte.fence.ScreenState2
import app.lte.screens.DashboardScreen
import app.lte.screens.FenceListScreen
import app.lte.screens.SettingsHomeScreen
import extensions.animateVisibility
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import app.util3.openHelpCenterFromFragment
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import net.rensatix.platform.views.lte.settings.ActLteSettings

class LteSettingsEventHandler(private val fragment: LteSettingsFragment, private val index: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (index) {
            0 -> {
                // Index 0 treats the event as a dialog builder: it sets the title, the message and
                // a positive button whose listener is bound to the fragment; no negative button is
                // added.
                val builder = event as AlertDialogBuilder
                builder.setTitle(2131951986)
                builder.setMessage(2131951983)
                builder.setPositiveButton(2131952477, DialogActionListener(8, fragment))
            }
            else -> when (val state = event as ScreenState2) {
                LoadInitial.instance -> {
                    fragment.binding.run {
                        pbLoading.fadeOutWithOptions()
                        lytContentView.fadeInWithDefaults()
                    }
                }
                LoadError.instance -> {
                    // Only the progress bar is hidden; the content view is left as it was. A fresh
                    // handler with index 0 fills in the error dialog.
                    fragment.binding.pbLoading.fadeOutWithOptions()
                    (fragment.requireActivity() as BaseActivity).showDialog(
                        LteSettingsEventHandler(fragment, 0), true
                    )
                }
                is LoadedData -> {
                    fragment.binding.run {
                        pbLoading.fadeOutWithOptions()
                        lytContentView.fadeInWithDefaults()
                        // The billing title and the manage-subscription item share one flag. For
                        // example, anyHasLicense false hides both while the rest of the content
                        // still fades in.
                        tvLteSettingsBilling.animateVisibility(state.anyHasLicense)
                        itemLteSettingsManageSubscription.animateVisibility(state.anyHasLicense)
                    }
                }
                Loading2.INSTANCE -> {
                    fragment.binding.run {
                        // This is the reverse of LoadInitial: progress fades in and content fades
                        // out.
                        pbLoading.fadeInWithDefaults()
                        lytContentView.fadeOutWithOptions()
                    }
                }
                is PressedSubscription -> {
                    val dialog = PsIconTitleDialogView(fragment.requireContext())
                    // The state's email fills the message's format argument.
                    dialog.bindContent(
                        2131231275,
                        title = fragment.getString(2131953580),
                        message = fragment.getString(2131953577, state.email),
                        positiveButton = fragment.getString(2131953578),
                        negativeButton = fragment.getString(2131953579)
                    )
                    dialog.setFirstButtonClickListener(ContentAccessor(dialog, 6))
                    dialog.setSecondButtonClickListener(DispatchLambda(0, dialog, fragment))
                    // show returns immediately, so dismiss runs while the dialog is still open,
                    // not when a button is pressed.
                    dialog.buildDialog(true, true).show()
                    fragment.viewModel.dismiss()
                }
                PressedChargingBases.INSTANCE -> {
                    // Three pressed states open the same settings activity and differ only in the
                    // start screen: charging bases opens SettingsHomeScreen, collars opens
                    // DashboardScreen and notifications opens FenceListScreen.
                    fragment.startActivity(ActLteSettings.newIntent(fragment.requireContext(), SettingsHomeScreen.INSTANCE))
                    fragment.viewModel.dismiss()
                }
                PressedCollars.INSTANCE -> {
                    fragment.startActivity(ActLteSettings.newIntent(fragment.requireContext(), DashboardScreen.INSTANCE))
                    fragment.viewModel.dismiss()
                }
                PressedNotifications.INSTANCE -> {
                    fragment.startActivity(ActLteSettings.newIntent(fragment.requireContext(), FenceListScreen.INSTANCE))
                    fragment.viewModel.dismiss()
                }
                PressedHelpCenter.INSTANCE -> {
                    fragment.openHelpCenterFromFragment(PsProductType.GPSLTE_COLLAR, null, null, null)
                    fragment.viewModel.dismiss()
                }
                PressedAddCollars.INSTANCE -> {
                    // Adding collars goes to the onboarding activity instead of ActLteSettings.
                    fragment.startActivity(ActLteOnboarding.createIntent(fragment.requireContext()))
                    fragment.viewModel.dismiss()
                }
            }
        }
    }
}
