/*
 * Drives the pet edit screen: each instance pairs one ActPetEdit with one action code, and
 * invoking it either runs one step of the form or returns the pet carried in the launching intent.
 * The picker steps open a field panel (weight, gender, pet type or birthday), hide the bottom
 * buttons and fade out the other rows. They then set up a number or date picker from the pet being
 * edited (mPetToSave) and attach a handler to the selected-value text. Action 2 copies the form
 * into mPetToSave, validates it, and then either updates an existing pet or posts a new one
 * through PsApiPetService, with results sent to PetViewModelConsumer instances. The other steps
 * toggle name editing, open dialogs through DispatchLambda, launch the breeds screen or finish the
 * activity. All state lives on the activity; this class holds only the action code.
 */
package app.pet.edit

import actions.ViewBindingAction
import app.di.AppServicesKt.getAnalytics
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import app.coroutines2.BundleUtils
import com.google.android.material.button.MaterialButton
import app.config.PickerListener
import net.rensatix.platform.api.services.PsApiPetService
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.pet.PSPetWeight
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetGender
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.views.pets.ActPetBreeds
import net.rensatix.platform.views.pets.ActPetEdit
import app.navigation.ServiceConfig
import app.pets2.PetCreatedDataMapper
import app.pets2.PetViewModelConsumer
import pickers.bindNumberPicker
import pickers.bindNumberPickerWithSuffix
import app.util3.addTo
import util.buildPetRequestBody
import app.util3.CodeHelpers.createService
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.getParcelableFromIntent
import app.util3.ioToMainObservable
import util.roundToInt
import extensions.showKeyboard
import extensions.subscribeThrottledClicks
import java.util.Date

/**
 * Actions 0..10 run a step of the pet edit screen; any other action reads the pet passed in the intent.
 */
internal class PetEditLambda(
    private val activity: ActPetEdit,
    private val action: Int
) : () -> Any? {
    /**
     * Codes 0..10 run a step and yield Unit. Any other code yields whatever
     * getParcelableFromIntent returns for the "CONST_INTENT_KEY_PET" extra. Callers therefore have
     * to cast the Any? result according to the action they passed.
     */
    override fun invoke(): Any? {
        if (action in 0..10) {
            runStep()
            return Unit
        }
        return activity.intent.getParcelableFromIntent("CONST_INTENT_KEY_PET",
            PsModelPet::class.java
        )
    }

    /**
     * runStep does no range check of its own. Any code not matched by 0..9 falls into the birthday
     * branch (else), and that is how action 10 reaches it from invoke.
     */
    fun runStep() {
        when (action) {
            0 -> {
                // Guard: once the weight panel is visible, a repeat call returns without rebinding
                // the pickers or adding another click handler on tvWeightSelected.
                if (activity.getPetFormBinding().llWeightType.visibility != View.GONE) {
                    return Unit
                }
                activity.hideBottomButtons()
                val binding = activity.getPetFormBinding()
                binding.llWeightType.fadeIn()
                binding.tvWeight.fadeOutGone()
                binding.ivWeightChevron.fadeOutGone()
                binding.tvWeightSelected.fadeIn()
                binding.rlBtnPetName.fadeOutGone()
                binding.rlBreed.fadeOutGone()
                binding.rlPetType.fadeOutGone()
                binding.rlGender.fadeOutGone()
                binding.rlBirthday.fadeOutGone()
                activity.hideImageTitles()
                activity.hideDividers()
                // The whole-number picker spans 0..180, and the decimal picker (0..99) holds the
                // hundredths, so the two together express a value such as 12.30.
                val numberPickerWeight = binding.numberPickerWeight
                numberPickerWeight.minValue = 0
                numberPickerWeight.value = 5
                numberPickerWeight.maxValue = 180
                val numberPickerContainerWeight = binding.numberPickerContainerWeight
                bindNumberPickerWithSuffix(
                    numberPickerWeight,
                    numberPickerContainerWeight,
                    null,
                    null,
                    14
                )
                val numberPickerWeightDecimal = binding.numberPickerWeightDecimal
                numberPickerWeightDecimal.minValue = 0
                numberPickerWeightDecimal.value = 5
                numberPickerWeightDecimal.maxValue = 99
                bindNumberPicker(
                    numberPickerWeightDecimal,
                    numberPickerContainerWeight,
                    DecimalLabelFormatter
                )
                val numberPickerWeightUnit = binding.numberPickerWeightUnit
                numberPickerWeightUnit.minValue = 0
                // The unit picker indexes into activity.petWeights, so its range runs from 0 to
                // the list size minus one.
                numberPickerWeightUnit.maxValue = activity.petWeights.size - 1
                bindNumberPicker(
                    numberPickerWeightUnit,
                    numberPickerContainerWeight,
                    WeightLabelFormatter(activity)
                )
                // The three pickers are seeded from the saved profile only when a weight exists.
                // Otherwise the defaults set above remain.
                val weight = activity.mPetToSave.profile.weight
                if (weight != null) {
                    val doubleValue = weight.toDouble()
                    // The stored unit is a label that maps to its PSPetWeight value. The METRIC
                    // value is used when the unit is null or when no label matches.
                    val intValue = activity.mPetToSave.profile.unit?.let { unit ->
                        PSPetWeight.findPetWeightByLabel(unit)?.value
                    } ?: PSPetWeight.METRIC.value
                    numberPickerWeightUnit.value = intValue
                    // The weight is split in two. For 12.3, toInt truncates to 12 for the whole
                    // picker, and 100 × 0.3 (about 30.0) goes through roundToInt for the decimal
                    // picker.
                    val i = doubleValue.toInt()
                    val decimal = roundToInt(100 * (doubleValue - i))
                    numberPickerWeight.value = i
                    numberPickerWeightDecimal.value = decimal
                }
                // Remove input filters from the picker's inner text fields
                val minValue = numberPickerWeightUnit.minValue
                // Walks the indices from maxValue down to minValue and clears the filters of any
                // child that is an EditText. getChildAt(i − minValue) maps each index to a child
                // position. ViewGroup returns null for positions with no child, and the is-check
                // skips those.
                var i = numberPickerWeightUnit.maxValue
                if (minValue <= i) {
                    do {
                        val childAt = numberPickerWeightUnit.getChildAt(i - numberPickerWeightUnit.minValue)
                        if (childAt is EditText) {
                            childAt.filters = arrayOfNulls(0)
                        }
                        if (i == minValue) {
                            break
                        }
                        i--
                    } while (true)
                }
                // Only the unit picker gets a change listener here. The whole and decimal pickers
                // have none attached in this step.
                numberPickerWeightUnit.setOnValueChangedListener(
                    PickerListener(
                        26,
                        binding
                    )
                )
                // Taps on the selected-weight text run WeightPickerUpdater, which is given both
                // the form binding and the activity.
                binding.tvWeightSelected
                    .subscribeThrottledClicks(
                        WeightPickerUpdater(
                            binding,
                            activity
                        )
                    )
            }
            1 -> {
                // Acts as a toggle. If the rename field is not visible, the row switches into
                // editing. If it is already visible, the same action saves the name through
                // savePetName.
                if (activity.getPetFormBinding().etRenamePet.visibility != View.VISIBLE) {
                    val binding = activity.getPetFormBinding()
                    binding.tvPetTitle.fadeOutGone()
                    binding.tvPetName.fadeOutGone()
                    binding.ivPetNameEdit.setImageResource(2131231248)
                    val etRenamePet = binding.etRenamePet
                    etRenamePet.fadeIn()
                    // Prefills the field with the displayed name and places the cursor at its end.
                    // The 50-character LengthFilter matches the upper bound that action 2 checks
                    // when saving.
                    etRenamePet.setText(binding.tvPetName.getText().toString())
                    etRenamePet.setSelection(etRenamePet.text.length)
                    etRenamePet.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(50)
                    )
                    etRenamePet.requestFocus()
                    etRenamePet.showKeyboard()
                } else {
                    activity.savePetName()
                }
            }
            2 -> {
                // savePetName runs before the checks below read tvPetName.
                activity.savePetName()
                // Rejects the save when no pet type is shown or when the name is blank or outside
                // 2..50 characters. For example, "A" (length 1) fails. A failure shows the
                // DispatchLambda 15 dialog and returns before anything is written or sent.
                if (activity.getPetFormBinding().tvPetType.getText().length <= 0 ||
                    activity.getPetFormBinding().tvPetName.getText().isBlank() ||
                    activity.getPetFormBinding().tvPetName.getText().length < 2 ||
                    activity.getPetFormBinding().tvPetName.getText().length > 50
                ) {
                    activity.runWithDialog(
                        DispatchLambda(
                            activity,
                            15
                        ),
                        true
                    )
                    return Unit
                }
                // For an existing pet, name and birthday are copied only when they differ, and
                // weight/unit only when lastWeight is positive. For a new pet, the name is always
                // copied, the birthday only when non-empty, and weight/unit whenever lastWeight is
                // non-zero.
                if (activity.hasPet()) {
                    val obj = activity.getPetFormBinding().tvPetName.getText().toString()
                    if (obj != activity.mPetToSave.profile.name) {
                        activity.mPetToSave.profile
                            .name = activity.getPetFormBinding().tvPetName.getText().toString()
                    }
                    val str = activity.getPetFormBinding().tvBirthday.getText().toString()
                    if (str != activity.mPetToSave.profile.birthday) {
                        activity.mPetToSave.profile
                            .birthday = activity.getPetFormBinding().tvBirthday.getText().toString()
                    }
                    if (activity.lastWeight > 0.0) {
                        activity.mPetToSave.profile.weight =
                            activity.lastWeight.toDouble()
                        // The unit takes pendingText in the same step as the weight, so the two
                        // are always set together.
                        activity.mPetToSave.profile.unit = activity.pendingText
                    }
                } else {
                    activity.mPetToSave.profile
                        .name = activity.getPetFormBinding().tvPetName.getText().toString()
                    if (activity.getPetFormBinding().tvBirthday.getText().toString().length > 0) {
                        activity.mPetToSave.profile
                            .birthday = activity.getPetFormBinding().tvBirthday.getText().toString()
                    }
                    if (activity.lastWeight != 0.0) {
                        activity.mPetToSave.profile.weight =
                            activity.lastWeight.toDouble()
                        activity.mPetToSave.profile.unit = activity.pendingText
                    }
                }
                // compareAndSet clears the camera flag as it reads it, so the captured image goes
                // with this save only. When the flag was not set, profileImage becomes null for
                // the request. The analytics event is recorded through appServices (when present)
                // and through getAnalytics, and only for a new pet.
                if (activity.hasLaunchedCamera.compareAndSet(true, false)) {
                    activity.mPetToSave.profile
                        .profileImage = activity.profileImageBase64
                    if (!activity.hasPet()) {
                        val bundle = Bundle()
                        PsApplication.appServices?.record(
                            "app_pet_profile_image_added",
                            PsDataAnalyticType.EVENT,
                            bundle
                        )
                        getAnalytics()
                            .logEvent("app_pet_profile_image_added", bundle)
                    }
                } else {
                    activity.mPetToSave.profile.profileImage = null
                }
                // Follows the camera pattern for the background image, using hasLaunchedGallery
                // and its own analytics event for new pets.
                if (activity.hasLaunchedGallery.compareAndSet(true, false)) {
                    activity.mPetToSave.profile
                        .profileImageBackground = activity.backgroundImageBase64
                    if (!activity.hasPet()) {
                        val bundle = Bundle()
                        PsApplication.appServices?.record(
                            "app_pet_profile_background_added",
                            PsDataAnalyticType.EVENT,
                            bundle
                        )
                        getAnalytics()
                            .logEvent("app_pet_profile_background_added", bundle)
                    }
                } else {
                    activity.mPetToSave.profile.profileImageBackground = null
                }
                // Shows progress and disables the save button before the request starts. Nothing
                // in this class re-enables the button, so that is left to the result consumers.
                activity.showProgressDialog(true)
                (activity.getBinding().saveButtonLayout.btnSave as MaterialButton)
                    .isEnabled = false
                val viewModel: PsPetViewModel = activity.petViewModel
                val hasPet = activity.hasPet()
                // Each request's subscription is added to the view model's disposables, where it
                // is held with the view model's other subscriptions.
                val disposables = viewModel.disposables
                if (hasPet) {
                    // Existing pet: update its profile
                    val pet = activity.mPetToSave
                    val petId = pet.petId
                    // The request body carries the pet plus the two image strings set just above,
                    // either of which may be null.
                    val body = buildPetRequestBody(
                        pet,
                        pet.profile.profileImage,
                        pet.profile.profileImageBackground
                    )
                    // updatePetProfile runs through ioToMainObservable. Success goes to
                    // PetViewModelConsumer code 2 and errors to code 3. The return that follows
                    // skips the create path below.
                    val disposable = ((createService(ServiceConfig.petService, true, PsApiPetService::class.java, "create(...)") as PsApiPetService)
                            .updatePetProfile(petId, body)).ioToMainObservable().subscribe(PetViewModelConsumer(viewModel, 2), PetViewModelConsumer(viewModel, 3))
                    disposable.addTo(disposables)
                    return
                }
                // New pet: create it
                val pet = activity.mPetToSave
                val body = buildPetRequestBody(
                    pet,
                    pet.profile.profileImage,
                    pet.profile.profileImageBackground
                )
                // For a new pet, the postPet response is mapped by PetCreatedDataMapper before it
                // reaches consumer code 4 on success or code 5 on error.
                val observable = (createService(ServiceConfig.petService, true, PsApiPetService::class.java, "create(...)") as PsApiPetService)
                    .postPet(body)
                    .map(PetCreatedDataMapper.INSTANCE)
                val disposable = observable.ioToMainObservable()
                    .subscribe(PetViewModelConsumer(viewModel, 4), PetViewModelConsumer(viewModel, 5))
                disposable.addTo(disposables)
            }
            3 -> activity.finish()
            4 -> {
                // The flag is set before the dialog opens, so whatever the dialog triggers sees
                // that the profile image is the target. Action 5 sets the flag to true for the
                // background image.
                activity.isEditingBackground = false
                activity.runWithDialog(
                    DispatchLambda(
                        activity,
                        14
                    ),
                    true
                )
            }
            5 -> {
                activity.isEditingBackground = true
                activity.runWithDialog(
                    DispatchLambda(
                        activity,
                        10
                    ),
                    true
                )
            }
            6 -> {
                // Same guard as the weight step: a visible gender panel makes a repeat call a
                // no-op.
                if (activity.getPetFormBinding().llGenderType.visibility != View.GONE) {
                    return Unit
                }
                activity.hideBottomButtons()
                val binding = activity.getPetFormBinding()
                binding.llGenderType.fadeIn()
                binding.tvGender.fadeOutGone()
                binding.ivGenderChevron.fadeOutGone()
                binding.tvGenderSelected.fadeIn()
                binding.rlBtnPetName.fadeOutGone()
                binding.rlBreed.fadeOutGone()
                binding.rlPetType.fadeOutGone()
                binding.rlBirthday.fadeOutGone()
                binding.rlWeight.fadeOutGone()
                activity.hideImageTitles()
                activity.hideDividers()
                val numberPickerGender = binding.numberPickerGender
                numberPickerGender.minValue = 0
                numberPickerGender.maxValue = activity.petGenders.size - 1
                // The starting value is the PsPetGender value that matches the stored gender, or 0
                // when the gender is null or unmatched.
                val intValue = activity.mPetToSave.profile.gender?.let { gender ->
                    PsPetGender.findGender(gender)?.value
                } ?: 0
                numberPickerGender.value = intValue
                bindNumberPicker(
                    numberPickerGender,
                    binding.numberPickerContainerGender,
                    GenderLabelFormatter(activity)
                )
                // Remove input filters from the picker's inner text fields
                val minValue = numberPickerGender.minValue
                var i = numberPickerGender.maxValue
                if (minValue <= i) {
                    do {
                        val childAt = numberPickerGender.getChildAt(i - binding.numberPickerPetType.minValue)
                        if (childAt is EditText) {
                            childAt.filters = arrayOfNulls(0)
                        }
                        if (i == minValue) {
                            break
                        }
                        i--
                    } while (true)
                }
                if (activity.mPetToSave.profile.gender != null) {
                    val gender2 = activity.mPetToSave.profile.gender
                    val noGender = PsPetGender.NO_GENDER.value
                    if (gender2 == null || gender2 != noGender) {
                        numberPickerGender.value =
                            activity.mPetToSave.profile.gender ?: PsPetGender.NO_GENDER.value
                    }
                }
                binding.tvGenderSelected
                    .subscribeThrottledClicks(
                        GenderPickerUpdater(
                            binding,
                            activity
                        )
                    )
            }
            7 -> {
                // Same guard for the pet type panel.
                if (activity.getPetFormBinding().llPetsType.visibility != View.GONE) {
                    return Unit
                }
                activity.hideBottomButtons()
                val binding = activity.getPetFormBinding()
                binding.tvPetTypeLabel.sendAccessibilityEvent(4)
                binding.llPetsType.fadeIn()
                binding.tvPetType.fadeOutGone()
                binding.tvPetTypeSelected.fadeIn()
                binding.ivTypeChevron.fadeOutGone()
                activity.hideImageTitles()
                binding.rlBtnPetName.fadeOutGone()
                binding.rlBreed.fadeOutGone()
                binding.rlGender.fadeOutGone()
                binding.rlBirthday.fadeOutGone()
                binding.rlWeight.fadeOutGone()
                activity.hideDividers()
                val numberPickerPetType = binding.numberPickerPetType
                numberPickerPetType.minValue = 0
                numberPickerPetType.maxValue = activity.petTypes.size - 1
                // The picker value is the position of the stored type within PsPetType.values().
                // It is 0 when getPetType finds no type for the stored value.
                val petType = PsPetType.getPetType(activity.mPetToSave.profile.petType)
                numberPickerPetType.value =
                    if (petType != null) PsPetType.values().indexOf(petType) else 0
                bindNumberPicker(
                    numberPickerPetType,
                    binding.numberPickerContainer,
                    PetTypeLabelFormatter(activity)
                )
                // Requests a redraw after the formatter is bound.
                numberPickerPetType.invalidate()
                // Remove input filters from the picker's inner text fields
                val minValue = numberPickerPetType.minValue
                var i = numberPickerPetType.maxValue
                if (minValue <= i) {
                    do {
                        val childAt = numberPickerPetType.getChildAt(i - numberPickerPetType.minValue)
                        if (childAt is EditText) {
                            childAt.filters = arrayOfNulls(0)
                        }
                        if (i == minValue) {
                            break
                        }
                        i--
                    } while (true)
                }
                binding.tvPetTypeSelected
                    .subscribeThrottledClicks(
                        PetTypePickerUpdater(
                            binding,
                            activity
                        )
                    )
            }
            8 -> activity.runWithDialog(
                DispatchLambda(
                    activity,
                    1
                ),
                true
            )
            9 -> {
                // Breeds depend on the type. When the stored type does not resolve, the
                // DispatchLambda 16 dialog is shown instead of opening ActPetBreeds.
                val petType = PsPetType.getPetType(
                    activity.mPetToSave.profile.petType
                )
                if (petType == null) {
                    activity.runWithDialog(
                        DispatchLambda(
                            activity,
                            16
                        ),
                        true
                    )
                } else {
                    val intent = Intent(
                        activity,
                        ActPetBreeds::class.java
                    )
                    // The resolved PsPetType goes into the "type" extra, and the screen is started
                    // through the activity's breedsLauncher, not startActivity.
                    intent.putExtras(
                        BundleUtils.bundleOf("type" to petType)
                    )
                    activity.breedsLauncher.launch(intent, null)
                }
            }
            else -> {
                // Birthday panel guard. This branch is reached by action 10, or by any code not
                // matched above.
                if (activity.getPetFormBinding().llBirthdayType.visibility != View.GONE) {
                    return Unit
                }
                activity.hideBottomButtons()
                val binding = activity.getPetFormBinding()
                // maxDate is set to the current time, so dates after today cannot be chosen. The
                // picker starts at the calendar's fields 1, 2 and 5, passed as updateDate's year,
                // month and day arguments.
                val time = Date().time
                val datePickerBirthday = binding.datePickerBirthday
                datePickerBirthday.maxDate = time
                val birthdayCalendar = activity.birthdayCalendar
                datePickerBirthday.updateDate(birthdayCalendar.get(1), birthdayCalendar.get(2), birthdayCalendar.get(5))
                binding.llBirthdayType.fadeIn()
                binding.tvBirthday.fadeOutGone()
                binding.ivBirthdayChevron.fadeOutGone()
                binding.tvBirthdaySelected.fadeIn()
                binding.rlBtnPetName.fadeOutGone()
                binding.rlBreed.fadeOutGone()
                binding.rlPetType.fadeOutGone()
                binding.rlGender.fadeOutGone()
                binding.rlWeight.fadeOutGone()
                activity.hideImageTitles()
                activity.hideDividers()
                // Taps on the selected-birthday text run ViewBindingAction with code 9, the form
                // binding and the activity.
                binding.tvBirthdaySelected
                    .subscribeThrottledClicks(
                        ViewBindingAction(
                            9,
                            binding,
                            activity
                        )
                    )
            }
        }
    }
}
