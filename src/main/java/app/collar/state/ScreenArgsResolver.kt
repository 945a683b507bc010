/*
 * Each instance handles one fixed index: it either runs an action on target or reads a value from
 * it, casting target to the type that index expects. invoke handles a few indices inline and
 * routes the rest to run, product, petCollar or thingName. Those helpers switch on the same index
 * again, so the index and the target type must match or the cast throws ClassCastException. run
 * returns Unit, so action indices make invoke yield Unit.
 */
package app.collar.state

import android.os.Bundle
import app.prirobex.settings.DoorDateTimeFragment
import app.prirobex.settings.DoorDateTimeState
import app.prirobex.settings.DashboardFragment
import app.prirobex.settings.DateTimeSettingsState
import app.prirobex.settings.CsdDoorWifiFragment
import app.prirobex.settings.PetsSettingsFragment
import app.peltalin.ActivitiesTabFragment
import app.peltalin.DoorBaseFragment
import app.peltalin.StandardDoorTabFragment
import app.csd.onboarding.ReProvisioningStep1Fragment
import app.csd.onboarding.ScanResultFragment
import app.authentication.SignUpFragment
import app.auth.flow.AuthResultConsumer
import app.auth.flow.AuthStateRunnable
import app.auth.flow.SendingDataState
import app.dashboard2.FirstNamePrompter
import app.dashboard2.DashboardViewState
import app.zallelia.addpet.GpsbAddPetFragment
import gpsb.adapter.PetListAdapter
import app.zallelia.ui.GpsbCollarTroubleshootFragment
import app.zallelia.ui.GpsbNoCollarFoundFragment
import app.zallelia.ui.GpsbPetListFragment
import app.zallelia.settings.GpsbSettingsFragment
import app.zallelia.UpdatingSettingsFragment
import app.alerts.GpsbNotificationSettingsFragment
import app.prisano.ui.CsdBluetoothErrorFragment
import app.util3.getParcelableFromBundle
import app.util3.ioToMainCompletable
import settings.OptionGroup
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel
import net.rensatix.platform.views.authentication.ActTermsAndConditions
import net.rensatix.platform.views.prirobex.debug.ActDebugModeChangesMessages
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import net.rensatix.platform.views.debug.ActDebugOptions
import net.rensatix.platform.views.gpsb.home.pets.details.correction.ActGpsbUpdateCorrection
import com.google.gson.JsonObject

/**
 * Screen actions and screen argument lookups on [target]; [index] selects which one runs.
 */
class ScreenArgsResolver(private val index: Int, private val target: Any) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        // run's when names 0, 1, 6, 7, 10, 11, 16, 17, 18, 21 and 23; index 25 falls to its else
        // branch and calls FirstPetFragment.Current().
        0, 1, 6, 7 -> run()
        8, 9 -> thingName()
        10, 11 -> run()
        12 -> (target as CsdBluetoothErrorFragment).requireArguments()
            .getBoolean("args_require_ble_scan_permission", false)

        13 -> product()
        14 -> androidx.activity.ScreenBackCallback(19, target as NeedMessageFragment)
        15 -> product()
        16, 17, 18 -> run()
        // A missing extra reads as -1. Any value that no OptionGroup entry carries falls back to
        // GENERAL_OPTIONS.
        19 -> (target as ActDebugOptions).intent.getIntExtra(
            "extra_container",
            -1
        ).let { value ->
            OptionGroup.entries.find { it.value == value } ?: OptionGroup.GENERAL_OPTIONS
        }

        20 -> petCollar()
        21 -> run()
        22 -> petCollar()
        23 -> run()
        24 -> thingName()
        25 -> run()
        26, 27 -> petCollar()
        else -> thingName()
    }

    fun run() {
        when (index) {
            0 -> (target as PsLtePetCollarViewModel).petState.value = LoadingPets.INSTANCE
            // MutableStateFlow.update can rerun its lambda when another writer races it, so the
            // lambda only builds a copy and has no side effects.
            1 -> (target as PsDashboardViewModel).dashboardState.update {
                // Mask 14 keeps navigation, isCheckingPermissions and showLoading; only the dialog changes.
                DashboardViewState.`copy$default`(it as DashboardViewState, FirstNamePrompter.INSTANCE, null, false, false, 14)
            }

            6 -> (target as ActTermsAndConditions).finish()

            // The validation state is set to sending before the request, so the screen shows it
            // during the call. AuthStateRunnable handles completion and AuthResultConsumer handles
            // errors.
            7 -> {
                val model = (target as SignUpFragment).viewModel
                model.nameValidationState.value = SendingDataState.INSTANCE
                val repository = model.repoAccount
                // The request body carries only firstNameRequestFlag = true.
                val body = JsonObject()
                body.addProperty("firstNameRequestFlag", true)
                // The subscription is kept in model.disposables rather than dropped.
                model.disposables.add(
                    repository.directoryService.setAccount(body).ioToMainCompletable()
                        .subscribe(AuthStateRunnable(model, 7), AuthResultConsumer(model, 0))
                )
            }

            // This branch picks the mode by comparing the label text with each mode's localized
            // text. For example, if the label shows MANUAL_LOCKED's text, MANUAL_UNLOCKED is both
            // sent and shown. Any label that is neither manual mode resets to
            // DEFAULT_STANDARD_MODE.
            10 -> (target as StandardDoorTabFragment).binding.tvDoorModeState.text
                .let { title ->
                    when (title) {
                        PsCSDDoorMode.MANUAL_UNLOCKED.Entry(target.requireContext()).toString() -> {
                            target.sendDoorMode(PsCSDDoorMode.MANUAL_LOCKED)
                            target.updateDoorModeUi(PsCSDDoorMode.MANUAL_LOCKED)
                        }

                        PsCSDDoorMode.MANUAL_LOCKED.Entry(target.requireContext()).toString() -> {
                            target.sendDoorMode(PsCSDDoorMode.MANUAL_UNLOCKED)
                            target.updateDoorModeUi(PsCSDDoorMode.MANUAL_UNLOCKED)
                        }

                        else -> {
                            target.sendDoorMode(PsCSDDoorMode.DEFAULT_STANDARD_MODE)
                            target.updateDoorModeUi(PsCSDDoorMode.DEFAULT_STANDARD_MODE)
                        }
                    }
                }

            11 -> (target as ActDebugModeChangesMessages).finish()

            16 -> (target as CsdDoorWifiFragment).let { fragment ->
                fragment.startActivity(
                    ActCSDOnBoarding.createIntent(fragment.requireContext(), fragment.product, null)
                )
                // The onboarding activity is started before the host activity finishes, so the
                // flow moves on rather than just closing.
                fragment.requireActivity().finish()
            }

            17 -> (target as PetsSettingsFragment).apply {
                // Routing needs both a selected pet and products in the product result. If either
                // is missing, the error is shown instead. selectedPet is read again after the
                // check, hence the !!.
                if (selectedPet == null || !customiseViewModel.productResult.data.hasProducts) {
                    showNoProductError()
                } else {
                    listener.routeToKnockDetection(selectedPet!!)
                }
            }

            18 -> (target as DoorDateTimeFragment).run {
                // Copying state into a local lets the is-check smart-cast it. Any state other than
                // DashboardFragment is left unchanged.
                val currentState = state
                if (currentState is DashboardFragment) {
                    applyState(DateTimeSettingsState(currentState.timeZone))
                }
            }

            // If no listener is set, the safe call makes this a no-op.
            21 -> (target as PetListAdapter).listener?.onPetListShown()

            23 -> (target as GpsbNoCollarFoundFragment).requireActivity().onBackPressedDispatcher.onBackPressed()

            else -> (target as FirstPetFragment).Current()
        }
    }

    /**
     * Index 13 reads from ReProvisioningStep1Fragment; index 15 takes the else branch and reads
     * from ScanResultFragment. Both throw if the arguments or the ARGS_PRODUCT parcel are missing.
     */
    fun product(): PsCSDProduct = when (index) {
        13 -> (target as ReProvisioningStep1Fragment).requireArguments()
            .retrieveParcelable<PsCSDProduct>("ARGS_PRODUCT")

        else -> (target as ScanResultFragment).requireArguments()
            .retrieveParcelable<PsCSDProduct>("ARGS_PRODUCT")
    }

    /**
     * How each index treats a missing PET_MODEL_KEY parcel: index 20 returns null when the
     * arguments or the parcel are absent. Index 22 throws only when the arguments are absent.
     * Index 26 and index 27 (the else branch, UpdatingSettingsFragment) throw NullPointerException
     * when either is absent.
     */
    fun petCollar(): PsGpsbPetCollar? = when (index) {
        20 -> (target as GpsbAddPetFragment).arguments?.let {
            it.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)
        }

        22 -> ((target as GpsbCollarTroubleshootFragment).requireArguments()).getParcelableFromBundle("PET_MODEL_KEY",
            PsGpsbPetCollar::class.java
        )

        // If extras is null, let yields null and the trailing !! throws, just as it does for a
        // missing parcel.
        26 -> (target as ActGpsbUpdateCorrection).intent.extras?.let {
            it.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)
        }!!

        else -> (target as UpdatingSettingsFragment).arguments?.let {
            it.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)
        }!!
    }

    /**
     * invoke sends 8, 9, 24 and every index it does not list here, such as 2 to 5 or 28. All of
     * these except 8, 9, 24 and 28 reach the else branch and are cast to
     * GpsbNotificationSettingsFragment. Every branch asserts that CONST_THING_NAME is present, so
     * a missing name throws NullPointerException.
     */
    fun thingName(): String = when (index) {
        8 -> (target as DoorBaseFragment).arguments?.getString("CONST_THING_NAME")!!
        9 -> (target as ActivitiesTabFragment).requireArguments().getString("CONST_THING_NAME")!!
        24 -> (target as GpsbPetListFragment).requireArguments().getString("CONST_THING_NAME")!!
        28 -> (target as GpsbSettingsFragment).requireArguments().getString("CONST_THING_NAME")!!
        else -> (target as GpsbNotificationSettingsFragment).requireArguments().getString("CONST_THING_NAME")!!
    }
}

/**
 * The reified T supplies the class to getParcelableFromBundle. The !! turns an absent parcel into
 * a NullPointerException.
 */
private inline fun <reified T : android.os.Parcelable> Bundle.retrieveParcelable(name: String): T =
    this.getParcelableFromBundle(name, T::class.java)!!
