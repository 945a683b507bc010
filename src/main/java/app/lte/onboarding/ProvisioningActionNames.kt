package app.lte.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseFragment
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

// Names ProvisioningAction reads from the charging base step, handed on to what the fragment holds.

/** The activity's provisioning view model (the one the fragment binds with activityViewModels). */
val ChargingBaseUpdateFragment.viewModelLazy: Lazy<PsLteProvisioningViewModel>
    get() = lazy { ViewModelProvider(requireActivity())[PsLteProvisioningViewModel::class.java] }

/** The step's thing name argument, empty when missing (as the fragment reads it). */
val ChargingBaseUpdateFragment.thingNameLazy: Lazy<String>
    get() = lazy { requireArguments().getString("thingName").orEmpty() }

/** True when the step was opened for the collar's initial OTA. */
val ChargingBaseUpdateFragment.updateToInitCollarOtaLazy: Lazy<Boolean>
    get() = lazy { arguments?.getBoolean("CONST_UPDATE_TO_INIT_COLLAR_OTA") ?: false }

/** The host attached in onAttach: a parent fragment implementing the listener, else the activity. */
val ChargingBaseUpdateFragment.listener: ChargingBaseUpdateListener
    get() = (parentFragment as? ChargingBaseUpdateListener) ?: (requireContext() as ChargingBaseUpdateListener)

/** The collar setup step of the onboarding flow. */
typealias CollarSetupFragment = LteCollarSetupFragment

/** Shows [fragment] as the onboarding's current step (default animation, on the back stack). */
fun ActLteOnboarding.showFragment(fragment: Fragment) = replaceFragment(fragment as BaseFragment)

/** The charging base's update state (UpdateAvailable, UpdateInProgress, UpdateFailed, UpToDate), posted by UpdateStateConsumer. */
val PsLteProvisioningViewModel.provisioningState get() = provisioningData
