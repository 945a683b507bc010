package ltesettings

import fences.CollarInstructionItem
import lteprovisioning.OnboardingDevice
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCradle
import net.rensatix.platform.data.models.pet.PsModelPet

/** State of the LTE collar settings screen; Idle is posted back after each one-shot state. */
sealed interface CollarSettingsState

object CollarSettingsIdle : CollarSettingsState
object CollarSettingsLoading : CollarSettingsState
object CollarSettingsShowLoading : CollarSettingsState
object CollarSettingsBack : CollarSettingsState
object CollarSettingsToDashboard : CollarSettingsState
object OpenCollarCorrection : CollarSettingsState

/** Location permissions are needed; [fromSettings] travels with the permission callback. */
data class CollarSettingsPermissionNeeded(val fromSettings: Boolean) : CollarSettingsState

/** Asks to confirm removing the collar [name]; the last collar gets its own texts. */
data class ConfirmVelnoNix(val name: String, val isLastCollar: Boolean, val productType: PsProductType) : CollarSettingsState

/** A request to onboard [device] again from the settings. */
data class CollarOnboardingRequest(val device: OnboardingDevice)

/** The collar's settings; [dialog] is a dialog to show once, [onboardingRequest] an onboarding to start once. */
data class CollarSettingsLoaded(
    val title: String,
    val name: String,
    val isDefaultName: Boolean,
    val serialNumber: String,
    val firmwareVersion: String?,
    val dialog: CollarSettingsDialog? = null,
    val onboardingRequest: CollarOnboardingRequest? = null,
) : CollarSettingsState

/** Dialogs of the collar settings screen. */
sealed interface CollarSettingsDialog

data class CollarWarningDialog(val name: String, val showIcon: Boolean) : CollarSettingsDialog

data class CollarInstructionsDialog(val name: String, val item: CollarInstructionItem) : CollarSettingsDialog

object DismissCollarDialog : CollarSettingsDialog

/** State of the LTE charging bases list. */
sealed interface CradlesState

object CradlesStates {
    object Idle : CradlesState
    object Loading : CradlesState
    object LoadFailed : CradlesState
}

data class CradlesLoaded(val cradles: List<PsLteCradle>) : CradlesState

/** State of one LTE charging base's settings screen. */
sealed interface CradleSettingsState

object CradleSettingsIdle : CradleSettingsState
object CradleNeedsPermission : CradleSettingsState
object CradleLoading : CradleSettingsState
object CradleSettingsShowLoading : CradleSettingsState
object CradleError : CradleSettingsState
object OpenCradleDetails : CradleSettingsState
object CradleBack : CradleSettingsState
object CradleRemoved : CradleSettingsState
object CradleLocationRequired : CradleSettingsState
object CradleSaving : CradleSettingsState

data class CradleSettingsLoaded(val model: String, val name: String, val serialNumber: String) : CradleSettingsState
data class ConfirmRemoveCradle(val name: String) : CradleSettingsState
data class EditCradleName(val name: String) : CradleSettingsState
data class CradleNameSaved(val name: String) : CradleSettingsState

/** State of the LTE onboarding's choose-pet step; Idle is posted back after a one-shot state. */
sealed interface ChoosePetState

object ChoosePetIdle : ChoosePetState
object PetsLoading : ChoosePetState
object AddPet : ChoosePetState
object RefreshDone : ChoosePetState
object Refreshing : ChoosePetState
object AssociationFailed : ChoosePetState

data class PetsLoaded(val pets: List<PsModelPet>, val selectedPet: PsModelPet?) : ChoosePetState
data class PetsError(val error: Throwable) : ChoosePetState
data class PetChosen(val pet: PsModelPet) : ChoosePetState

/** The collar was associated with the chosen pet. */
data class CollarAssociated(val collar: net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet) : ChoosePetState
