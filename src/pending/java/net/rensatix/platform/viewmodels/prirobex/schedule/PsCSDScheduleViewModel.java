package net.rensatix.platform.viewmodels.prirobex.schedule;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import java.util.Arrays;

import net.rensatix.platform.data.models.prirobex.PsCSDAccess;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;

import app.devices.DoorRepository;
import app.devices.DrataVelTaskApi;

import app.util3.TimeUtilsKt;

public final class PsCSDScheduleViewModel extends PsBaseViewModel {
    public final DoorRepository csdRepository;
    /** The same door repository, under the name the schedule screens read it by. */
    public final DoorRepository repository;
    public final DrataVelTaskApi petRepository;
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

    public PsCSDScheduleViewModel(DoorRepository csdRepository, DrataVelTaskApi petRepository) {
        this.csdRepository = csdRepository;
        this.repository = csdRepository;
        this.petRepository = petRepository;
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
}
