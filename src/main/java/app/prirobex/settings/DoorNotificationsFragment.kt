/*
 * Shows the door's notification switches for the product passed in the "ARGS_PRODUCT" argument,
 * fills them from stored preferences and sends the full set back when the user flips one. On each
 * resume it logs an event, shows the progress dialog and loads the account. onViewCreated wires
 * the six switch listeners and three observers: the stored notification list fills the switches,
 * while the update result and the account result each dismiss the dialog. Turning a switch off
 * always sends an update. Turning one on needs the account result to hold Right(true); otherwise
 * the activity's dialog is shown. notificationSwitch records the switch the user last pressed.
 */
package app.prirobex.settings

import base.SettingsBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import app.either.Right
import app.logging.Forest
import app.ui.common.ViewBindingProperty
import app.accessibility.updateSwitchDescription
import app.util3.buildPrisaNoBundle
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import com.google.android.material.switchmaterial.SwitchMaterial
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDProductNotification
import net.rensatix.platform.databinding.FragCsdDoorNotificationsBinding
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorNotificationsViewModel
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class DoorNotificationsFragment : SettingsBaseFragment() {
    /**
     * Read on first use, so arguments must be set by then; the !! throws if "ARGS_PRODUCT" is
     * missing or null.
     */
    private val productLazy = lazy {
        requireArguments().getParcelableFromBundle("ARGS_PRODUCT", PsCSDProduct::class.java)!!
    }

    private val doorViewModel: PsCSDDoorNotificationsViewModel by viewModels()
    val accountViewModel: PsAccountViewModel by viewModels()
    private val binding: FragCsdDoorNotificationsBinding by ViewBindingProperty(this, FragCsdDoorNotificationsBinding::inflate)
    /**
     * First item of the latest non-empty list from getProductNotification; stays null until one
     * arrives.
     */
    private var productNotification: PsCSDProductNotification? = null
    /**
     * Set just before each onNotificationToggled call from a listener, so the result callbacks can
     * find the switch that is waiting for an answer.
     */
    private var notificationSwitch: SwitchMaterial? = null

    /* The screen's state under the names its result callbacks (SettingsCallback) use. */
    var notification: PsCSDProductNotification?
        get() = productNotification
        set(value) { productNotification = value }
    var pendingSwitch: SwitchMaterial?
        get() = notificationSwitch
        set(value) { notificationSwitch = value }

    /**
     * Sets the switches from the given notification without replacing productNotification.
     */
    fun bindNotification(notification: PsCSDProductNotification) = bindPreferences(notification)

    /** The account check passed: the pending switch change is sent. */
    fun applySwitchChange(switch: SwitchMaterial) = onNotificationToggled(switch)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated by ViewBindingProperty, so the inflater and container go unused.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Firmware is read through safe calls, so a product without a shadow or system status logs
        // a null firmware.
        logEvent(
            "csd_settings_notifications",
            buildPrisaNoBundle(productLazy.value.thingName, productLazy.value.shadow?.systemStatus?.firmware)
        )
        Forest.broadcaster.info("FragCSDDoorNotifications resumed.")
        showSettingsLoader()
        // The loader shown just above is dismissed by the accountViewModel.navigation observer in
        // onViewCreated once the account result arrives.
        accountViewModel.loadAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Setting isChecked in code, as bindPreferences and the dialog callback do, also fires
            // this listener; the isPressed check lets only a user's tap start an update.
            switchPetActivity.setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    notificationSwitch = switchPetActivity
                    onNotificationToggled(button)
                }
            }

            switchDoorActivity.setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    notificationSwitch = switchDoorActivity
                    onNotificationToggled(button)
                }
            }

            switchDoorErrors.setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    notificationSwitch = switchDoorErrors
                    onNotificationToggled(button)
                }
            }

            switchDoorModeChange.setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    notificationSwitch = switchDoorModeChange
                    onNotificationToggled(button)
                }
            }

            switchBatteryNotifications.setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    notificationSwitch = switchBatteryNotifications
                    onNotificationToggled(button)
                }
            }

            switchExtendedOffline.setOnCheckedChangeListener { button, _ ->
                if (button.isPressed) {
                    notificationSwitch = switchExtendedOffline
                    onNotificationToggled(button)
                }
            }
        }

        // An empty list leaves the switches as they are.
        observeLiveData(
            viewLifecycleOwner,
            doorViewModel.getProductNotification(productLazy.value.thingName),
            false
        ) { list ->
            if (list.isNotEmpty()) {
                productNotification = list[0]
                bindPreferences(productNotification!!)
            }
        }

        // The dialog is dismissed for any result, whether success or failure.
        observeLiveData(viewLifecycleOwner, doorViewModel.notificationsResult, false) {
            (activity as ActCSDSettings).dismissProgressDialog()
        }

        observeLiveData(viewLifecycleOwner, accountViewModel.navigation, false) {
            (activity as ActCSDSettings).dismissProgressDialog()
        }
    }

    private fun bindPreferences(notification: PsCSDProductNotification) {
        // Missing preferences turn every switch off.
        binding.switchPetActivity.isChecked = notification.preferences?.sendPetActivityNotifications ?: false
        binding.switchDoorActivity.isChecked = notification.preferences?.sendDoorActivityNotifications ?: false
        binding.switchDoorErrors.isChecked = notification.preferences?.sendDoorErrorNotifications ?: false
        binding.switchDoorModeChange.isChecked = notification.preferences?.sendDoorModeChangeNotifications ?: false
        binding.switchBatteryNotifications.isChecked = notification.preferences?.sendBatteryNotifications ?: false
        binding.switchExtendedOffline.isChecked = notification.preferences?.sendExtendedOfflineNotifications ?: false

        // Descriptions are refreshed only after all six states are set, so each one matches its
        // final state.
        updateSwitchContainers()
    }

    private fun updateSwitchContainers() {
        updateSwitchDescription(binding.switchPetActivity, binding.rlSwitchPetActivityContainer)
        updateSwitchDescription(binding.switchDoorActivity, binding.rlSwitchDoorActivityContainer)
        updateSwitchDescription(binding.switchDoorErrors, binding.rlSwitchDoorErrorsContainer)
        updateSwitchDescription(binding.switchDoorModeChange, binding.rlSwitchDoorModeChangeContainer)
        updateSwitchDescription(binding.switchBatteryNotifications, binding.rlSwitchBatteryNotificationsContainer)
        updateSwitchDescription(binding.switchBatteryNotifications, binding.rlSwitchBatteryNotificationsContainer)
    }

    fun onNotificationToggled(switch: CompoundButton) {
        val account = accountViewModel.navigation.value
        // Example: navigation holding Right(true) gives true, while Right(false), a Left or no
        // value yet gives false.
        val enabled = (account as? Right)?.let { it.value as Boolean } ?: false
        // Example: turning a switch off with enabled false still goes through, but turning one on
        // with enabled false goes to the dialog instead.
        if (enabled || !switch.isChecked) {
            showSettingsLoader()
            updateSwitchContainers()
            // All six current states are sent, not only the changed one, so a single request
            // carries the whole preference set.
            doorViewModel.updateNotifications(
                productLazy.value.thingName,
                binding.switchPetActivity.isChecked,
                binding.switchDoorErrors.isChecked,
                binding.switchDoorActivity.isChecked,
                binding.switchBatteryNotifications.isChecked,
                binding.switchDoorModeChange.isChecked,
                binding.switchExtendedOffline.isChecked
            )
        } else {
            (activity as ActCSDSettings).showDialog(
                { switch.isChecked = false },
                true
            )
        }

    }

    fun showLoading() = showSettingsLoader()

    /**
     * The host activity must be ActCSDSettings, or the cast throws.
     */
    private fun showSettingsLoader() {
        (activity as ActCSDSettings).showProgressDialog(
            true
        )
    }

    companion object

}
