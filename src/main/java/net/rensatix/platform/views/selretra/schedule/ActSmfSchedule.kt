/*
 * Adds or edits one meal schedule. The schedule extra sets the mode: a blank time means a new
 * meal, and any other time fills the title, time label, amount label and remove button from it.
 * Tapping the amount row or the time row opens that picker and hides the other one, and each
 * picker's done button writes selectedAmount or selectedTime along with its label. Submit and
 * remove pass the thing name, the schedule and the picked values to the view model. The updated
 * and removed live data then close the screen with RESULT_OK, while an error only closes the
 * progress dialog.
 */
package net.rensatix.platform.views.selretra.schedule

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.activity.viewModels
import app.base2.InjectingActivity
import app.selretra.ScheduleArgsProvider
import app.dialog.AlertDialogBuilder
import app.ui.binding.SmfScheduleBinding
import extensions.toIntValue
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import picker.bindNumberPicker
import app.prefs.AppPreferences
import extensions.fadeIn
import extensions.fadeOutGone
import app.util3.formatDateInDefaultZone
import app.util3.TimeUtilsKt.formatTimeString
import androidx.core.view.isVisible
import app.util3.observeLiveData
import extensions.subscribeThrottledClicks
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActSmfSchedule : InjectingActivity(16) {
    @get:JvmName("viewModelValue") // so that the explicit getViewModel() keeps the plain getter name
    private val viewModel: PsSelreTraViewModel by viewModels()
    fun getViewModel(): PsSelreTraViewModel { return viewModel }
    /**
     * The amount is 1-based, while the picker index is 0-based: index 2 gives amount 3, which is
     * the third label of feed_amount_array.
     */
    var selectedAmount = 1
    /**
     * Set from an edited schedule or by the time picker's done button; a new meal saved without
     * opening the picker sends the empty string to saveSchedule.
     */
    @JvmField var selectedTime = ""
    /**
     * Kept as a Lazy, so every read goes through value; when it is null, submit and remove do
     * nothing.
     */
    @JvmField val thingName: Lazy<String?> = lazy { ScheduleArgsProvider(this, 3)() as String? }
    /**
     * A missing schedule extra gives a new, empty schedule (a meal being added); the time zone
     * extra must be passed, its non-null cast throws when it is absent.
     */
    @get:JvmName("scheduleValue") // so that the explicit getSchedule() keeps the plain getter name
    private val schedule by lazy { ScheduleArgsProvider(this, 2)() as PsSelreTraSchedule }
    fun getSchedule() = schedule
    private val timeZone by lazy { ScheduleArgsProvider(this, 1)() as TimeZone }
    @get:JvmName("bindingValue") // so that the explicit getBinding() keeps the plain getter name
    private val binding: SmfScheduleBinding by lazy(LazyThreadSafetyMode.NONE) { SmfScheduleBinding.inflate(layoutInflater) }
    fun getBinding(): SmfScheduleBinding = binding

    /** The remove-meal confirmation (DialogActionListener 15) reads these: the progress dialog, the view model, and the meal shown. */
    fun showLoading(show: Boolean) = showProgress(show)
    fun getSelreTraViewModel(): PsSelreTraViewModel = viewModel
    fun getProduct(): PsSelreTraSchedule = schedule

    companion object : app.selretra.ScheduleIntents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)

        getBinding().amountContainer.setOnClickListener { setupAmountPicker() }
        getBinding().container.setOnClickListener { finish() }
        getBinding().timeViewContainer.setOnClickListener { setupTimePicker() }
        getBinding().submitButton.setOnClickListener { thingName.value?.let { getViewModel().saveSchedule(it, getSchedule(), selectedTime, selectedAmount) } }
        getBinding().btnScheduleRemove.subscribeThrottledClicks { thingName.value?.let { getViewModel().removeSchedule(it, getSchedule()) } }

        /**
         * Both successful outcomes close the screen the same way, so the caller only learns that
         * the schedule changed.
         */
        observeLiveData(getViewModel().scheduleUpdated, false) { finishWithResult() }
        observeLiveData(getViewModel().scheduleRemoved, false) { finishWithResult() }
        /**
         * An error only hides the progress dialog, and the screen stays open for another attempt.
         */
        observeLiveData(getViewModel().scheduleError, false) { showProgressDialog(false) }
        /**
         * A blank time marks a meal being added, which gets the add title and keeps selectedAmount
         * at 1 and selectedTime empty.
         */
        if (schedule.time.isBlank()) setupToolbarTitle(getBinding().toolbar, getBinding().toolbarTitle, getString(app.R.string.add_meals))
        else { setupToolbarTitle(getBinding().toolbar, getBinding().toolbarTitle, getString(app.R.string.edit_meal_schedule).uppercase(Locale.ROOT)) 
            selectedAmount = schedule.amount
            selectedTime = schedule.time
            getBinding().scheduleTime.text = formatTimeString(schedule.time, AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false))
            // Labels are indexed by amount - 1, so the stored amount has to lie between 1 and the
            // label count; amount 1 shows the first label.
            getBinding().scheduleAmount.text = resources.getStringArray(app.R.array.feed_amount_array)[schedule.amount - 1]
            getBinding().btnScheduleRemove.fadeIn()
        }
    }

    override fun onResume() {
        super.onResume()
        val type = PsProductType.SELRETRA
        val p1 = "ps_product_type" to type.getProductIdentifier()
        val p2 = "ps_thing_name" to thingName.value
        AnalyticsTracker.trackScreen(this, "smf_schedule_add_meal", bundleOf(p1, p2))
    }
    fun setupAmountPicker() {
        val amountPicker = getBinding().amountPicker
        
        // A missing thing name closes the screen instead of opening the picker.
        val thingName = this.thingName.value ?: return finish()
        // The row toggles: a hidden picker is set up and shown, and a visible one is hidden.
        if (getBinding().llScheduleAmountPickerContainer.isVisible.not()) {
            getBinding().llScheduleAmountPickerContainer.fadeIn()
            getBinding().llScheduleTimePickerContainer.fadeOutGone()
            amountPicker.minValue = 0
            amountPicker.value = 0
            // The range 0 to labels - 1 matches the label indexes that amountDone reads.
            amountPicker.maxValue = amountLabels.size - 1
            // The callback turns the picker index into the 1-based amount.
            amountPicker.bindNumberPicker(getBinding().llScheduleAmountNumberPickerContainer) { selectedAmount = it + 1 }
            amountPicker.invalidate()
            amountPicker.wrapSelectorWheel = true
            // An existing meal starts at its own amount (amount 3 selects index 2); an amount of 0
            // starts from the value derived from the thing name.
            amountPicker.value = if (schedule.amount == 0) thingName.toIntValue() else schedule.amount - 1
            getBinding().amountDone.setOnClickListener { getBinding().scheduleAmount.text = amountLabels[amountPicker.value]
                // Done writes both the label and the amount from the same index, so they stay in
                // step.
                selectedAmount = amountPicker.value + 1
                getBinding().llScheduleAmountPickerContainer.fadeOutGone() }
        } else getBinding().llScheduleAmountPickerContainer.fadeOutGone()
    }

    fun setupTimePicker() {
        if (getBinding().llScheduleTimePickerContainer.isVisible.not()) {
            getBinding().llScheduleTimePickerContainer.fadeIn()
            getBinding().llScheduleAmountPickerContainer.fadeOutGone()
            getBinding().timePicker.setup(AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false), true)
            // The start time is the picked time, else the schedule's time, else the current time
            // as HH:mm in the default zone, and it is read in the schedule's time zone.
            getBinding().timePicker.setWithUserInput(selectedTime.takeIf { it.isNotEmpty() } ?: schedule.time.takeIf { it.isNotEmpty() } ?: Date().formatDateInDefaultZone("HH:mm"), timeZone)
            getBinding().doneButton.setOnClickListener {
                // Done keeps the picked time ("HH:mm") for the save and shows it, as amountDone does for the amount.
                selectedTime = getBinding().timePicker.getSelectedTime24H()
                getBinding().scheduleTime.text = formatTimeString(selectedTime, AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false))
                // Calling this again while the container is visible takes the else branch and
                // hides the picker.
                setupTimePicker() }
        } else getBinding().llScheduleTimePickerContainer.fadeOutGone()
    }

    /**
     * Rebuilt from resources on every read, so callers get a new list each time.
     */
    val amountLabels: ArrayList<String> get() = ArrayList<String>().apply { addAll(resources.getStringArray(app.R.array.feed_amount_array)) }
    /** Shows a dialog that [init] fills in (ScheduleCallback kinds 0 and 4, ErrorDialogBuilder). */
    fun showSuccessDialog(init: (AlertDialogBuilder) -> Any?, isCancellable: Boolean) {
        showDialog({ init(this) }, isCancellable)
    }

    fun finishWithResult() {
        // An empty intent with RESULT_OK tells the caller the schedule changed; closing by tapping
        // the outer container leaves the default canceled result.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }
}
