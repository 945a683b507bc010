package net.rensatix.platform.viewmodels.prirobex.schedule;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import java.util.Arrays;
import java.util.TimeZone;

import io.reactivex.rxjava3.core.Single;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.rensatix.platform.data.models.prirobex.PsCSDAccess;
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;

import app.devices.DoorRepository;
import app.devices.DrataVelTaskApi;
import app.devices.PetRepository;
import app.either.Left;
import app.either.Right;
import app.obledex.ScheduleResultConsumer;
import app.util3.AppUtilsKt;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetType;

import app.util3.TimeUtilsKt;

public final class PsCSDScheduleViewModel extends PsBaseViewModel {
    public final DoorRepository csdRepository;
    /** The same door repository, under the name the schedule screens read it by. */
    public final DoorRepository repository;
    public final PetRepository petRepository;
    public final MutableLiveData mutableScheduleDays;
    public final MutableLiveData scheduleDays;
    public final MutableLiveData mutableScheduleStart;
    public final MutableLiveData scheduleStart;
    public final MutableLiveData mutableScheduleEnd;
    public final MutableLiveData scheduleEnd;
    public final MutableLiveData mutableScheduleName;
    public final MutableLiveData scheduleName;
    public final MutableLiveData mutableScheduleEnabled;
    public final MutableLiveData scheduleEnabled;
    public final MutableLiveData mutableScheduleResult;
    public final MutableLiveData scheduleResult;
    public final MutableLiveData mutableScheduleStatus;
    public final MutableLiveData scheduleStatus;
    /**
     * Both start at zero and are only changed together by formatDayLabel.
     */
    public int dayFlags;
    public String dayLabel;
    /** A save refused before it was sent (Left with the reason). */
    public final MutableLiveData validationState = new MutableLiveData();

    public PsCSDScheduleViewModel(DoorRepository csdRepository, DrataVelTaskApi petRepository) {
        this.csdRepository = csdRepository;
        this.repository = csdRepository;
        this.petRepository = (PetRepository) petRepository;
        this.mutableScheduleDays = new MutableLiveData();
        this.scheduleDays = this.mutableScheduleDays;
        this.mutableScheduleStart = new MutableLiveData();
        this.scheduleStart = this.mutableScheduleStart;
        this.mutableScheduleEnd = new MutableLiveData();
        this.scheduleEnd = this.mutableScheduleEnd;
        this.mutableScheduleName = new MutableLiveData();
        this.scheduleName = this.mutableScheduleName;
        this.mutableScheduleEnabled = new MutableLiveData();
        this.scheduleEnabled = this.mutableScheduleEnabled;
        this.mutableScheduleResult = new MutableLiveData();
        this.scheduleResult = this.mutableScheduleResult;
        this.mutableScheduleStatus = new MutableLiveData();
        this.scheduleStatus = this.mutableScheduleStatus;
        this.dayFlags = Integer.parseInt("0");
        this.dayLabel = "0";
    }

    /**
     * Builds an inner Entry of access for schedule and returns its text. A null access throws
     * NullPointerException.
     */
    public static String describeSchedule(PsCSDAccess access, ActCSDAddEditSchedule schedule) {
        return access.new Entry(schedule).toString();
    }

    /**
     * Merges dayTag into dayFlags with transform, then stores and describes the padded binary
     * label. For example, flags 5 give "101", which parses as 101 and formats as "0000101". dayTag
     * must parse as an int, and flags must stay below 1024 so their binary digits fit an int.
     * Wider than seven bits gives a longer label.
     */
    public final String formatDayLabel(Context context, String dayTag, Function2<Integer, Integer, Integer> transform) {
        this.dayFlags = ((Number) transform.invoke(this.dayFlags, Integer.parseInt(dayTag))).intValue();
        String binary = Integer.toBinaryString(this.dayFlags);
        // The day flags are kept as a seven-digit binary string, one digit per weekday
        String formatted = String.format("%07d", Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(binary))}, 1));
        this.dayLabel = formatted;
        return TimeUtilsKt.describeDaysOfWeek(context, formatted);
    }

    /**
     * Splits a seven-digit day label (see formatDayLabel) into the flag of each day it holds, the
     * last digit being 1: "1000001" gives [64, 1].
     */
    public final List<Integer> separateBinaryString(String dayLabel) {
        List<Integer> flags = new ArrayList<>();
        int length = dayLabel.length();
        for (int i = 0; i < length; i++) {
            if (dayLabel.charAt(i) == '1') {
                flags.add(1 << (length - 1 - i));
            }
        }
        return flags;
    }

    /** The edited event: Right(PsCSDScheduleEvent) or Left(error) (ScheduleResultConsumer kinds 8, 9). */
    public final MutableLiveData getScheduleEvent() {
        return this.mutableScheduleStart;
    }

    /** The door's event list: Right(list) or Left(error) (ScheduleResultConsumer kinds 6, 7). */
    public final MutableLiveData getScheduleChanged() {
        return this.mutableScheduleStatus;
    }

    /** The answer to a save: Right(the response) or Left(error) (ScheduleResultConsumer kinds 0, 1, 4, 5). */
    public final MutableLiveData getSaveEventState() {
        return this.mutableScheduleEnd;
    }

    /** The answer to a delete: Right(the response) or Left(error) (ScheduleResultConsumer kind 3). */
    public final MutableLiveData getDeleteEventState() {
        return this.mutableScheduleEnabled;
    }

    /** The repeat days' label and flags under the names the save action (ScheduleSaveAction) reads. */
    public final String getDayOfWeek() {
        return this.dayLabel;
    }

    public final int getSelectedDays() {
        return this.dayFlags;
    }

    /** The repeat days as the seven-digit label formatDayLabel last stored. */
    public final String getRepeat() {
        return this.dayLabel;
    }

    /** Whether any of pets is a dog (the conflict dialog picks its picture by species). */
    public final boolean hasDog(List<PsModelPet> pets) {
        return hasSpecies(pets, PsPetType.DOG);
    }

    public final boolean hasCat(List<PsModelPet> pets) {
        return hasSpecies(pets, PsPetType.CAT);
    }

    private static boolean hasSpecies(List<PsModelPet> pets, PsPetType type) {
        for (PsModelPet pet : pets) {
            if (type.getSpecies().equals(pet.getProfile().getPetType())) return true;
        }
        return false;
    }

    /**
     * Saves the event of the door thingName with the repeat days formatDayLabel stored: a blank
     * scheduleId creates it, any other id edits that event. A blank title, no pets, no day or no
     * access is refused through validationState and nothing is sent; the answer goes to
     * saveEventState.
     */
    public final void addOrUpdateEvent(String thingName, String scheduleId, String title, String startTime, TimeZone zone,
            List<String> petIds, String access, boolean isEnabled) {
        if (title.trim().isEmpty() || petIds.isEmpty() || dayFlags == 0 || access.trim().isEmpty()) {
            validationState.setValue(new Left(new IllegalArgumentException("The schedule needs a title, pets, days and an access")));
            return;
        }
        PsCSDAccess psAccess = PsCSDAccess.Companion.fromString(access);
        Single request = scheduleId.trim().isEmpty()
                ? csdRepository.createSchedule(title, scheduleId, thingName, isEnabled, dayLabel, startTime, psAccess, zone, petIds)
                : csdRepository.editSchedule(title, scheduleId, thingName, isEnabled, dayLabel, startTime, psAccess, zone, petIds);
        disposables.add(AppUtilsKt.ioToMainSingle(request)
                .subscribe(response -> mutableScheduleEnd.setValue(new Right(response)),
                        error -> mutableScheduleEnd.setValue(new Left((Throwable) error))));
    }

    /** Loads the event scheduleId of the door thingName into scheduleEvent. */
    public final void getScheduleEvent(String thingName, String scheduleId) {
        disposables.add(AppUtilsKt.ioToMainSingle(csdRepository.apiService.getScheduleEvent(thingName, scheduleId)
                        .map(response -> response.getScheduleEventList()))
                .subscribe(new ScheduleResultConsumer(this, 8), new ScheduleResultConsumer(this, 9)));
    }

    /** Deletes the event scheduleId of the door thingName; deleteEventState gets the answer. */
    public final void deleteDeviceEvent(String thingName, String scheduleId) {
        disposables.add(AppUtilsKt.ioToMainSingle(csdRepository.deleteScheduleEvent(scheduleId, thingName))
                .subscribe(response -> mutableScheduleEnabled.setValue(new Right(response)),
                        error -> mutableScheduleEnabled.setValue(new Left(error))));
    }

    /** The schedule event a save conflicts with, as the PETS_CONFLICTS error's detail carries it. */
    public final PsCSDScheduleEvent hydrateDuplicateEvents(JsonObject detail) {
        return new Gson().fromJson(detail, PsCSDScheduleEvent.class);
    }

    /** The stored pets among petIds, in their order; unknown ids and a null list give none. */
    public final List<PsModelPet> getSelectedPets(List<String> petIds) {
        List<PsModelPet> pets = new ArrayList<>();
        if (petIds == null) return pets;
        for (String petId : petIds) {
            PsModelPet pet = petRepository.getPet(petId);
            if (pet != null) pets.add(pet);
        }
        return pets;
    }
}
