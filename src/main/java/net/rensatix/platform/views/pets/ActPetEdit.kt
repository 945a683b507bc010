/*
 * Shows a form that edits a pet passed in the launching intent or builds a new one, then hands it
 * to the pet view model for update or creation. onCreate fills the form from the saved pet and
 * wires each row to a picker. Every picker and handler writes straight into mPetToSave, the one
 * model they all share, so it must be assigned in onCreate before any of them runs. Picked images
 * come back from the camera or gallery launcher as a URI. They are decoded, shown, and kept as
 * Base64 until the save button copies them into the profile. The view model's pet and petName
 * LiveData drive navigation: a success opens the profile screen and closes this one, and a failure
 * shows the check dialog.
 */
package net.rensatix.platform.views.pets

import android.content.Intent
import android.content.Context
import app.pet.edit.PetEditCompanion
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.toBitmap
import app.base2.BaseMqttActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.datepicker.MaterialDatePicker
import databinding.ActPetEditBinding
import databinding.PetImagesBinding
import android.widget.Toast
import app.either.Left
import app.either.Right
import app.util3.observeLiveData
import databinding.PetEditBinding
import app.logging.Forest
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PSPetWeight
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetGender
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import app.pet.edit.PetEditAction
import picker.PickerIntentBuilder
import pickersource.PickerSource
import utils.XKeyboardUtils
import utils.bitmapToBase64
import extensions.fadeIn
import utils.fadeInInstant
import extensions.fadeInWithDefaults
import extensions.fadeOutGone
import utils.fmtDate
import extensions.hideKeyboardFrom
import extensions.isVisible
import extensions.loadImage
import app.util3.observe
import app.util3.parseDate
import extensions.subscribeThrottledClicks
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

class ActPetEdit : BaseMqttActivity() {

    val petViewModel: PsPetViewModel by viewModels()
    /**
     * Read once from the launching intent. Null means a new pet is being added, and hasPet() and
     * every branch that depends on it rest on this.
     */
    private val savedPet by lazy { intent?.let { androidx.core.content.IntentCompat.getParcelableExtra(it, EXTRA_SAVED_PET, PsModelPet::class.java) } }
    /**
     * Assigned in onCreate on both the edit and the add path. Every click handler, launcher
     * callback and update method reads it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPetToSave: PsModelPet
    val hasLaunchedCamera = AtomicBoolean(false)
    val hasLaunchedGallery = AtomicBoolean(false)
    /**
     * URI returned by the picker for the profile slot or the background slot. loadImageBitmaps
     * reads whichever one isEditingBackground selects.
     */
    var profileImageUri: Uri? = null
    var backgroundImageUri: Uri? = null
    /**
     * These receive the image a view showed before setImage replaced it, through setImage's
     * callback. They are not the image now on screen.
     */
    var profileBitmap: Bitmap? = null
    var backgroundBitmap: Bitmap? = null

    /**
     * On API 28 and later this decodes through ImageDecoder. Before that it streams through
     * BitmapFactory, which yields null when the resolver returns no stream.
     */
    private fun decodeBitmap(uri: Uri): Bitmap? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            android.graphics.ImageDecoder.decodeBitmap(
                android.graphics.ImageDecoder.createSource(contentResolver, uri)
            )
        } else {
            @Suppress("DEPRECATION")
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }
    /**
     * Holds the chosen birthday and starts at the current time. A pet without a stored birthday
     * therefore opens the date picker on today.
     */
    val birthdayCalendar = Calendar.getInstance()
    val petTypes = PsPetType.values()
    val petGenders = PsPetGender.getGenders()
    val petWeights = PSPetWeight.values()
    var pendingText: String = ""
    /**
     * Base64 of an image picked in this session. An empty value means nothing new was picked, and
     * the save handler then keeps the stored image.
     */
    var profileImageBase64: String = ""
    var backgroundImageBase64: String = ""
    val createdAt = System.currentTimeMillis()
    /**
     * Set before the image source dialog opens. The launcher callbacks run later and read it to
     * decide which slot the returned URI belongs to.
     */
    var isEditingBackground: Boolean = false
    /**
     * The picker value read when the weight dialog closes, whether it was confirmed or cancelled.
     */
    var lastWeight = 0.0

    /**
     * Built on first access, which is setContentView in onCreate. NONE skips locking because only
     * the main thread touches it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActPetEditBinding.inflate(layoutInflater) }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity starts. A result other than RESULT_OK is ignored. A null URI clears the slot, and
     * loadImageBitmaps then does nothing.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data
            if (isEditingBackground) backgroundImageUri = uri else profileImageUri = uri
            loadImageBitmaps()
        }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data
            if (isEditingBackground) backgroundImageUri = uri else profileImageUri = uri
            loadImageBitmaps()
        }
    }

    /**
     * Whatever comes back, this opens the gallery for the slot named by isEditingBackground; the
     * flag is inverted because openGallery takes isProfile.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        openGallery(!isEditingBackground)
    }

    val isFullBleed: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        (binding.includedToolbar.btnLeft as MaterialButton).text = getString(R.string.cancel)
        (binding.includedToolbar.btnRight as MaterialButton).text = getString(R.string.assign_pet_fragment_string_2)
        petFormBinding.tvPetDivider.text = "."

        // In the edit path the form is filled from the saved pet. A field the model lacks, or one
        // whose lookup fails, keeps its layout default.
        if (hasPet()) {
            mPetToSave = savedPet!!
            setupToolbarTitle(
                binding.includedToolbar.toolbar as Toolbar,
                binding.includedToolbar.toolbarTitle as AppCompatTextView,
                getString(R.string.edit_pet)
            )
            val form = petFormBinding
            form.tvPetName.text = mPetToSave.profile.name
            // getPetType returns null for an unknown or missing species. In that case the type
            // label is left untouched.
            PsPetType.getPetType(mPetToSave.profile.petType)?.let {
                form.tvPetTypeValue.text = it.Entry(this).toString()
            }
            populateBreedChips()

            // The birthday is stored as MM/dd/yyyy, for example "03/14/2020". A blank value is
            // skipped. A value that fails to parse is logged and leaves the calendar at today.
            mPetToSave.profile.birthday?.takeUnless { it.isBlank() }?.let { dateString ->
                val date: Date? = try {
                    dateString.parseDate("MM/dd/yyyy", TimeZone.getDefault())
                } catch (e: Exception) {
                    Forest.error(e)
                    null
                }
                if (date != null) {
                    birthdayCalendar.time = date
                    form.tvPetBirthdayValue.text = birthdayCalendar.time.fmtDate("MM/dd/yyyy", TimeZone.getDefault())
                }
            }
            // The remove button appears only when an existing pet is being edited.
            binding.btnPetsRemove.fadeInWithDefaults()
            // Called with no bitmap and no cache, so setImage falls through to loading the stored
            // image URL.
            updateProfileImage()
            updateBackgroundImage()

            mPetToSave.profile.gender?.let { gender -> PsPetGender.findGender(gender)?.let { form.tvPetGenderValue.text = it.Entry(this).toString() } }

            // Both the weight and the unit must be present. An unknown unit label falls back to
            // METRIC. "#.##" drops trailing zeros, so 12.0 shows as "12" and 12.5 as "12.5", and
            // the decimal separator follows the default locale ("12,5" under a German locale).
            if (mPetToSave.profile.weight != null && mPetToSave.profile.unit != null) {
                val weightUnit = PSPetWeight.findPetWeightByLabel(mPetToSave.profile.unit ?: "") ?: PSPetWeight.METRIC
                val df: Format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.getDefault()))
                val weightText = String.format("%s %s", df.format(mPetToSave.profile.weight), weightUnit.Entry(this))
                form.tvPetWeightValue.text = weightText
            }
        } else {
            // The add path starts from an empty model. The form keeps its layout defaults and the
            // remove button stays hidden.
            mPetToSave = PsModelPet()
            setupToolbarTitle(
                binding.includedToolbar.toolbar as Toolbar,
                binding.includedToolbar.toolbarTitle as AppCompatTextView,
                getString(R.string.add_pet)
            )
        }

        (binding.includedToolbar.btnRight as MaterialButton).subscribeThrottledClicks {
            // Saving requires a name, a pet type, a non-blank first breed and a gender. If any is
            // missing, an error dialog shows and nothing is sent.
            val breed = mPetToSave.profile.breed.firstOrNull()?.trim() ?: ""
            if (mPetToSave.profile.name.isNullOrEmpty() || mPetToSave.profile.petType.isNullOrEmpty() || breed.isEmpty() || mPetToSave.profile.gender == null) {
                errorDialog(this, this, getString(R.string.pet_info_check), getString(R.string.error)) {}
                return@subscribeThrottledClicks Unit
            } else {
                // A newly picked and decoded image replaces the stored one; otherwise it is kept.
                mPetToSave.profile.profileImage = profileImageBase64.ifEmpty { mPetToSave.profile.profileImage }
                mPetToSave.profile.profileImageBackground = backgroundImageBase64.ifEmpty { mPetToSave.profile.profileImageBackground }
            }

            // The same form serves both cases. An intent pet is updated, and otherwise a new pet
            // is created.
            if (hasPet()) petViewModel.updatePet(this, mPetToSave) else petViewModel.createPet(this, mPetToSave)
        }

        (binding.includedToolbar.btnLeft as MaterialButton).subscribeThrottledClicks { finish() }
        petImagesBinding.rrProfileImage.subscribeThrottledClicks {
            // The flag must be set before the dialog because the chosen launcher's result arrives
            // after this click has returned.
            isEditingBackground = false
            showImageSourcePicker(onCamera = { openCamera(true) }, onGallery = { openGallery(true) })
        }
        petImagesBinding.rrBackgroundImage.subscribeThrottledClicks {
            isEditingBackground = true
            showImageSourcePicker(onCamera = { openCamera(false) }, onGallery = { openGallery(false) })
        }
        petFormBinding.rlGender.subscribeThrottledClicks { showGenderActionSheet() }
        petFormBinding.rlPetType.subscribeThrottledClicks { showPetTypeActionSheet() }
        binding.btnPetsRemove.subscribeThrottledClicks { showPetDeleteDialog() }
        // A breed can only be picked for a known pet type. Without one, a toast appears and the
        // click returns before anything launches.
        petFormBinding.rlBreed.subscribeThrottledClicks {
            showEditBreedActivity(
                this@ActPetEdit,
                PsPetType.getPetType(mPetToSave.profile.petType) ?: run {
                    toast("Please select a pet type", isCentered = false)
                    return@subscribeThrottledClicks Unit
                },
                preselectedBreed = mPetToSave.profile.breed.firstOrNull() ?: ""
            )
        }
        petFormBinding.rlBirthday.subscribeThrottledClicks {
            // MaterialDatePicker works in UTC milliseconds, so the local offset is added to make
            // the UTC date match the local one. For example, at UTC+2, 00:30 local on 5 March is
            // 22:30 UTC on 4 March; adding 2 hours gives 00:30 UTC on 5 March, so 5 March is
            // highlighted.
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(R.string.select_date)
                .setSelection(birthdayCalendar.timeInMillis + birthdayCalendar.timeZone.getOffset(birthdayCalendar.timeInMillis))
                .setTheme(R.style.MaterialCalendarThemeSamsung)
                .build()
            picker.addOnPositiveButtonClickListener { selection ->
                birthdayCalendar.timeInMillis = selection - birthdayCalendar.timeZone.getOffset(selection)
                val formatted = birthdayCalendar.time.fmtDate("MM/dd/yyyy", TimeZone.getDefault())
                petFormBinding.etRenamePet.hideKeyboardFrom()
                mPetToSave.profile.birthday = formatted
                petFormBinding.tvPetBirthdayValue.text = formatted
            }
            picker.show(supportFragmentManager, "PS_DATE_PICKER")
        }
        petFormBinding.rlWeight.subscribeThrottledClicks {
            // The toolbar buttons are hidden while the weight dialog is open. Its callback
            // restores them whether the dialog was confirmed or cancelled.
            hideBottomButtons()
            PSPetWeight.METRIC.displayConfirmDialog(this) { cancelled, _, _, _ ->
                showBottomButtons()
                // The value is read from XNumberPicker2.instance as the callback finds it. On
                // confirm, the weight is stored and the unit keeps its existing label, or becomes
                // METRIC when none or an unknown one is set. This handler never switches units.
                lastWeight = XNumberPicker2.instance.value.toDouble()
                val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.getDefault()))
                if (!cancelled) {
                    mPetToSave.profile.weight = XNumberPicker2.instance.value.toDouble()
                    val selectedWeight = PSPetWeight.findPetWeightByLabel(mPetToSave.profile.unit ?: "") ?: PSPetWeight.METRIC
                    mPetToSave.profile.unit = selectedWeight.label
                    val weightText = String.format("%s %s", df.format(lastWeight), selectedWeight.Entry(this@ActPetEdit))
                    petFormBinding.tvPetWeightValue.text = weightText
                }
            }
        }
        // The first click reveals the edit field filled with the current name. A click while it is
        // visible commits the typed name.
        petFormBinding.rlBtnPetName.subscribeThrottledClicks() {
            if (!petFormBinding.etRenamePet.isVisible()) {
                petFormBinding.etRenamePet.fadeInInstant()
                petFormBinding.etRenamePet.setText(petFormBinding.tvPetName.text)
            } else {
                savePetName()
            }
        }
        // Done or Enter commits the name and returns false. Any other action returns true, which
        // marks it as consumed.
        petFormBinding.etRenamePet.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                savePetName()
                return@setOnEditorActionListener false
            } else {
                return@setOnEditorActionListener true
            }
        }

        // Losing focus also commits. A name that is typed and then left by tapping another row is
        // still kept.
        petFormBinding.etRenamePet.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) savePetName()
        }

        // A Right carrying a PsModelPet replaces the form's model with the returned one before the
        // profile opens, so the profile shows that model. A Left shows the check dialog.
        observeLiveData(this, petViewModel.pet, false) {
            ((it as? Right)?.value as? PsModelPet)?.let { created ->
                mPetToSave = created
                openPetProfile()
            }
            if (it is Left) errorDialog(this, this, getString(R.string.pet_info_check), getString(R.string.error)) {}
        }

        // A Right here opens the profile with the current form model, since no model is carried in
        // this result.
        observeLiveData(this, petViewModel.petName, false) {
            if (it is Right) openPetProfile()
            if (it is Left) errorDialog(this, this, getString(R.string.pet_info_check), getString(R.string.error)) {}
        }

        // While the keyboard is open (renaming) the dividers and image titles step aside.
        XKeyboardUtils.registerSoftInputChangeListener(this) { visible ->
            if (visible) { hideDividers(); hideImageTitles() } else { showDividers(); showImageTitles() }
        }
    }

    fun hasPet(): Boolean = savedPet != null

    /** The saved pet's profile screen replaces this form. */
    private fun openPetProfile() {
        // The model travels as a Parcelable extra under the same key this screen reads. finish()
        // removes the form from the back stack.
        startActivity(Intent(this, ActPetProfile::class.java).putExtra(EXTRA_SAVED_PET, mPetToSave))
        finish()
    }

    /** An alert with one OK button that runs onOk; a cancellable one can also be dismissed. */
    private fun errorDialog(
        context: Context,
        activity: BaseMqttActivity,
        message: String,
        title: String,
        isCancellable: Boolean = false,
        onOk: () -> Unit
    ) {
        // The dialog can be dismissed only when isCancellable is true. In that case a Cancel
        // button with a null listener is added, and it just closes the dialog.
        activity.showDialog({
            setTitle(title)
            setMessage(message)
            setPositiveButton(context.getString(android.R.string.ok)) { _, _ -> onOk() }
            if (isCancellable) setNegativeButton(context.getString(R.string.cancel), null)
        }, isCancellable)
    }

    private fun toast(message: String, isCentered: Boolean) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            if (isCentered) setGravity(android.view.Gravity.CENTER, 0, 0)
        }.show()
    }

    private fun showNotice(action: PetEditAction, isLong: Boolean) {
        Toast.makeText(this, action.messageRes, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** Lets the user take the image with the camera or choose it from the library. */
    private fun showImageSourcePicker(onCamera: () -> Unit, onGallery: () -> Unit) {
        showDialog({
            setTitle(R.string.pet_edit_handler_choose_photo)
            // Index 0 is the camera. Any other index goes to the library.
            setItems(arrayOf("Camera", getString(R.string.choose_from_library))) { _, which ->
                if (which == 0) onCamera() else onGallery()
            }
        }, true)
    }

    /**
     * A cancel or a missing "Breed" extra leaves the breeds unchanged. A picked breed replaces the
     * whole list with that single entry.
     */
    private val breedLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val breed = result.data?.getStringExtra("Breed")
        if (result.resultCode == RESULT_OK && breed != null) {
            mPetToSave.profile.breed = arrayListOf(breed)
            populateBreedChips()
        }
    }

    /** Opens the breed list of petType; the picked breed becomes the pet's breed. */
    private fun showEditBreedActivity(activity: ActPetEdit, petType: PsPetType, preselectedBreed: String) {
        // The pet type goes as a Parcelable, with the current first breed so the list can
        // preselect it.
        breedLauncher.launch(Intent(activity, ActPetBreeds::class.java).putExtra("type", petType as android.os.Parcelable).putExtra("Breed", preselectedBreed))
    }

    override fun onResume() {
        super.onResume()
        logAnalyticsEvent("app_pet_profile_edit")
    }

    private fun createPickerBuilder(): PickerIntentBuilder {
        val builder = PickerIntentBuilder(this)
        // The picker is capped at 1080 by 1080 with cropping on. Each caller then sets the crop
        // shape and aspect for its slot.
        builder.maxWidth = 1080
        builder.maxHeight = 1080
        builder.keepRatio = false
        builder.crop = true
        return builder
    }

    // Profile images are cropped square and oval, background images 3:2
    private fun openCamera(isProfile: Boolean) {
        val builder = createPickerBuilder()
        builder.source = PickerSource.CAMERA
        if (isProfile) {
            builder.cropOval = true
            builder.cropX = 1.0f
            builder.cropY = 1.0f
            builder.crop = true
        } else {
            builder.cropX = 3.0f
            builder.cropY = 2.0f
            builder.crop = true
        }
        // The result lands in cameraLauncher, which routes it by isEditingBackground, not by
        // isProfile.
        cameraLauncher.launch(builder.createIntent())
    }

    private fun openGallery(isProfile: Boolean) {
        val builder = createPickerBuilder()
        builder.source = PickerSource.GALLERY
        if (isProfile) {
            builder.cropOval = true
            builder.cropX = 1.0f
            builder.cropY = 1.0f
            builder.crop = true
        } else {
            builder.cropX = 3.0f
            builder.cropY = 2.0f
            builder.crop = true
        }
        galleryLauncher.launch(builder.createIntent())
    }

    /**
     * With a bitmap, that bitmap is shown. With useCached, the cached profileBitmap is shown.
     * Otherwise the stored profile image URL is loaded without a placeholder.
     */
    fun updateProfileImage(bitmap: Bitmap? = null, useCached: Boolean = false) {
        setImage(
            bitmap,
            useCached,
            petImagesBinding.ivSmallProfile,
            profileBitmap,
            mPetToSave.profile.profileImage,
            null
        ) { profileBitmap = it }
    }

    /**
     * Same as the profile case, except the URL load uses the placeholder colour.
     */
    fun updateBackgroundImage(bitmap: Bitmap? = null, useCached: Boolean = false) {
        setImage(
            bitmap,
            useCached,
            petImagesBinding.ivSmallBackground,
            backgroundBitmap,
            mPetToSave.profile.profileImageBackground,
            R.color.pet_image_placeholder
        ) { backgroundBitmap = it }
    }

    /**
     * shown is null only when no bitmap was given and the cache is either unwanted or empty, and
     * only then is the URL loaded. With a bitmap and a current drawable, the caller first receives
     * that drawable as a bitmap, or null when its intrinsic width is 0 or less, such as a colour
     * drawable, and then the new bitmap is set. With a bitmap and no drawable, only the notice
     * shows.
     */
    private fun setImage(
        bitmap: Bitmap?,
        useCached: Boolean,
        view: ImageView,
        cachedBitmap: Bitmap?,
        url: String?,
        placeholder: Int?,
        onPreviousBitmap: (Bitmap?) -> Unit
    ) {
        val shown: Unit? = if (bitmap == null) {
            cachedBitmap?.takeIf { useCached }?.let { view.setImageBitmap(it) }
        } else {
            // Hand the currently shown image to the caller before replacing it
            view.drawable?.let { drawable ->
                onPreviousBitmap(drawable.takeIf { it.intrinsicWidth > 0 }?.toBitmap())
                view.setImageBitmap(bitmap)
            } ?: showNotice(PetEditAction.IMAGE_MISSING, true)
            Unit
        }
        // Nothing local to show, fall back to the stored image url
        if (shown == null) {
            placeholder?.let { view.loadImage(url, placeholder = it) }
                ?: view.loadImage(url)
        }
    }

    /**
     * The slot is chosen by isEditingBackground. A URI that decodes to null still calls the update
     * with null, which reloads the stored URL and leaves the Base64 untouched. A decoded bitmap is
     * shown first and then encoded for the save handler.
     */
    fun loadImageBitmaps() {
        val bitmap = when {
            isEditingBackground -> backgroundImageUri?.let {
                val b = decodeBitmap(it)
                updateBackgroundImage(b)
                b
            }
            else -> profileImageUri?.let {
                val b = decodeBitmap(it)
                updateProfileImage(b)
                b
            }
        }
        if (bitmap != null) {
            if (isEditingBackground) {
                backgroundImageBase64 = bitmapToBase64(bitmap)
            } else {
                profileImageBase64 = bitmapToBase64(bitmap)
            }
        }
    }

    /**
     * Each entry carries its index, the gender and its display label. The picked gender's value
     * and title go into the model and the row.
     */
    private fun showGenderActionSheet() {
        LongClickOverlay(
            this@ActPetEdit, binding.root, petGenders
                .mapIndexed { index, gender -> CsdData(index, gender, gender.Entry(this)) }
        ) { csdData, _ ->
            mPetToSave.profile.gender = csdData.item.value
            petFormBinding.tvPetGenderValue.text = csdData.title()
        }.showDialogRenderer()
    }

    private fun showPetTypeActionSheet() {
        LongClickOverlay(
            activity = this@ActPetEdit, rootView = binding.root,
            items = petTypes.mapIndexed { index, petType -> CsdData(index, petType, petType.Entry(this@ActPetEdit)) },
            selectedIndex = petTypes.indexOf(PsPetType.getPetType(mPetToSave.profile.petType))
        ) { csdData, _ ->
            val value = csdData.item.species
            // Breeds belong to a species, so switching species clears them and redraws the chips.
            // Picking the same species again keeps the breed.
            if (value != mPetToSave.profile.petType) {
                mPetToSave.profile.breed = arrayListOf()
                populateBreedChips()
            }
            mPetToSave.profile.petType = value
            petFormBinding.tvPetTypeValue.text = csdData.title()
        }.showDialogRenderer()
    }

    /**
     * The chips are rebuilt from scratch on every call, and removeAllViews prevents duplicates
     * from earlier calls. An empty breed list shows the placeholder text instead.
     */
    fun populateBreedChips() = with(petFormBinding) {
        if (mPetToSave.profile.breed.isNotEmpty()) {
            tvPetBreed.fadeOutGone()
            val targetFlexbox = fbLytBreedChips
            val inflater = LayoutInflater.from(this@ActPetEdit)

            targetFlexbox.removeAllViews()
            for (breed in mPetToSave.profile.breed) {
                val chipLayout = inflater.inflate(R.layout.view_breed_chip, targetFlexbox, false)
                // The chip layout must contain chipBreed. Otherwise this throws, naming the
                // missing ID.
                val chip: Chip = chipLayout.findViewById(R.id.chipBreed)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + chipLayout.resources.getResourceName(R.id.chipBreed)
                    )
                chip.text = breed
                chip.isCheckable = false
                chip.setOnCloseIconClickListener { }
                targetFlexbox.addView(
                    chipLayout as LinearLayout,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            fbLytBreedChips.fadeIn()
        } else {
            tvPetBreed.fadeIn()
            fbLytBreedChips.removeAllViews()
            fbLytBreedChips.fadeOutGone()
        }
    }

    private fun showPetDeleteDialog() {
        errorDialog(
            this, this,
            "Are you sure you want to delete this pet?",
            "Warning",
            isCancellable = true
        ) {
            // The deletion is keyed by petId. Cancelling the dialog skips this block entirely.
            petViewModel.deletePet(this@ActPetEdit, mPetToSave.petId)
            // The observer is registered only after the user confirms; on success the stored pets
            // are reloaded before the screen closes.
            observeLiveData(this@ActPetEdit, petViewModel.petPhoto, false) {
                if (it is Right) {
                    (petViewModel.petRepository as app.devices.PetRepository).loadPets(true)
                    finish()
                }
            }
        }
    }

    fun showDividers() = with(binding) {
        with(petFormBinding) {
            with(petImagesBinding) {
                // For a new pet the remove button stays hidden here and in hideDividers. For an
                // existing pet it is shown instantly, without a fade.
                if (hasPet()) btnPetsRemove.visibility = View.VISIBLE else btnPetsRemove.fadeOutGone()
                listOf(
                    dividerIv1, dividerIv2, dividerIv3,
                    dividerCentral2, dividerCentral3, dividerCentral4,
                    dividerCentral6, dividerCentral,
                    tvPetProfileTitle
                ).forEach { it.fadeIn() }
            }
        }
    }

    fun hideDividers() = with(binding) {
        with(petFormBinding) {
            with(petImagesBinding) {
                if (hasPet()) btnPetsRemove.visibility = View.GONE else btnPetsRemove.fadeOutGone()
                listOf(
                    dividerIv1, dividerIv2, dividerIv3,
                    dividerCentral2, dividerCentral3, dividerCentral4,
                    dividerCentral6, dividerCentral,
                    tvPetProfileTitle
                ).forEach { it.fadeOutGone() }
            }
        }
    }

    fun showImageTitles() = with(petImagesBinding) {
        listOf(tvTitleImages, rrProfileImage, rrBackgroundImage).forEach { it.fadeIn() }
    }

    fun hideImageTitles() = with(petImagesBinding) {
        listOf(tvTitleImages, rrProfileImage, rrBackgroundImage).forEach { it.fadeOutGone() }
    }

    fun showBottomButtons() = with(binding) {
        // The bottom buttons are the toolbar's Cancel and save buttons, hidden while the weight
        // dialog is open.
        listOf(includedToolbar.btnLeft, includedToolbar.btnRight as MaterialButton).forEach { it.fadeInWithDefaults() }
    }

    fun hideBottomButtons() = with(binding) {
        listOf(includedToolbar.btnLeft, includedToolbar.btnRight as MaterialButton).forEach { it.fadeOutGone() }
    }

    /**
     * This acts only while the edit field is visible, so a call with the field hidden changes
     * nothing. An empty name is accepted here and is rejected later by the save check.
     */
    fun savePetName() = with(petFormBinding) {
        if (etRenamePet.isVisible()) {
            etRenamePet.hideKeyboardFrom()
            etRenamePet.fadeOutGone()
            val newName = etRenamePet.text.toString()
            tvPetName.text = newName
            mPetToSave.profile.name = newName
            petAvatar.setImageResource(R.drawable.paw_t)
            tvPetTitle.fadeIn()
            tvPetName.fadeIn()
        }
    }

    /** The pet being edited, under the name the form's helpers use. */
    val petToSave: PsModelPet get() = mPetToSave

    fun getPetFormBinding(): PetEditBinding = petFormBinding

    /** Opens the camera for the profile image (true) or the background image (false). */
    fun launchCamera(isProfile: Boolean) = openCamera(isProfile)

    /** Opens the gallery for the profile image (true) or the background image (false). */
    fun launchGallery(isProfile: Boolean) = openGallery(isProfile)

    @get:JvmName("petFormBindingValue") // so that the explicit getPetFormBinding() keeps the plain getter name
    private val petFormBinding: PetEditBinding get() = PetEditBinding.bind(binding.root)
    private val petImagesBinding: PetImagesBinding get() = PetImagesBinding.bind(binding.root)

    /** The activity's binding, under the getter name the pet form's steps call. */
    @JvmName("binding")
    fun getBinding(): ActPetEditBinding = binding

    /** Shows the alert that init sets up (the form's dialogs, app.pet.edit.DispatchLambda). */
    fun runWithDialog(init: app.dialog.AlertDialogBuilder.() -> Unit, isCancellable: Boolean) = showDialog(init, isCancellable)

    /** The breed list's launcher: the picked breed becomes the pet's breed. */
    val breedsLauncher get() = breedLauncher

    /** Deletes the pet once the user confirmed; on success the stored pets are reloaded and the screen closes. */
    fun deleteEditedPet() {
        petViewModel.deletePet(this, mPetToSave.petId)
        // The observer is registered after the delete is requested. A Right reloads the stored
        // pets and then closes the screen.
        observeLiveData(this, petViewModel.petPhoto, false) {
            if (it is Right) {
                (petViewModel.petRepository as app.devices.PetRepository).loadPets(true)
                finish()
            }
        }
    }

    companion object {
        /** The pet being edited (null to add one), as PetEditCompanion puts it. */
        const val EXTRA_SAVED_PET = "CONST_INTENT_KEY_PET"

        /** Opens the pet form, for pet or (with null) for a new pet. */
        fun createIntent(context: Context, pet: PsModelPet?): Intent = PetEditCompanion.newIntent(context, pet)
    }
}
