/*
 * Runs the screen for creating or editing one schedule event on a door. onCreate reads the extras,
 * wires every control and then branches: in edit mode it asks the view model for the event, and in
 * create mode it loads the pets and preselects the days. The product and event observers both call
 * populateFromEvent. That method waits until the door has loaded, applies the door's timezone and
 * fills the form from the event only once. The form's state lives in a few fields: selectedPets,
 * accessValue, eventEnabled and doorTimezone. The save button sends that state to
 * addOrUpdateEvent, and a save or delete result closes the screen.
 */
package net.rensatix.platform.views.prirobex.schedule

import app.activity.feed.DoorItemAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import databinding.ActivityCsdAddEditScheduleBinding
import databinding.IncludeDoorAccessChooserBinding
import app.decor.DividerDecoration
import dialogs.PsDialogBuilder
import app.util3.asFlowable
import extensions.subscribeThrottledClicks
import extensions.configureWindow
import extensions.formatTime
import extensions.hide
import extensions.hideKeyboard
import extensions.observeData
import extensions.setVisibilityAnimated
import extensions.visible
import app.renrenia.HiltActivity
import androidx.lifecycle.LiveData
import net.rensatix.platform.views.customview.PsTimePickerView
import io.reactivex.rxjava3.core.BackpressureStrategy
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import java.util.TimeZone
import app.logging.Forest
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel
import app.prefs.AppPreferences
import app.either.Left
import app.either.Right
import ui.rotateView
import sleepmode.handlers.PickerCallbackSlot

/**
 * Screen for creating or editing one schedule event on the door named by the "CONST_THING_NAME" extra. It
 * is in edit mode when a non-blank "scheduleId" extra is passed.
 */
class ActCSDAddEditSchedule : HiltActivity(2) {

    /**
     * Supplies the loaded event, the save, validation and delete results, the repeat-day label
     * arithmetic and the pet repository.
     */
    val viewModel: PsCSDScheduleViewModel by viewModels()
    /**
     * Pet ids from the loaded event, filled by populateFromEvent; setupPetsList preselects these
     * pets only while this list is non-empty.
     */
    private val eventPetIds = ArrayList<String>()
    val tempList = ArrayList<PsModelPet>()
    /**
     * The pets currently chosen, kept in the order they were picked. togglePetSelection adds and
     * removes entries by equality, and getSelectedPetIds turns them into the ids that are saved.
     */
    @JvmField // read as a field by DoorItemAdapter (Java)
    val selectedPets = ArrayList<PsModelPet>()

    /**
     * Empty when the extra is missing; it is still passed to every view model call and to the
     * analytics event.
     */
    val thingName by lazy { intent.extras?.getString("CONST_THING_NAME").orEmpty() }
    /**
     * Stays empty when no "scheduleId" extra is given; isEditMode uses this to pick create or edit
     * behaviour.
     */
    @JvmField // read as a field by DialogActionListener 2 (Java)
    var scheduleId: String = ""
    /**
     * Holds the tag of the access button that selectAccess last matched and is sent to the save
     * call unchanged. It stays empty until an access value is chosen.
     */
    var accessValue: String = ""
    /**
     * True for a new event; in edit mode it is copied from the loaded event, so saving keeps the
     * event's enabled flag.
     */
    private var eventEnabled: Boolean = true
    /**
     * The device default until populateFromEvent replaces it with the door's timezone. Both the
     * time picker and the save call use it.
     */
    private var doorTimezone: TimeZone = TimeZone.getDefault()

    /** The door the product view model has loaded, or null before it loads. */
    val psCSDProduct: net.rensatix.platform.data.models.prirobex.PsCSDProduct?
        get() = productViewModel.getProductLiveData().value as net.rensatix.platform.data.models.prirobex.PsCSDProduct?

    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCsdAddEditScheduleBinding.inflate(layoutInflater) }

    companion object {
        // Flips the section between shown and hidden and turns its chevron to match; returns whether it is now shown
        fun toggleSection(group: ViewGroup, chevron: ImageView): Boolean {
            // A section that is GONE or INVISIBLE becomes VISIBLE; only a VISIBLE one is hidden.
            group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            val isVisible = group.visibility == View.VISIBLE
            // The chevron turns by equal and opposite angles on open and close, so it tracks the
            // section state as long as every change goes through here.
            if (isVisible) {
                rotateView(chevron, 90f)
            } else {
                rotateView(chevron, -90f)
            }
            return isVisible
        }

        /** The static form ScheduleClickListener calls. */
        @JvmStatic
        fun toggleSectionVisibility(group: ViewGroup, chevron: ImageView): Boolean = toggleSection(group, chevron)
    }

    /**
     * Only registers the observers; the views themselves are wired in onCreate.
     */
    override fun initViews() {
        setupObservers()
    }

    /**
     * Delegates to the base activity's progress dialog; the flag says whether the user can dismiss
     * it.
     */
    fun showSpinner(cancelable: Boolean) = showProgressDialog(cancelable)

    /** The delete dialog's confirm (DialogActionListener 2): the spinner, as the remove button shows it. */
    fun showLoading(show: Boolean) = if (show) showSpinner(true) else dismissProgressDialog()

    /** The loaded door, for DialogActionListener 2 (its schedule view model is scheduleViewModel below). */
    fun getProduct(): net.rensatix.platform.data.models.prirobex.PsCSDProduct? = psCSDProduct

    fun hideSpinner() = dismissProgressDialog()

    /**
     * The spinner goes up first and stays until populateFromEvent, a validation result, or a save
     * or delete result hides it.
     */
    fun setupObservers() {
        showSpinner(true)
        // The product and the event can arrive in either order, so both feed populateFromEvent.
        // That method returns early until the product is present.
        observeData(this, productViewModel.updateThingName(thingName), false) { populateFromEvent() }
        observeData(this, viewModel.scheduleEvent, false) { populateFromEvent() }
        // A finished save closes the screen. A validation result below only drops the spinner, so
        // the user can correct the form.
        observeData(this, viewModel.saveEventState, false) {
            hideSpinner()
            finish()
        }
        observeData(this, viewModel.validationState, false) { hideSpinner() }
        // A finished delete, from the remove button or the conflict dialog, also closes the
        // screen.
        observeData(this, viewModel.deleteEventState, false) {
            hideSpinner()
            finish()
        }
    }

    /**
     * These four methods follow one pattern: true shows a section's value text and hides its error
     * text, and false does the reverse. The petChecked, timeChecked, dayChecked and accessChecked
     * setters drive them.
     */
    fun setAccessValueVisible(visible: Boolean) = if (visible) {
        binding.tvAccessValue.visible()
        binding.tvAccessError.hide()
    } else {
        binding.tvAccessValue.hide()
        binding.tvAccessError.visible()
    }

    fun setPetsValueVisible(visible: Boolean) = if (visible) {
        binding.tvPetsValue.visible()
        binding.tvPetsError.hide()
    } else {
        binding.tvPetsValue.hide()
        binding.tvPetsError.visible()
    }

    fun setRepeatValueVisible(visible: Boolean) = if (visible) {
        binding.tvRepeatValue.visible()
        binding.tvRepeatError.hide()
    } else {
        binding.tvRepeatValue.hide()
        binding.tvRepeatError.visible()
    }

    fun setStartTimeValueVisible(visible: Boolean) = if (visible) {
        binding.tvStartTimeValue.visible()
        binding.tvStartTimeError.hide()
    } else {
        binding.tvStartTimeValue.hide()
        binding.tvStartTimeError.visible()
    }

    /**
     * The button's tag is its day value. Selecting ORs that value into the stored days, which adds
     * the day. Deselecting XORs it back out, which clears the day because the bit was set when the
     * button was selected. The returned label replaces the repeat text each time.
     */
    fun toggleDayButton(view: View) {
        view.isSelected = !view.isSelected
        if (view.isSelected) {
            binding.tvRepeatValue.text =
                viewModel.formatDayLabel(this, view.tag.toString()) { current, day -> current or day }
        }
        else {
            binding.tvRepeatValue.text =
                viewModel.formatDayLabel(this, view.tag.toString()) { current, day -> current xor day }
        }
    }

    /**
     * Splits the day string through the view model and toggles each button whose tag equals a
     * part. A part that matches no tag is ignored. Because buttons are toggled rather than set,
     * applying the same string twice deselects those days again.
     */
    fun selectDaysOfWeek(dayOfWeek: String) {
        val daysList = viewModel.separateBinaryString(dayOfWeek)
        daysList.forEach { day ->
            when (day.toString()) {
                binding.inclRepeatChooser.btnSunday.tag.toString() ->
                    toggleDayButton((binding.inclRepeatChooser.btnSunday as MaterialButton))

                binding.inclRepeatChooser.btnMonday.tag ->
                    toggleDayButton((binding.inclRepeatChooser.btnMonday as MaterialButton))

                binding.inclRepeatChooser.btnTuesday.tag ->
                    toggleDayButton((binding.inclRepeatChooser.btnTuesday as MaterialButton))

                binding.inclRepeatChooser.btnWednesday.tag ->
                    toggleDayButton((binding.inclRepeatChooser.btnWednesday as MaterialButton))

                binding.inclRepeatChooser.btnThursday.tag ->
                    toggleDayButton((binding.inclRepeatChooser.btnThursday as MaterialButton))

                binding.inclRepeatChooser.btnFriday.tag ->
                    toggleDayButton((binding.inclRepeatChooser.btnFriday as MaterialButton))

                binding.inclRepeatChooser.btnSaturday.tag ->
                    toggleDayButton((binding.inclRepeatChooser.btnSaturday as MaterialButton))
            }
        }
    }

    /**
     * Called from the keyboard action, from focus loss and from the save button. It does nothing
     * when the edit field is already hidden, so repeated calls leave the form as it is. Otherwise
     * it copies the typed title into the value label and restores the label row.
     */
    fun commitTitleEdit() {
        binding.etTitle.run {
            if (visibility == View.VISIBLE) {
                hideKeyboard()
                hide()
                val text = binding.etTitle.text.toString()
                binding.tvTitleValue.text = text
                binding.etTitle.setText(text)
                binding.ivTitleEdit.setImageResource(2131231185)
                binding.tvTitle.visible()
                binding.tvTitleValue.visible()
            }
        }
    }

    /**
     * Uses a blank check, so an id made only of whitespace still counts as create mode.
     */
    fun isEditMode(): Boolean = !scheduleId.isBlank()

    /**
     * Keeps the selection order; this is the id list the save call and the save-action properties
     * hand on.
     */
    fun getSelectedPetIds(): ArrayList<String> = selectedPets.mapTo(ArrayList(selectedPets.size)) { it.petId }

    /**
     * Toggles by equality. The summary text is then rebuilt from every selected pet, and a pet
     * with a null name adds an empty entry between the commas.
     */
    fun togglePetSelection(pet: PsModelPet) {
        val existing = selectedPets.firstOrNull { it == pet }
        if (existing != null) selectedPets.remove(existing)
        else selectedPets.add(pet)
        binding.tvPetsValue.text = null
        binding.tvPetsValue.text = selectedPets.joinToString(", ") { it.name.orEmpty() }
    }

    /**
     * Gives one string to the one-way values, IN_ONLY and OUT_ONLY, and another to everything
     * else, including values that fromString does not recognise. isDoorOnly switches to a separate
     * pair of strings.
     */
    fun getAccessLabel(access: String, isDoorOnly: Boolean): String {
        val value = PsCSDAccess.fromString(access)
        if (isDoorOnly) {
            return when (value) {
                PsCSDAccess.IN_ONLY, PsCSDAccess.OUT_ONLY -> getString(2131952277)
                else -> getString(2131952278)
            }
        }
        return when (value) {
            PsCSDAccess.IN_ONLY, PsCSDAccess.OUT_ONLY -> getString(2131952279)
            else -> getString(2131952280)
        }
    }

    /**
     * Follows the same one-way versus other split and the same isDoorOnly switch as
     * getAccessLabel, but returns description text.
     */
    fun getAccessDescription(access: String, isDoorOnly: Boolean): String {
        val value = PsCSDAccess.fromString(access)
        if (isDoorOnly) {
            return when (value) {
                PsCSDAccess.IN_ONLY, PsCSDAccess.OUT_ONLY -> getString(2131952282)
                else -> getString(2131952283)
            }
        }
        return when (value) {
            PsCSDAccess.IN_ONLY, PsCSDAccess.OUT_ONLY -> getString(2131952284)
            else -> getString(2131952285)
        }
    }

    /**
     * Shows the value text, hides the picker with an animation and turns the chevron back only if
     * the picker was open. This keeps a closed chevron from being turned twice. The next three
     * collapse methods do the same for their sections.
     */
    fun collapseStartTimePicker() {
        setStartTimeValueVisible(true)
        val wasVisible = binding.npStartTime.visibility == View.VISIBLE
        setVisibilityAnimated(View.GONE, binding.npStartTime, true)
        if (wasVisible) rotateView(binding.ivStartTimeChevron, -90f)
    }

    fun collapsePetsList() {
        setPetsValueVisible(true)
        val wasVisible = binding.rvPets.visibility == View.VISIBLE
        setVisibilityAnimated(View.GONE, binding.rvPets, true)
        if (wasVisible) rotateView(binding.ivPetsChevron, -90f)
    }

    fun collapseRepeatChooser() {
        setRepeatValueVisible(true)
        val wasVisible = binding.inclRepeatChooser.root.visibility == View.VISIBLE
        setVisibilityAnimated(View.GONE, binding.inclRepeatChooser.root, true)
        if (wasVisible) rotateView(binding.ivRepeatChevron, -90f)
    }

    fun collapseAccessChooser() {
        setAccessValueVisible(true)
        val wasVisible = binding.flInclDoorAccessChooser.visibility == View.VISIBLE
        setVisibilityAnimated(View.GONE, binding.flInclDoorAccessChooser, true)
        if (wasVisible) rotateView(binding.ivAccessChevron, -90f)
    }

    /* The section click handler (ScheduleClickListener) closes the other sections under these names. */
    fun togglePetsList() = collapsePetsList()
    fun toggleStartTimePicker() = collapseStartTimePicker()
    fun toggleRepeatChooser() = collapseRepeatChooser()
    fun toggleAccessChooser() = collapseAccessChooser()

    /**
     * Binds the access chooser to the root view on each call, so every call returns a new binding
     * object over the same views.
     */
    fun getAccessBinding(): IncludeDoorAccessChooserBinding = IncludeDoorAccessChooserBinding.bind(binding.root)

    /* The form under the names the save action (ScheduleSaveAction) reads it by. */
    val affectedPetIds: List<String> get() = getSelectedPetIds()
    val petIds: List<String> get() = getSelectedPetIds()
    val scheduleViewModel: PsCSDScheduleViewModel get() = viewModel
    @get:JvmName("accessBindingView")
    val accessBinding: IncludeDoorAccessChooserBinding get() = getAccessBinding()
    val accessCheckedData: String get() = accessValue
    val isEditSchedule: Boolean get() = isEditMode()
    val timeZone: TimeZone? get() = doorTimezone
    val isEnabled: Boolean get() = eventEnabled

    /** Each check's result: its section shows the value (true) or its error (false). */
    var petChecked: Boolean = false
        set(value) { field = value; setPetsValueVisible(value) }
    var timeChecked: Boolean = false
        set(value) { field = value; setStartTimeValueVisible(value) }
    var dayChecked: Boolean = false
        set(value) { field = value; setRepeatValueVisible(value) }
    var accessChecked: Boolean = false
        set(value) { field = value; setAccessValueVisible(value) }

    /** Finishes the screen's set-up once its content is set: the bottom sheet, when the layout has one. */
    fun completeSetup() = setupBottomSheet()

    /** Shows a dialog that [init] fills in (ScheduleSaveAction 0 hands ScheduleResultHandler 0). */
    fun runAction(init: (Any?) -> Any, cancelable: Boolean) = showDialog({ init(this) }, cancelable)

    /**
     * Set-up runs in this order: read the id, fix the static labels, install the listeners, then
     * branch on edit or create mode. The branch must come after the id is read, because isEditMode
     * depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (intent.extras?.getString("scheduleId")).let {
            // A missing extra keeps the empty default, so the screen opens in create mode.
            scheduleId = it ?: scheduleId
        }

        (binding.inclToolbar.btnLeft as MaterialButton).text = getString(2131952097)
        (binding.inclToolbar.btnRight as MaterialButton).text = getString(2131952108)
        // The pets card is disabled until setupPetsList enables it once the pet list has arrived.
        binding.cvPets.isEnabled = false

        // The lambda ignores the current value and returns "0", so the stored days are reset
        // before any button adds or removes a day.
        viewModel.formatDayLabel(this, "0") { _, day -> day }

        // The picker uses a 24-hour clock only if the saved preference says so; the default is a
        // 12-hour clock.
        binding.npStartTime.setUse24Hour(
            AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false),
            true
        )

        // A tap on the title card swaps the read-only labels for the edit field and gives the
        // field focus.
        binding.cvTitle.setOnClickListener {
            binding.tvTitle.hide()
            binding.tvTitleValue.hide()
            binding.etTitle.visible()
            binding.etTitle.requestFocus()
        }
        binding.etTitle.setOnEditorActionListener { _, _, _ ->
            commitTitleEdit()
            // Returning false leaves the keyboard action unconsumed, so its default handling still
            // runs after the commit.
            false
        }
        binding.etTitle.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) commitTitleEdit() }

        // The picker writes the picked time into timeText (PsTimePickerView.notifyValueChanged).
        binding.npStartTime.setOnValueChangeListener(PickerCallbackSlot(2, this))

        (binding.inclToolbar.btnRight as MaterialButton).subscribeThrottledClicks {
            commitTitleEdit()
            showSpinner(true)
            viewModel.addOrUpdateEvent(
                thingName,
                scheduleId,
                binding.etTitle.text.toString(),
                binding.npStartTime.getSelectedTime24H(),
                doorTimezone,
                getSelectedPetIds(),
                accessValue,
                eventEnabled
            )
        }

        (binding.inclToolbar.btnLeft as MaterialButton).setOnClickListener { finish() }

        // These cards only toggle their own section. Closing the other sections is left to the
        // collapse methods.
        binding.cvPets.setOnClickListener { toggleSection(binding.rvPets, binding.ivPetsChevron) }
        binding.cvStartTime.setOnClickListener { toggleSection(binding.npStartTime, binding.ivStartTimeChevron) }
        binding.cvRepeat.setOnClickListener { toggleSection(binding.inclRepeatChooser.root, binding.ivRepeatChevron) }

        (binding.inclRepeatChooser.btnSunday as MaterialButton).setOnClickListener { toggleDayButton(it) }
        (binding.inclRepeatChooser.btnMonday as MaterialButton).setOnClickListener { toggleDayButton(it) }
        (binding.inclRepeatChooser.btnTuesday as MaterialButton).setOnClickListener { toggleDayButton(it) }
        (binding.inclRepeatChooser.btnWednesday as MaterialButton).setOnClickListener { toggleDayButton(it) }
        (binding.inclRepeatChooser.btnThursday as MaterialButton).setOnClickListener { toggleDayButton(it) }
        (binding.inclRepeatChooser.btnFriday as MaterialButton).setOnClickListener { toggleDayButton(it) }
        (binding.inclRepeatChooser.btnSaturday as MaterialButton).setOnClickListener { toggleDayButton(it) }
        // The four access buttons pass their own tags to selectAccess, which keeps the value, the
        // toggle group and the label in step.
        binding.cvAccess.setOnClickListener { toggleSection(binding.flInclDoorAccessChooser, binding.ivAccessChevron) }

        (getAccessBinding().btnAllowInOut as MaterialButton).setOnClickListener { selectAccess(it.tag.toString()) }
        (getAccessBinding().btnAllowIn as MaterialButton).setOnClickListener { selectAccess(it.tag.toString()) }
        (getAccessBinding().btnAllowOut as MaterialButton).setOnClickListener { selectAccess(it.tag.toString()) }
        (getAccessBinding().btnLocked as MaterialButton).setOnClickListener { selectAccess(it.tag.toString()) }

        // Removes the event under scheduleId; the delete result observer closes the screen.
        binding.btnRemoveEvent.subscribeThrottledClicks {
            showSpinner(true)
            viewModel.deleteDeviceEvent(thingName, scheduleId)
        }

        // Each button shows the first letter of the localised full day name, uppercased. In
        // English MONDAY gives "M", and TUESDAY and THURSDAY both give "T".
        mapOf(
            binding.inclRepeatChooser.btnSunday as MaterialButton to DayOfWeek.SUNDAY,
            binding.inclRepeatChooser.btnMonday as MaterialButton to DayOfWeek.MONDAY,
            binding.inclRepeatChooser.btnTuesday as MaterialButton to DayOfWeek.TUESDAY,
            binding.inclRepeatChooser.btnWednesday as MaterialButton to DayOfWeek.WEDNESDAY,
            binding.inclRepeatChooser.btnThursday as MaterialButton to DayOfWeek.THURSDAY,
            binding.inclRepeatChooser.btnFriday as MaterialButton to DayOfWeek.FRIDAY,
            binding.inclRepeatChooser.btnSaturday as MaterialButton to DayOfWeek.SATURDAY
        ).forEach { (btn, day) ->
            btn.text = day.getDisplayName(TextStyle.FULL, Locale.getDefault())
                .substring(0, 1)
                .uppercase(Locale.ROOT)
        }

        // In edit mode the event is requested here and comes back through the scheduleEvent
        // observer. In create mode the pets load at once and all seven days are preselected.
        if (isEditMode()) {
            scheduleId?.let { viewModel.getScheduleEvent(thingName, it) }
                ?: Forest.error("Can't edit the schedule. Schedule ID is empty!")
            (binding.inclToolbar.tvToolbarTitle as AppCompatTextView).text = getString(2131952288)
            binding.btnRemoveEvent.visible()
        } else {
            loadPets()
            (binding.inclToolbar.tvToolbarTitle as AppCompatTextView).text = getString(2131952301)
            binding.btnRemoveEvent.hide()
            selectDaysOfWeek("1111111")
        }

        // The window is configured and the bottom sheet set up last, after the content view and
        // all listeners are in place.
        configureWindow(this)
        completeSetup()
    }

    /**
     * Shows the pets card and its divider, then rebuilds the list on every emission from the
     * repository. The same list object is cleared and refilled each time.
     */
    fun loadPets() {
        binding.cvPets.visible()
        binding.divider2.visible()

        val pets = ArrayList<PsModelPet>()
        observeData(
            this,
            viewModel.petRepository.loadPets(false) as LiveData<List<PsModelPet>>,
            false
        ) { allPets ->
            pets.clear()
            pets.addAll(allPets)
            setupPetsList(pets, allPets)
        }
    }

    fun setupPetsList(pets: ArrayList<PsModelPet>, allPets: List<PsModelPet>) {
        binding.cvPets.isEnabled = true
        binding.rvPets.layoutManager = LinearLayoutManager(this)
        val context = binding.rvPets.context
        // setupPetsList runs on every emission, so the divider is added only when the list has
        // none yet.
        if (binding.rvPets.itemDecorationCount == 0) binding.rvPets.addItemDecoration(DividerDecoration(context, 1))
        binding.rvPets.adapter = DoorItemAdapter(this, pets, allPets, app.schedule.ScheduleHolder(this))

        // Preselection waits for the event's ids. It runs only while nothing is selected, so a
        // later emission of the list does not toggle those pets off again.
        if (isEditMode()) {
            // Preselect the event's pets once, the first time the list is shown
            if (eventPetIds.isNotEmpty() && selectedPets.isEmpty()) {
                for (petId in eventPetIds) {
                    // An event pet that is missing from the loaded list is skipped.
                    val pet = pets.firstOrNull { it.petId == petId }
                    if (pet != null) {
                        togglePetSelection(pet)
                    }
                }
                // Redraws the rows so the adapter shows the pets that were just selected.
                binding.rvPets.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Set the first time the event fills the form; it keeps later product or event emissions from
     * applying selectDaysOfWeek a second time.
     */
    private var eventShown = false

    fun populateFromEvent() {
        // Nothing happens until the door has loaded, because the timezone comes from the product
        // view model.
        if (productViewModel.getProductLiveData().value == null) return
        doorTimezone = productViewModel.getTimeZone()
        // In create mode every call resets the picker to 10:00 in the door's timezone, including
        // calls after the user has changed it.
        if (!isEditMode()) PsTimePickerView.applyTime24hString(binding.npStartTime, "10:00", doorTimezone, 0)
        // The event fills the form once: selectDaysOfWeek toggles, so a second pass would clear the days.
        if (viewModel.scheduleEvent.value != null && !eventShown) {
            eventShown = true
            // On a Right result the form is filled from the loaded event; on a Left result the
            // error is logged and the screen closes.
            val state = viewModel.scheduleEvent.value!!
            hideSpinner()
            when (state) {
                is Right -> {
                    val schedule = state.value as PsCSDScheduleEvent
                    eventEnabled = schedule.isEnabled
                    loadPets()
                    val eventName = schedule.title
                    binding.tvTitleValue.text = eventName
                    binding.etTitle.setText(eventName)
                    // The ids are stored for setupPetsList, which preselects those pets once the
                    // pet list is shown.
                    schedule.petIds?.let { eventPetIds.addAll(it) }

                    PsTimePickerView.applyTime24hString(binding.npStartTime, schedule.startTime, doorTimezone, 0)
                    selectDaysOfWeek(schedule.dayOfWeek)
                    // The access value is turned into a string so that it can match a button tag
                    // in selectAccess.
                    selectAccess(schedule.access.value.toString())

                    val petIds = schedule.petIds
                    // The summary text is set only when the view model finds at least one of the
                    // event's pets; otherwise the existing text stays.
                    val pets = viewModel.getSelectedPets(petIds)
                    if (pets.isNotEmpty()) {
                        binding.tvPetsValue.text = null
                        binding.tvPetsValue.text = pets.joinToString(", ") { it.name.orEmpty() }
                    }
                }
                is Left -> {
                    Forest.error("Can't edit the schedule. The schedule event failed to load!")
                    finish()
                }
            }
        }
        // This runs on every call, including the early-return-free path where no event is
        // available yet, so the spinner from setupObservers is dropped once the product has
        // loaded.
        hideSpinner()
    }

    /**
     * Matches the value against each button's tag. A match checks that button in the toggle group,
     * stores its tag, marks only that button as selected and shows its text. A value that matches
     * no tag changes nothing.
     */
    fun selectAccess(access: String) {
        when (access) {
            (getAccessBinding().btnAllowInOut as MaterialButton).tag -> {
                (getAccessBinding().tgAccess as MaterialButtonToggleGroup).check((getAccessBinding().btnAllowInOut as MaterialButton).id)
                accessValue = (getAccessBinding().btnAllowInOut as MaterialButton).tag.toString()
                (getAccessBinding().btnAllowInOut as MaterialButton).isSelected = true
                (getAccessBinding().btnAllowIn as MaterialButton).isSelected = false
                (getAccessBinding().btnAllowOut as MaterialButton).isSelected = false
                (getAccessBinding().btnLocked as MaterialButton).isSelected = false
                binding.tvAccessValue.text = null
                binding.tvAccessValue.text = (getAccessBinding().btnAllowInOut as MaterialButton).text
            }
            (getAccessBinding().btnAllowIn as MaterialButton).tag -> {
                (getAccessBinding().tgAccess as MaterialButtonToggleGroup).check((getAccessBinding().btnAllowIn as MaterialButton).id)
                accessValue = (getAccessBinding().btnAllowIn as MaterialButton).tag.toString()
                (getAccessBinding().btnAllowInOut as MaterialButton).isSelected = false
                (getAccessBinding().btnAllowIn as MaterialButton).isSelected = true
                (getAccessBinding().btnAllowOut as MaterialButton).isSelected = false
                (getAccessBinding().btnLocked as MaterialButton).isSelected = false
                binding.tvAccessValue.text = null
                binding.tvAccessValue.text = (getAccessBinding().btnAllowIn as MaterialButton).text
            }
            (getAccessBinding().btnAllowOut as MaterialButton).tag -> {
                (getAccessBinding().tgAccess as MaterialButtonToggleGroup).check((getAccessBinding().btnAllowOut as MaterialButton).id)
                accessValue = (getAccessBinding().btnAllowOut as MaterialButton).tag.toString()
                (getAccessBinding().btnAllowInOut as MaterialButton).isSelected = false
                (getAccessBinding().btnAllowIn as MaterialButton).isSelected = false
                (getAccessBinding().btnAllowOut as MaterialButton).isSelected = true
                (getAccessBinding().btnLocked as MaterialButton).isSelected = false
                binding.tvAccessValue.text = null
                binding.tvAccessValue.text = (getAccessBinding().btnAllowOut as MaterialButton).text
            }
            (getAccessBinding().btnLocked as MaterialButton).tag -> {
                (getAccessBinding().tgAccess as MaterialButtonToggleGroup).check((getAccessBinding().btnLocked as MaterialButton).id)
                accessValue = (getAccessBinding().btnLocked as MaterialButton).tag.toString()
                (getAccessBinding().btnAllowInOut as MaterialButton).isSelected = false
                (getAccessBinding().btnAllowIn as MaterialButton).isSelected = false
                (getAccessBinding().btnAllowOut as MaterialButton).isSelected = false
                (getAccessBinding().btnLocked as MaterialButton).isSelected = true
                binding.tvAccessValue.text = null
                binding.tvAccessValue.text = (getAccessBinding().btnLocked as MaterialButton).text
            }
        }
    }

    /** The conflict dialog for pets as a plain list (ScheduleResultHandler's matched pets). */
    fun showConfirmDialog(title: String, timeString: String, message: Int, selectedPets: List<PsModelPet>) =
        showConfirmDialog(title, timeString, message, ArrayList(selectedPets))

    /**
     * The message format depends on the number of pets. More than one pet uses the plural string;
     * zero or one uses the single string. Each format is filled with the pet names, the event
     * title and the formatted time. For example, two pets named A and B give "A, B".
     */
    fun showConfirmDialog(title: String, timeString: String, message: Int, selectedPets: ArrayList<PsModelPet>) {
        val dialog = PsDialogBuilder(this)
        val dialogTitle = getString(2131952312)
        val content = if (selectedPets.size > 1) {
            String.format(
                getString(2131952307),
                selectedPets.joinToString(", ") { it.name.orEmpty() }.trim(),
                title,
                formatTime(this, timeString)
            )
        } else {
            String.format(
                getString(2131952311),
                selectedPets.joinToString(", ") { it.name.orEmpty() }.trim(),
                title,
                formatTime(this, timeString)
            )
        }
        val positiveText = getString(2131952104)
        dialog.setContent(message, title = dialogTitle, description = content, positiveText = positiveText)
        // Confirming deletes the event under this screen's scheduleId; the delete result observer
        // then closes the screen.
        dialog.setOnPositiveClick {
            showSpinner(true)
            viewModel.deleteDeviceEvent(thingName, scheduleId)
        }
        dialog.create(false, true).show()
    }

    /**
     * Logs on every resume, not just the first, and names the create or edit event according to
     * the mode.
     */
    override fun onResume() {
        super.onResume()
        val s = if (isEditMode()) "csd_schedule_edit_event" else "csd_schedule_create_event"
        logAnalyticsEvent(
            s, bundleOf(
                Pair("ps_product_type", PsProductType.PRISANO.productIdentifier),
                Pair("ps_thing_name", thingName)))
    }
}
