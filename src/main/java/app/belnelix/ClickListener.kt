/*
 * Routes a click to one of many screen actions, chosen by the integer arity given at construction,
 * with f holding the fragment, activity or view holder that action works on. Each branch casts f
 * to the one type its kind expects, so pairing a kind with a different type throws
 * ClassCastException at click time, not at construction. Most branches start an activity, show or
 * pop a fragment, or pass data to a view model. Kinds 8, 9 and 14 disable input before starting
 * asynchronous work whose callbacks are built elsewhere. Any arity without its own branch, 11
 * included, reaches the else branch, which treats f as SmfWifiFragment.
 */
package app.belnelix

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.base2.BaseFragment
import app.accessibility.updateSwitchDescription
import app.collar.ui.CollarOrientationAction
import app.collar.ui.ProductNoOpFunction
import app.coroutines2.BundleUtils
import app.lte.dashboard2.MultiActionLambda
import app.network.ApiDirectoryServiceFactory
import app.fenbeno.setup.ButtonLayoutFragment
import app.fenbeno.setup.NameCollarFragment
import app.selretra.onboarding.AddPetsFragment
import app.selretra.onboarding.CustomNameFragment
import app.selretra.onboarding.NetworkPasswordErrorFragment
import app.selretra.onboarding.SelreTraTimeZoneFragment
import app.selretra.onboarding.SelreTraWifiListFragment
import app.selretra.onboarding.WifiInstructionsFragment
import app.pelvetec.SmfTimeZoneFragment
import app.pelvetec.SmfWifiFragment
import app.pelvetec.SmfWifiResetFragment
import app.mivodex.SelreTraCallback
import app.util3.*
import com.google.android.material.switchmaterial.SwitchMaterial
import java.util.Date
import java.util.TimeZone
import extensions.fadeOutGone
import util.parseUtcTime
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.pets.ActPetEdit
import net.rensatix.platform.views.rensatix.ActDashboard
import net.rensatix.platform.views.rensatix.settings.ActSettings
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTCustomizeCollar
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding
import net.rensatix.platform.views.selretra.settings.ActSmfSettings
import app.prefs.AppPreferences
import belnelix.onboarding.IntroOnboardFragment
import belnelix.onboarding.OnboardingStep
import belnelix.onboarding.ScfNameFragment
import belnelix.onboarding.WifiConnectedFragment
import belnelix.onboarding.WifiHelpFragment
import belnelix.onboarding.WifiOnboardFragment
import belnelix.onboarding.WifiPasswordFragment
import belnelix.settings.PetProductFragment
import belnelix.settings.ScfWifiFragment
import ui.viewholders.ActiveButtonViewHolder

/**
 * arity selects a case and is not a parameter count; f is stored untyped and is only cast inside
 * onClick, by the branch that arity picks.
 */
class ClickListener(arity: Int, f: Any) : View.OnClickListener {

    val arity: Int
    val f: Any

    init {
        this.arity = arity
        this.f = f
    }

    /**
     * Every branch ends in its own return, so no kind falls through into another. intent is used
     * only by kinds 0 and 4, and thingName only by kind 9.
     */
    override fun onClick(view: View) {
        var intent: Intent? = null
        var thingName: String?
        when (arity) {
            0 -> {
                // The activity check skips the launch while the fragment is detached, since
                // requireContext would throw in that state.
                if ((f as ReminderFragment).getActivity() != null) {
                    intent = Intent(f.requireContext(), ActScfRemindersEdit::class.java)
                    intent.putExtra("CONST_THING_NAME", f.thingName)
                    f.startActivity(intent)
                    return
                }
                return
            }

            1 -> {
                (f as IntroOnboardFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                return
            }

            2 -> {
                // as? yields null when there is no host activity or it is of another type, and the
                // click is then ignored.
                val onboarding: ActScfOnboarding? = (f as WifiHelpFragment).getActivity() as? ActScfOnboarding
                if (onboarding != null) {
                    onboarding.supportFragmentManager?.popBackStack()
                    return
                }
                return
            }

            3 -> {
                val wifiState = (f as WifiOnboardFragment).wifiState
                // Only DEFAULT and NETWORK_NOT_FOUND act; any other wifiState leaves the click
                // without effect.
                if (wifiState === OnboardingStep.DEFAULT) {
                    // isManualNetwork is set to false and args_manual_network is passed as null
                    // before the password step is shown.
                    f.viewModel.isManualNetwork = false
                    val activity: ActScfOnboarding = f.getActivity() as ActScfOnboarding
                    val wifiPasswordFragment: BaseFragment = WifiPasswordFragment()
                    wifiPasswordFragment.arguments = BundleUtils.bundleOf(Pair("args_manual_network", null))
                    activity.showFragment(wifiPasswordFragment)
                    return
                } else if (wifiState === OnboardingStep.NETWORK_NOT_FOUND) {
                    (f.getActivity() as ActScfOnboarding).finish()
                    return
                }
                return
            }

            4 -> {
                val activity2: ActScfOnboarding = (f as WifiConnectedFragment).requireActivity() as ActScfOnboarding
                // Connected with a known thing name: the dashboard starts in a fresh task and
                // finishAffinity closes the onboarding stack. Connected without a name: the naming
                // step is shown next. Not connected: a back press returns to the previous step.
                if (f.isConnected) {
                    if (activity2.thingName != null) {
                        intent = Intent(activity2, ActDashboard::class.java)
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.flags = 268468224
                        activity2.startActivity(intent)
                        activity2.finishAffinity()
                    } else {
                        val nameFragment: BaseFragment = ScfNameFragment()
                        activity2.showFragment(nameFragment)
                    }
                } else {
                    activity2.onBackPressedDispatcher.onBackPressed()
                }
                return
            }

            5 -> {
                // The picker time is formatted as HH:mm in UTC, parsed back and formatted again,
                // so any non-null parse yields an HH:mm UTC string, e.g. a picked 07:30 UTC stays
                // 07:30. The label then shows it using the 24-hour flag from preferences, which
                // reads false when unset.
                val formattedTime: String = TimeUtilsKt.formatDate(
                    (f as ActScfRemindersEdit).binding.npTimeEarlyPicker.getTime(),
                    "HH:mm",
                    TimeZone.getTimeZone("UTC")
                )
                val parsedDate: Date? = formattedTime.parseUtcTime()
                // A null parse leaves the label, selectedTime and the warning picker untouched.
                if (parsedDate != null) {
                    val dateString: String = TimeUtilsKt.formatDate(parsedDate, "HH:mm", TimeZone.getTimeZone("UTC"))
                    f.binding.tvTimeEarly.text = TimeUtilsKt.formatTimeString(
                        dateString,
                        AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false)
                    )
                    // selectedTime keeps the UTC HH:mm string, not the formatted label text.
                    f.selectedTime = dateString
                    f.setDayTimeWarningExpanded(false)
                    // 8 is View.GONE, so the day-early picker is shown only while its container is
                    // hidden. When maxReminderDays is 1, the container is faded out right
                    // afterwards, so with a single allowed day it ends up hidden.
                    if (f.binding.llContainerDayEarlyWarning.visibility == 8) {
                        f.showDayEarlyWarningPicker()
                    }
                    if (f.maxReminderDays == 1) {
                        f.binding.llContainerDayEarlyWarning.fadeOutGone()
                        return
                    }
                }
                return
            }

            6 -> {
                val activity = (f as PetProductFragment).getActivity()
                if (activity != null) {
                    // ActPetEdit.createIntent gets null as its second argument, and the fragment,
                    // not the activity, starts the intent.
                    val petEditIntent: Intent = ActPetEdit.createIntent(activity, null)
                    f.startActivity(petEditIntent)
                    return
                }
                return
            }

            7 -> {
                // Settings is not finished, so it stays under the onboarding activity, which
                // receives settings.thingName under CONST_THING_NAME.
                val settings: ActSettings = (f as ScfWifiFragment).requireActivity() as ActSettings
                var wifiSetupIntent: Intent = Intent(
                    settings,
                    ActScfOnboarding::class.java
                )
                wifiSetupIntent.putExtra(
                    "CONST_THING_NAME",
                    settings.thingName
                )
                settings.startActivity(wifiSetupIntent)
                return
            }

            8 -> {
                // The chosen side is written into the current product, which is stored with a
                // no-op callback. Input is then disabled and the settings are applied, with
                // MultiActionLambda kind 11 holding the activity and product. Nothing in this
                // branch re-enables input.
                val isLeft: Boolean = (f as ButtonLayoutFragment).isLeft
                val listener = f.listener
                val actSDTCustomizeCollar: ActSDTCustomizeCollar = listener as ActSDTCustomizeCollar
                val psSDTProduct: PsSDTProduct? =
                    actSDTCustomizeCollar.viewModel.product.value as PsSDTProduct?
                if (psSDTProduct != null) {
                    psSDTProduct.isOrientationLeft = isLeft
                    actSDTCustomizeCollar.viewModel.updateProduct(
                        psSDTProduct,
                        ProductNoOpFunction.FIRST_INSTANCE
                    )
                    actSDTCustomizeCollar.setInteractionEnabled(false)
                    actSDTCustomizeCollar.viewModel.applyProductSettings(
                        psSDTProduct,
                        false,
                        MultiActionLambda(11, actSDTCustomizeCollar, psSDTProduct)
                    )
                    return
                }
                return
            }
            9 -> {
                val nameFragment2: NameCollarFragment = f as NameCollarFragment
                // clearError runs before validation, so an error from an earlier attempt does not
                // stay on screen; only a valid name is saved.
                nameFragment2.clearError()
                if (nameFragment2.isNameValid()) {
                    val listener = nameFragment2.listener
                    // Here thingName holds the typed text, which becomes the product's
                    // friendlyName.
                    thingName =
                        nameFragment2.binding.etNameCollar.text.toString()
                    val collar: ActSDTCustomizeCollar =
                        listener as ActSDTCustomizeCollar
                    val collarProduct: PsSDTProduct? =
                        collar.viewModel.product.value as PsSDTProduct?
                    if (collarProduct != null) {
                        collarProduct.friendlyName = thingName
                        collar.setInteractionEnabled(false)
                        // Input is disabled before updateProduct, and
                        // CollarOrientationAction(collar, 0) is passed as the update callback.
                        collar.viewModel.updateProduct(collarProduct, CollarOrientationAction(collar, 0))
                        return
                    }
                    return
                }
                return
            }

            10 -> {
                (f as ActSDTDashboard).onBackPressedDispatcher.onBackPressed()
                return
            }
            12 -> {
                // A tap anywhere on the row flips the switch, but only when the switch is enabled;
                // the accessibility description is then updated for both the switch and its
                // container.
                val holder: ActiveButtonViewHolder = f as ActiveButtonViewHolder
                val toggle: SwitchMaterial = holder.toggle
                if (toggle.isEnabled()) {
                    toggle.setChecked(!toggle.isChecked())
                    updateSwitchDescription(toggle, holder.container)
                    return
                }
                return
            }
            13 -> {
                val actSmfDashboard: ActSmfDashboard = f as ActSmfDashboard
                // switches the dialog according to whether it is showing now
                extensions.setVisibilityFlag(
                    8,
                    actSmfDashboard.getBinding().fullScreenDialog,
                    actSmfDashboard.getBinding().fullScreenDialog.visibility == 0
                )
                return
            }
            14 -> {
                // With pets selected, the Next button is disabled and relations for PELVETEC are
                // built using the view model's thing name, then posted. subscribe takes the
                // success handler first and the error handler second, so SelreTraCallback 0 gets
                // the result and 1 gets the error. The disposable is held in viewModel.disposables
                // rather than by the fragment.
                val selectedPets = (f as AddPetsFragment).selectedPets
                if (!selectedPets.isEmpty()) {
                    f.binding.btnSmfNext.setEnabled(false)
                    val viewModel: PsSelreTraViewModel =
                        f.selreTraViewModel
                    val payload = PetRequestBuilders.buildPetRelations(
                        selectedPets,
                        viewModel.thingName.value.toString(),
                        PsProductType.PELVETEC
                    )
                    val disposable = (
                        ApiDirectoryServiceFactory.create().addPetsToProduct(payload, null)
                    ).ioToMainObservable().subscribe(
                        SelreTraCallback(viewModel, 0),
                        SelreTraCallback(viewModel, 1)
                    )
                    viewModel.disposables.add(disposable)
                    return
                }
                // With no pets selected, the click opens the add-pet screen instead of sending
                // anything.
                f.openAddPetFragment()
                return
            }

            15 -> {
                val nameFragment3: CustomNameFragment = f as CustomNameFragment
                // An empty field saves the PELVETEC product label as the name. Whitespace-only
                // text has a non-zero length, so it is saved as typed.
                if (nameFragment3.binding.editText.text.toString()
                        .length == 0
                ) {
                    nameFragment3.saveFriendlyName(
                        nameFragment3.getString(PsProductType.PELVETEC.productLabel)
                    )
                } else {
                    nameFragment3.saveFriendlyName(nameFragment3.binding.editText.text.toString())
                }
                return
            }
            16 -> {
                ((f as WifiInstructionsFragment).getActivity() as ActSmfOnboarding)
                    .supportFragmentManager.popBackStack()
                return
            }

            17 -> {
                val viewModel2: PsSelreTraViewModel =
                    (f as NetworkPasswordErrorFragment).viewModel
                // The connection result, password error and network name are reset to null before
                // navigating away.
                viewModel2.connectionResult.value = null
                viewModel2.passwordError.value = null
                viewModel2.networkName.value = null
                val fragmentTag: String =
                    SelreTraWifiListFragment::class.java.name
                val activity3: ActSmfOnboarding = f.getActivity() as ActSmfOnboarding
                // If the Wi-Fi list fragment is still registered, the back stack is popped to its
                // entry; otherwise the onboarding activity finishes.
                if (activity3.supportFragmentManager.findFragmentByTag(fragmentTag) != null) {
                    // inclusive pop: the device step is removed as well
                    activity3.supportFragmentManager.popBackStack(
                        SelreTraWifiListFragment::class.java.name,
                        1
                    )
                    return
                } else {
                    activity3.finish()
                    return
                }
            }

            18 -> {
                (f as SelreTraTimeZoneFragment).refreshTimeZones()
                return
            }

            19 -> {
                val activity4: ActSmfOnboarding =
                    (f as SelreTraWifiListFragment).getActivity() as ActSmfOnboarding
                // Unlike kind 3, this uses the selretra WifiPasswordFragment and passes its class
                // name as the tag, with true as the third showFragment argument.
                val wifiPasswordFragment2: Fragment =
                    app.selretra.onboarding.WifiPasswordFragment()
                wifiPasswordFragment2.arguments = BundleUtils.bundleOf(
                    Pair("args_manual_network", null)
                )
                activity4.showFragment(
                    wifiPasswordFragment2,
                    app.selretra.onboarding.WifiPasswordFragment::class.java.name,
                    true
                )
                return
            }

            20 -> {
                (f as ActSmfSettings).onBackPressedDispatcher.onBackPressed()
                return
            }

            21 -> {
                val smfTimeZoneFragment: SmfTimeZoneFragment =
                    f as SmfTimeZoneFragment
                smfTimeZoneFragment.refreshList()
                return
            }
            else -> {
                // The reset screen receives the fragment's thingName under CONST_THING_NAME. It
                // opens through the openScreen extension below, with its title read from a string
                // resource.
                val wifiFragment: SmfWifiFragment = f as SmfWifiFragment
                val activity: ActSmfSettings = wifiFragment.getActivity() as ActSmfSettings
                val value: String = wifiFragment.thingName
                val resetFragment2: SmfWifiResetFragment = SmfWifiResetFragment()
                resetFragment2.arguments = BundleUtils.bundleOf(
                    Pair(
                        "CONST_THING_NAME",
                        value
                    )
                )
                val name: String = SmfWifiResetFragment::class.java.name
                val title: String = wifiFragment.requireContext().getString(2131954731)
                activity.openScreen(
                    resetFragment2,
                    name,
                    title
                )
                return
            }
        }
    }
}

/** ActSmfSettings' static openScreen in the instance form kind 22+ calls it: no back-stack flag (mask 24), as its own screens open. */
private fun ActSmfSettings.openScreen(fragment: app.base2.BaseFragment, tag: String, title: String) =
    ActSmfSettings.openScreen(this, fragment, tag, title, false, 24)
