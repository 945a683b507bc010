/*
 * Edits a product's reminders on one screen: the user picks a reminder frequency, how many days
 * early to warn, and at what time. Everything depends on the thing name from the launching intent,
 * and without it the screen closes right after creation. Loaded reminders and save results arrive
 * through view-model LiveData and go to ReminderEditHandler. Save and frequency taps go to
 * ReminderEditAction, and both read and write this activity's public fields. Each section expands
 * into a picker with a Done button, and collapsing it marks the view model's data as changed,
 * which alters what the toolbar back arrow does.
 */
package net.rensatix.platform.views.belnelix.reminder

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.base2.InjectingActivity
import app.ui.binding.DevicePickerBinding
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.viewmodels.belnelix.PsReminderViewModel
import app.prefs.AppPreferences.sharedPreferences
import app.util3.showGenericError
import extensions.animateVisibility
import util.applyWindowInsets
import app.util3.formatDateInDefaultZone
import extensions.hideKeyboard
import app.util3.observeLiveData
import util.parseUtcTime
import extensions.subscribeThrottledClicks
import java.util.Date
import androidx.lifecycle.LiveData
import app.reminders.ReminderEditHandler
import app.reminders.ReminderEditAction
import net.rensatix.platform.data.models.belnelix.PsModelReminder

class ActScfRemindersEdit : InjectingActivity(10) {

    companion object {}

    /**
     * Null when the intent lacks the CONST_THING_NAME extra; onCreate then closes the screen and
     * loadData loads nothing.
     */
    val thingName: String? by lazy { intent.getStringExtra("CONST_THING_NAME") }

    val viewModel by viewModels<PsReminderViewModel>()

    val binding: DevicePickerBinding by lazy(LazyThreadSafetyMode.NONE) { DevicePickerBinding.inflate(layoutInflater) }

    /**
     * Days-early value last chosen; starts at 0, which is below the picker's minimum of 1, until
     * it is set.
     */
    var selectedDayEarlyWarning = 0

    /** True once a "dayOf" / "early" reminder was loaded: saving then updates it instead of creating it. */
    var hasDayOfReminder = false
    var hasEarlyReminder = false

    /**
     * Bounds the days-early picker, which allows at most one less than this; set from the first
     * loaded reminder's counter and stays 1 if none arrives.
     */
    var maxReminderDays = 1

    /**
     * Time of the day warning, read back with parseUtcTime when the time picker opens; empty makes
     * the picker open on the current time.
     */
    var selectedTime = ""

    private var isDayEarlyWarningEnabled = true

    private var isDayTimeWarningEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Picks 12- or 24-hour display from the saved preference, defaulting to 12-hour when it is
        // unset.
        binding.npTimeEarlyPicker.setup(sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false), true)

        loadData()
        applyWindowInsets(this)

        observeLiveData(viewModel.showError, false) { showGenericError(this) }

        with(binding) {
            // Once any section has been collapsed the data counts as changed, so back goes through
            // onBackPressed instead of closing at once.
            ivToolbarBack.subscribeThrottledClicks { if (viewModel.isDataChanged()) onBackPressed() else finish() }
            tvBtnToolbarSave.subscribeThrottledClicks { ReminderEditAction(this@ActScfRemindersEdit, 1)() }
            rlContainerReminderFrequency.subscribeThrottledClicks { ReminderEditAction(this@ActScfRemindersEdit, 2)() }
            llContainerDayTimeEarlyWarning.subscribeThrottledClicks { showDayTimeWarningPicker() }
            llContainerDayEarlyWarning.subscribeThrottledClicks { showDayEarlyWarningPicker() }
        }

        val name = thingName
        // No thing name: submitReminder(true) dismisses the progress dialog and finishes straight
        // away.
        if (name == null) {
            submitReminder(true)
        } else {
            // An empty list leaves maxReminderDays unchanged; otherwise only the first reminder's
            // counter is used.
            observeLiveData(viewModel.getRemindersForProduct(name) as LiveData<List<PsModelReminder>>, false) { items ->
                items.firstOrNull()?.let { frequency ->
                    maxReminderDays = frequency.counter
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            this,
            "scf_reminders_edit",
            bundleOf(
                "ps_product_type" to PsProductType.BELNELIX.productIdentifier,
                "ps_thing_name" to thingName
            )
        )
    }

    /**
     * days serves as both the plural quantity and the format argument, so 3 selects the matching
     * plural form and prints 3; isSingular chooses between the two plural resources.
     */
    fun getFrequencyLabel(days: Int, isSingular: Boolean): String {

        return if (isSingular) resources.getQuantityString(
            R.plurals.reminder_frequency_single, days, days
        )
        else resources.getQuantityString(
            R.plurals.reminder_frequency, days, days
        )
    }



    /**
     * Expanding shows the type list and Done button and hides the chevron and current selection;
     * collapsing reverses this and marks the data changed. The two setters below follow the same
     * pattern.
     */
    fun setFrequencyExpanded(expand: Boolean) {
        if (!expand) viewModel.dataChanged = true
        binding.llContainerReminderType.animateVisibility(expand, false, View.GONE)
        binding.tvBtnDoneReminderFrequency.animateVisibility(expand, false, View.GONE)

        binding.ivChevronReminderFrequency.animateVisibility(!expand, false, View.GONE)
        binding.tvSelectedReminderFrequency.animateVisibility(!expand, false, View.GONE)
    }

    fun setDayEarlyWarningExpanded(expand: Boolean) {
        if (!expand) viewModel.dataChanged = true
        binding.tvBtnDoneDayEarlyWarning.animateVisibility(expand, false, View.GONE)
        binding.llContainerPickerDayEarlyWarning.animateVisibility(expand, false, View.GONE)

        binding.ivChevronDayEarlyWarning.animateVisibility(!expand, false, View.GONE)
        binding.tvSelectedDayEarlyWarning.animateVisibility(!expand, false, View.GONE)
    }

    fun setDayTimeWarningExpanded(expand: Boolean) {
        if (!expand) viewModel.dataChanged = true
        binding.npTimeEarlyPicker.animateVisibility(expand, false, View.GONE)
        binding.tvBtnDoneDayTimeEarlyWarning.animateVisibility(expand, false, View.GONE)

        binding.ivChevronDayTimeEarlyWarning.animateVisibility(!expand, false, View.GONE)
        binding.tvSelectedDayTimeEarlyWarning.animateVisibility(!expand, false, View.GONE)
    }

    fun showDayEarlyWarningPicker() {
        binding.llContainerDayEarlyWarning.hideKeyboard()
        setDayEarlyWarningExpanded(true)

        with(binding.npDayEarlyPicker) {
            minValue = 1
            // Range is 1 to maxReminderDays - 1 and never below 1: a counter of 7 gives 1..6, and
            // a counter of 1 gives 1..1.
            maxValue = (maxReminderDays - 1).coerceAtLeast(minValue)
            value = selectedDayEarlyWarning
        }
        // These listeners are set again on each opening and replace the earlier ones, so only one
        // of each stays attached.
        binding.npDayEarlyPicker.setOnValueChangedListener { _, _, newValue -> selectedDayEarlyWarning = newValue }

        binding.tvBtnDoneDayEarlyWarning.setOnClickListener {
            // Reads the picker again so that a value shown but never scrolled is still stored.
            selectedDayEarlyWarning = binding.npDayEarlyPicker.value
            setDayEarlyWarningExpanded(false)
        }
    }

    fun showDayTimeWarningPicker() {
        binding.llContainerDayTimeEarlyWarning.hideKeyboard()
        setDayTimeWarningExpanded(true)

        // Set up again on each opening so that a changed 12/24-hour preference takes effect.
        binding.npTimeEarlyPicker.setup(sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false), true)
        // Shows the saved time, moved from UTC to the device zone, as HH:mm. With no saved time,
        // or one that does not parse to a date, it shows the current time.
        binding.npTimeEarlyPicker.updateTimeView(
            ((if (selectedTime.isNotEmpty()) selectedTime.parseUtcTime() else null) ?: Date()).formatDateInDefaultZone("HH:mm")
        )
        binding.tvBtnDoneDayTimeEarlyWarning.setOnClickListener {
            selectedTime = binding.npTimeEarlyPicker.timeString
            setDayTimeWarningExpanded(false)
        }
    }

    /**
     * With success false the progress dialog is still dismissed, but the screen stays open.
     */
    fun submitReminder(success: Boolean) {
        runAction({ if (success) finish() }, true)
    }

    /**
     * Fills the screen from the product's reminders (ReminderEditHandler kind 0) and hears each
     * save's result (kind 1). Without a thing name nothing loads.
     */
    fun loadData() {
        val name = thingName ?: return
        observeLiveData(viewModel.getRemindersForProduct(name) as LiveData<List<PsModelReminder>>, false) { ReminderEditHandler(this, 0)(it) }
        observeLiveData(viewModel.remindersDataView as LiveData<Any?>, false) { ReminderEditHandler(this, 1)(it) }
    }

    /** Runs [action] once the save is over, first closing the progress dialog when [dismissProgress]. */
    fun runAction(action: () -> Unit, dismissProgress: Boolean) {
        if (dismissProgress) dismissProgressDialog()
        action()
    }

}
