/*
 * Zero-argument actions for the reminder edit screen, with behaviour chosen by an integer kind.
 * Kinds 0–4 return Unit after runAction; the remaining kind returns a string or null. The save
 * action reads state that ReminderEditHandler kind 0 stores on the activity: the counters, the
 * time and the two has-reminder flags. It checks that state, then builds two reminder settings and
 * sends both requests through one zipped observable. The result reaches ReminderResultConsumer.
 * The subscription is added to both the reminder set and the view model's disposables.
 */
package app.reminders

import app.pet.edit.MultiCallback
import app.rensatix.reminders.ReminderResponsePairMapper
import app.rensatix.reminders.ReminderResultConsumer
import app.util3.PetRequestBuilders
import app.util3.CodeHelpers
import app.navigation.ServiceConfig
import net.rensatix.platform.api.services.PsApiReminderService
import app.util3.addToComposites
import app.util3.ioToMainObservable
import app.views.bindNumberPicker
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.viewmodels.belnelix.PsReminderViewModel
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit

// Click actions and initializers for ActScfRemindersEdit.
// 0: finish the activity
// 1: save the day-of and early reminders, or ask for a reminder type first
// 2: open the frequency number picker
// 3: show the day-time warning picker
// 4: show the day-early warning picker
// other: read the "CONST_THING_NAME" intent extra, null when missing or empty
class ReminderEditAction(
    private val editActivity: ActScfRemindersEdit,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0, 1, 2, 3, 4 -> {
            runAction()
            Unit
        }
        else -> editActivity.intent?.getStringExtra("CONST_THING_NAME")?.takeIf { it.isNotEmpty() }
    }

    fun runAction() {
        when (kind) {
            0 -> editActivity.finish()
            1 -> {
                // Saving needs a day-of counter other than 0 and a chosen time. Without them, a
                // dialog filled by ReminderEditHandler kind 3 is shown and no request is sent.
                if (editActivity.maxReminderDays == 0 || editActivity.selectedTime.isEmpty()) {
                    editActivity.showDialog({ ReminderEditHandler(editActivity, 3).invoke(this) }, true)
                    return
                }

                val thingName = editActivity.thingName
                if (thingName == null) {
                    // With no thing name, no request is made and submitReminder(true) runs
                    // straight away.
                    editActivity.submitReminder(true)
                } else {
                    editActivity.showProgressDialog(true)

                    val viewModel = editActivity.viewModel
                    val dayOfCounter = editActivity.maxReminderDays
                    val reminderTime = editActivity.selectedTime
                    val hasDayOfReminder = editActivity.hasDayOfReminder
                    val earlyCounter = editActivity.selectedDayEarlyWarning
                    val hasEarlyReminder = editActivity.hasEarlyReminder

                    val s = viewModel.reminderSubscriptions
                    // The reminder subscription set is cleared before the new save is added to it.
                    s.clear()

                    val dayOfReminderTime = PsReminderViewModel.computeReminderTime(dayOfCounter, reminderTime)
                    val earlyReminderTime = PsReminderViewModel.computeReminderTime(earlyCounter, reminderTime)
                    // Only the early settings carry this flag. It is true when the day-of counter
                    // is exactly 1 and null otherwise; the day-of settings always get null.
                    val frequentThis: Boolean? = if (dayOfCounter == 1) true else null

                    val dayOfSettings = PetRequestBuilders.buildReminderSettings(thingName, "dayOf", dayOfCounter, reminderTime, dayOfReminderTime, null)
                    val earlySettings = PetRequestBuilders.buildReminderSettings(thingName, "early", earlyCounter, reminderTime, earlyReminderTime, frequentThis)
                    val dataRepo = CodeHelpers.createService(ServiceConfig.sfReminderService, true, PsApiReminderService::class.java, "create(...)") as PsApiReminderService

                    // Existing reminders are updated, missing ones are created
                    val dayOfRequest = if (hasDayOfReminder) dataRepo.updateReminder(thingName, dayOfSettings) else dataRepo.postReminder(dayOfSettings)
                    val earlyRequest = if (hasEarlyReminder) dataRepo.updateReminder(thingName, earlySettings) else dataRepo.postReminder(earlySettings)

                    // zip waits for one item from each request and combines the pair with
                    // ReminderResponsePairMapper. An error from either request goes to the second
                    // consumer instead.
                    val zip = Observable.zip<Any, Any, Any>(dayOfRequest, earlyRequest, ReminderResponsePairMapper.INSTANCE)
                    val observable = zip.ioToMainObservable()
                    val disposable = observable.subscribe(ReminderResultConsumer(viewModel, 0), ReminderResultConsumer(viewModel, 1))
                    disposable.addToComposites(s)
                    // The same disposable is tracked in two places: the reminder set that the next
                    // save clears, and the view model's general disposables.
                    disposable.addToComposites(viewModel.disposables)
                }
            }
            2 -> {
                editActivity.setFrequencyExpanded(true)

                val picker = editActivity.binding.frequencyPicker
                // The picker range is 1 to 30 days, and the picker starts at the current day-of
                // counter.
                picker.minValue = 1
                picker.maxValue = 30
                picker.value = editActivity.maxReminderDays

                val pickerContainer = editActivity.binding.llContainerReminderType
                picker.bindNumberPicker(pickerContainer, MultiCallback(13, picker))

                // The done button gets an ActivityCallback that holds this picker.
                editActivity.binding.tvBtnDoneReminderFrequency.setOnClickListener(
                    ActivityCallback(editActivity, picker, 0)
                )
            }
            3 -> editActivity.showDayTimeWarningPicker()
            else -> editActivity.showDayEarlyWarningPicker()
        }
    }
}
