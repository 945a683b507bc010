/*
 * One checked-change listener shared by several settings switches, with kind choosing the target
 * and what it does. Kind 0 forwards to the Chip's own listener, 1 sets door hold mode, 2 updates a
 * correction state, 3 toggles app notifications, 4 stores the time format, 5 stores a debug flag,
 * and any other kind sets the pet child lock. Apart from kinds 0 and 2, the work only happens on a
 * pressed switch, so checks set by code write nothing back.
 */
package app.ui.switches

import android.widget.CompoundButton
import app.accessibility.setupAccessibleSwitch
import app.accessibility.updateSwitchDescription
import app.accountsettings.AccountNotificationsFragment
import app.accountsettings.TimeFormatFragment
import app.callbacks3.ChangeCorrectionState
import app.peltalin.DoorModeUpdater
import com.google.android.material.chip.Chip
import app.peltalin.SettingsTabFragment
import android.provider.Settings
import app.either.Right
import app.zallelia.ChangeCorrectionFragment2
import app.prefs.AppPreferences
import app.pelvetec.PetLockSettingsFragment
import net.rensatix.platform.R.string
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.PsAccountViewModel
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.rensatix.settings.ActSettings

class SwitchCheckedListener(
    val kind: Int,
    val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                (target as Chip).m0?.onCheckedChanged(button, isChecked)
            }

            1 -> {
                val fragment = target as SettingsTabFragment
                // The pressed state tells a user tap from a programmatic change.
                if (fragment.binding.scDoorMode.isPressed) {
                    val productName =
                        fragment.dashboardViewModel.name
                            ?: fragment.getString(PsProductType.PRISANO.productTitle)
                    // On a false result the toggle is undone, so the switch shows the unchanged
                    // state, and its accessibility text is set up again.
                    if (!fragment.runIfConnectedOrShowDialog(productName, DoorModeUpdater(isChecked, fragment))) {
                        val switchMaterial = fragment.binding.scDoorMode
                        switchMaterial.isChecked = !switchMaterial.isChecked

                        setupAccessibleSwitch(
                            fragment.binding.tvSmartMode,
                            fragment.binding.cvSmartMode,
                            fragment.binding.scDoorMode,
                            fragment.getString(string.ps_connected_door_card_door_hold_mode_in_sub),
                            fragment.getString(string.ps_cd_door_hold_mode_on_switch_label)
                        )
                    }
                    // Cleared so that the revert above and later programmatic checks are not taken
                    // as taps.
                    fragment.binding.scDoorMode.isPressed = false
                }
            }

            2 -> {
                val correctionFragment = target as ChangeCorrectionFragment2
                val model = correctionFragment.getViewModel()
                val correctionResult = model.correctionResult
                // A null result stays null, so the state changes only once one exists. When
                // checked, correctionIndex is used if it is above 0 and otherwise 1 (null or -2
                // give 1, 5 gives 5); when unchecked, 0 is used.
                correctionResult.value = (if (correctionResult.value == null) null else ChangeCorrectionState(if (isChecked) {
                    model.correctionIndex?.takeUnless { it <= 0 } ?: 1
                } else {
                    0
                }, isChecked))
            }

            3 -> {
                val fragment = target as AccountNotificationsFragment
                fragment.getBinding().switchAppNotifications.also {
                    // The accessible description is refreshed on every change, tapped or not.
                    updateSwitchDescription(
                        it,
                        fragment.getBinding().rlBtnLitterBoxDetails
                    )
                }
                if (button.isPressed) {
                    if (isChecked) {
                        val settings = fragment.requireActivity() as ActSettings
                        // Turning on first asks for the notification permission; the update is
                        // sent only in the granted callback.
                        settings.requestPermission(
                            settings.notificationPermission,
                            {
                                // Granted: the switch waits for the server, as when disabling
                                fragment.getBinding().switchAppNotifications.isEnabled = false
                                (fragment.accountViewModel.value as PsAccountViewModel).updateGlobalNotifications(
                                    Settings.Secure.getString(fragment.requireActivity().contentResolver, Settings.Secure.ANDROID_ID),
                                    isChecked
                                )
                            },
                            {
                                // Denied: notifications stay off
                                fragment.getBinding().switchAppNotifications.isChecked = false
                            }
                        )
                    } else {
                        // Disabled before the update is sent, so further taps are ignored; the
                        // device is identified by Secure.ANDROID_ID.
                        fragment.getBinding().switchAppNotifications.isEnabled = false
                        (fragment.accountViewModel.value as PsAccountViewModel).updateGlobalNotifications(
                            Settings.Secure.getString(fragment.requireActivity().contentResolver, Settings.Secure.ANDROID_ID),
                            isChecked
                        )
                    }
                }
            }

            4 -> {
                val fragment = target as TimeFormatFragment
                fragment.getBinding().switchAppTimeFormat.also {
                    updateSwitchDescription(
                        it,
                        fragment.getBinding().rlBtnLitterBoxDetails
                    )
                }
                if (button.isPressed) {
                    (fragment.requireActivity() as ActSettings).showProgressDialog(true)
                    val accountViewModel = fragment.accountViewModel.value as PsAccountViewModel
                    // throws if the fragment is no longer attached
                    fragment.requireContext()
                    // apply commits to memory at once and to disk in the background, so the
                    // refresh below already sees the new value.
                    AppPreferences.sharedPreferences.edit().putBoolean(
                        "PREF_TIME_FORMAT_24_HOUR",
                        isChecked
                    ).apply()
                    // Right(true) is pushed to observers with setValue, which must run on the main
                    // thread.
                    accountViewModel.refreshLiveData.setValue(
                        Right(true)
                    )
                    (fragment.requireActivity() as ActSettings).dismissProgressDialog()
                }
            }

            5 -> {
                // The debug flag is stored only on a tap.
                if (button.isPressed) {
                    AppPreferences.sharedPreferences.edit().putBoolean(
                        "PREF_SCF_DEBUG_OB_ENCRYPTION",
                        isChecked
                    ).apply()
                }
            }

            else -> {
                val fragment = target as PetLockSettingsFragment
                fragment.binding.btnAllowLocking.also {
                    // The description follows the switch on every change; only a tap below writes
                    // the child_lock setting.
                    updateSwitchDescription(
                        it,
                        fragment.binding.root
                    )
                }
                if (button.isPressed) {
                    fragment.viewModel.setProductSetting(
                        fragment.thingName,
                        "child_lock",
                        isChecked
                    )
                }
            }
        }
    }
}

/** The user's listener that Material's Chip keeps privately and calls from its own (kind 0 hands on to it). */
private val Chip.m0: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener").let {
        // The field is private to Chip, so access has to be granted; getDeclaredField throws
        // NoSuchFieldException if Chip has no such field.
        it.isAccessible = true
        // The field is read on each access, so a listener set later is picked up.
        it.get(this) as CompoundButton.OnCheckedChangeListener?
    }
