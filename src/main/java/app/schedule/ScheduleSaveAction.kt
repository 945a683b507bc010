/*
 * Runs one of three actions for the schedule add/edit screen, chosen by type: run an action with a
 * result handler, validate and save the schedule, or read the thing name from the launching
 * intent. Saving checks the form fields, writes each check result back to the screen's flags, and
 * sends a request through the view model's DoorRepository only when every check passes. An edit
 * calls editSchedule directly, while a create builds a JSON body first. In both cases the result
 * is mapped with ScheduleMapper and delivered to a success and an error ScheduleResultConsumer,
 * and the subscription is registered with the view model's disposables.
 */
package app.schedule

import android.view.View
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.reactivex.rxjava3.core.Single
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDAccess
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule
import app.devices.DoorRepository
import app.devices.DoorScheduleSupplier
import app.obledex.ZoneResponseMapper as ScheduleMapper
import app.obledex.ScheduleResultConsumer
import app.util3.collectOnSubscription
import app.util3.registerWith

/**
 * Used as a plain function. The return type is Any because the else branch yields a String while
 * the other branches yield Unit.
 */
class ScheduleSaveAction(val schedule: ActCSDAddEditSchedule, val type: Int) : () -> Any {

    /**
     * Type 0 hands a ScheduleResultHandler to runAction and type 1 saves; any other value, for
     * example 2, returns the CONST_THING_NAME extra.
     */
    override fun invoke(): Any = when (type) {

        0 -> {
            with(schedule) {
                runAction(ScheduleResultHandler(this, 0), true)
            }
            Unit
        }

        1 -> {
            with (schedule) {
                saveSchedule()
            }
        }
        else -> {
            // The !! throws a NullPointerException when the launching intent has no
            // CONST_THING_NAME extra.
            schedule.getIntent().getStringExtra("CONST_THING_NAME")!!
        }
    }

    /**
     * Defines validate locally and runs it at once, so nothing is sent unless every check passes.
     */
    fun ActCSDAddEditSchedule.saveSchedule() {

        fun ActCSDAddEditSchedule.validate() {

            binding.etTitle.text.also {
                // A blank title is replaced by the click_to_edit text before the title check, so
                // that check reads the replaced text.
                if (it.isBlank()) binding.etTitle.setText(getString(R.string.click_to_edit))
            }

            val isScheduleTitleValid = binding.etTitle.text.isNotBlank()
            val isAffectedPetSet = affectedPetIds.isNotEmpty()
            val isTimeSet = binding.npStartTime.selectedTime24H.let { !it.isNullOrEmpty() }
            // The day string must be non-blank and selectedDays must differ from 0.
            val isDaySet = scheduleViewModel.let { it.dayOfWeek.isNotBlank() && it.selectedDays != "0".toInt() }
            // Access needs both a checked toggle button and non-blank accessCheckedData. The cast
            // throws if the group view is not a MaterialButtonToggleGroup.
            val isAccessSet = (accessBinding.accessToggleGroup as MaterialButtonToggleGroup).checkedButtonId != View.NO_ID && accessCheckedData.isNotBlank()

            // The flags are stored even when validation fails, so the screen keeps which checks
            // passed.
            petChecked = isAffectedPetSet
            timeChecked = isTimeSet
            dayChecked = isDaySet
            accessChecked = isAccessSet

            if (isScheduleTitleValid && isAffectedPetSet && isTimeSet && isDaySet && isAccessSet) {
                if (isEditSchedule) {
                    showProgress(true)
                    // edit door schedule
                    scheduleViewModel.let {
                        // timeZone must be non-null by this point, or the !! throws.
                        val zone = timeZone!!
                        // The mapper receives both the zone and whether the product supports time
                        // zones.
                        val usesTimeZone = PsCSDProductViewModel.supportsTimeZone(psCSDProduct)
                        (it.repository as DoorRepository).editSchedule(
                            binding.etTitle.text.toString(),
                            scheduleId,
                            thingName,
                            isEnabled,
                            it.dayOfWeek,
                            binding.npStartTime.selectedTime24H!!,
                            PsCSDAccess.fromString(accessCheckedData),
                            zone,
                            petIds
                        ).map(ScheduleMapper(zone, usesTimeZone, 3)).collectOnSubscription()
                            .subscribe(ScheduleResultConsumer(it, 4), ScheduleResultConsumer(it, 5))
                            .registerWith(it.disposables)
                    }
                } else {
                    showProgress(true)
                    // create a new door schedule
                    scheduleViewModel.let {
                        // Each value is read once here, so the body and the supplier work from the
                        // same snapshot of the form.
                        val title = binding.etTitle.text.toString()
                        val dayOfWeek = it.dayOfWeek
                        val startTime = binding.npStartTime.selectedTime24H!!
                        val access = PsCSDAccess.fromString(accessCheckedData)
                        val selectedPetIds = petIds
                        val zone = timeZone!!
                        val usesTimeZone = PsCSDProductViewModel.supportsTimeZone(psCSDProduct)
                        val repository = it.repository as DoorRepository
                        val body = JsonObject()
                        body.addProperty("title", title)
                        body.addProperty("thingName", thingName)
                        body.addProperty("isEnabled", isEnabled)
                        body.addProperty("dayOfWeek", dayOfWeek)
                        body.addProperty("startTime", startTime)
                        body.addProperty("access", access.value)
                        // When no pet is selected, petIds is left out of the body entirely rather
                        // than sent as an empty array.
                        if (selectedPetIds.isNotEmpty()) {
                            val petIdArray = JsonArray()
                            for (petId in selectedPetIds) {
                                petIdArray.add(JsonPrimitive(petId))
                            }
                            body.add("petIds", petIdArray)
                        }
                        // Single.defer calls DoorScheduleSupplier only when the chain is
                        // subscribed, so building the chain does not start the request. The mapper
                        // and consumer tags differ from the ones on the edit path.
                        Single.defer(DoorScheduleSupplier(repository, body, thingName, zone, 1))
                            .map(ScheduleMapper(zone, usesTimeZone, 0)).collectOnSubscription()
                            .subscribe(ScheduleResultConsumer(it, 0), ScheduleResultConsumer(it, 1))
                            .registerWith(it.disposables)
                    }
                }
            }
        }
        validate()
    }
}

/** The title field's text may be null (Editable?): null counts as blank. */
private fun CharSequence?.isBlank(): Boolean = this == null || this.all { it.isWhitespace() }

/**
 * Built on the nullable isBlank above, so a null title fails the title check.
 */
private fun CharSequence?.isNotBlank(): Boolean = !isBlank()
