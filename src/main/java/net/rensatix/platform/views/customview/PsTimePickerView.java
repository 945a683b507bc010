/*
 * Hour, minute and AM/PM wheels pick a time of day and report each change to a listener. The
 * constructor reads the 24-hour flag from XML, then refreshPickers sets each wheel's range and
 * reapplies any stored date. bindDate, and the string and Date setters that reach it, move the
 * wheels and then call notifyValueChanged. That method reparses the wheels into selectedDate, so
 * the stored value is today's date at the picked time. The listener is expected to be a
 * PickerCallbackSlot: variants 0 and 1 write the time into a sleep-mode view model's state, and
 * any other variant writes the text into a schedule screen.
 */
package net.rensatix.platform.views.customview;

import lang.Lazy;

import sleepmode.handlers.PickerCallbackSlot;

import app.ui.binding.TimePickerBinding;

import app.ui.widget.NullChecks;

import app.decor.ValueChangeListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.config.PickerListener;

import inflation.BindingInflater;

import app.ble.FormatSource;

import attrs.Styleables;


import app.util3.TimeUtilsKt;

import app.util3.ViewExtensionsKt;

import app.belnelix.ui.SleepModeUiModel;
import app.belnelix.ui.SleepModeUiState;

import uiutils.CollarUiUtilsKt;

import kotlin.collections.ArraysKt;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.shawnlin.numberpicker.NumberPicker;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3SleepModeViewModel;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.views.torsavo.dashboard.home.sleepmode.ActScf3SleepMode;

public final class PsTimePickerView extends LinearLayout {
    /**
     * Must be a PickerCallbackSlot, because notifyValueChanged casts it without a check.
     */
    public ValueChangeListener valueChangeListener;
    /**
     * Null until the first bindDate or notifyValueChanged. refreshPickers reapplies it after the
     * wheels are reset.
     */
    public Date selectedDate;
    /**
     * The wheel shows these labels by index, and bindDate looks them up by text, so the order of
     * the entries matters.
     */
    public final String[] meridianLabels = new String[]{"AM", "PM"};
    public static final int DEFAULT_VALUE;
    public boolean use24Hour;
    public final Lazy bindingDelegate;

    /**
     * Does nothing beyond updating selectedDate when no listener has been set.
     */
    public final void notifyValueChanged() {
        Date date = parseSelectedTime(this);
        this.selectedDate = date;
        ValueChangeListener listener = this.valueChangeListener;
        if (listener != null) {
            PickerCallbackSlot callback = (PickerCallbackSlot) listener;
            SleepModeUiState uiState;
            MutableStateFlow sleepModeState;
            Object currentState;
            // The variant chooses both the activity type to cast to and which field of the state
            // receives the time.
            switch (callback.variant) {
                case 0:
                    ActScf3SleepMode startActivity = (ActScf3SleepMode) callback.activity;
                    ActScf3SleepMode.Companion startCompanion = ActScf3SleepMode.Companion;
                    PsScf3SleepModeViewModel viewModel = startActivity.getViewModel();
                    sleepModeState = viewModel.sleepModeState;

                    // Retry until the state swap succeeds without a concurrent change
                    do {
                        currentState = sleepModeState.getValue();
                        uiState = (SleepModeUiState) currentState;
                        SleepModeUiModel startModel = uiState.updatedSleepMode;
                        // The new state is a copy whose updated sleep mode carries the picked time
                        // as "HH:mm" in the default zone; when that model is null, it stays null.
                        uiState = SleepModeUiState.copy$default(uiState, false, false, false, null, startModel != null ? SleepModeUiModel.copy$default(startModel, false, null, TimeUtilsKt.formatDateInDefaultZone(date, "HH:mm"), null, 23) : null, false, false, 111);
                    } while (!sleepModeState.compareAndSet(currentState, uiState));

                    return;
                case 1:
                    ActScf3SleepMode endActivity = (ActScf3SleepMode) callback.activity;
                    ActScf3SleepMode.Companion endCompanion = ActScf3SleepMode.Companion;
                    viewModel = endActivity.getViewModel();
                    sleepModeState = viewModel.sleepModeState;

                    do {
                        currentState = sleepModeState.getValue();
                        uiState = (SleepModeUiState) currentState;
                        SleepModeUiModel endModel = uiState.updatedSleepMode;
                        // Same loop as above, but the time goes into the model's other time field.
                        uiState = SleepModeUiState.copy$default(uiState, false, false, false, null, endModel != null ? SleepModeUiModel.copy$default(endModel, false, null, null, TimeUtilsKt.formatDateInDefaultZone(date, "HH:mm"), 15) : null, false, false, 111);
                    } while (!sleepModeState.compareAndSet(currentState, uiState));

                    return;
                default:
                    // Uses the displayed string (for example "03:05 PM"), not the 24-hour form.
                    ActCSDAddEditSchedule scheduleActivity = (ActCSDAddEditSchedule) callback.activity;
                    ActCSDAddEditSchedule.Companion scheduleCompanion = ActCSDAddEditSchedule.Companion;
                    scheduleActivity.getBinding().timeText.setText(this.getSelectedTime());
                    scheduleActivity.setStartTimeValueVisible(true);
            }
        }

    }

    public final void refreshPickers() {
        int use24HourFlag;
        if (this.use24Hour) {
            use24HourFlag = 1;
        } else {
            use24HourFlag = 0;
        }

        // XOR with 1 gives a lowest hour of 0 in 24-hour mode and 1 in 12-hour mode, so the wheels
        // run 0–23 or 1–12.
        int minHour = use24HourFlag ^ 1;
        int maxHour;
        if (use24HourFlag != 0) {
            maxHour = 23;
        } else {
            maxHour = 12;
        }

        NumberPicker picker = this.getBinding().npHours;
        NullChecks.checkNotNullExpressionValue(picker, "npHours");
        // configurePicker resets each wheel to its minimum, which is why the stored date is
        // rebound below.
        configurePicker(this, minHour, maxHour, picker, "%01d", new String[0]);
        picker = this.getBinding().npMins;
        NullChecks.checkNotNullExpressionValue(picker, "npMins");
        configurePicker(this, 0, 59, picker, "%02d", new String[0]);
        int maxMeridian = this.meridianLabels.length - 1;
        picker = this.getBinding().npMeridian;
        NullChecks.checkNotNullExpressionValue(picker, "npMeridian");
        String[] labels = this.meridianLabels;
        // The AM/PM wheel runs from 0 to 1 and shows meridianLabels instead of numbers.
        configurePicker(this, 0, maxMeridian, picker, "", labels);
        Date date = this.selectedDate;
        if (date != null) {
            this.bindDate(date);
        }

    }

    public final void bindDate(Date date) {
        this.selectedDate = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int displayHour = hour;
        // Examples in 12-hour mode: 15:30 shows 3 PM, 00:10 shows 12 AM and 12:00 stays 12 PM. In
        // 24-hour mode the hour is shown unchanged.
        if (hour > 12) {
            if (!this.use24Hour) {
                displayHour = hour - 12;
            }
        } else if (hour == 0 && !this.use24Hour) {
            // Midnight is 12 AM on the 1-12 hour picker
            displayHour = 12;
        }

        this.getBinding().npHours.setValue(displayHour);
        this.getBinding().npMins.setValue(minute);
        NumberPicker meridianPicker = this.getBinding().npMeridian;
        String[] labels = this.meridianLabels;
        int meridianIndex;
        // The AM/PM wheel is set even in 24-hour mode, where it is hidden.
        if (hour >= 12) {
            meridianIndex = ArraysKt.indexOf(labels, "PM");
        } else {
            meridianIndex = ArraysKt.indexOf(labels, "AM");
        }

        meridianPicker.setValue(meridianIndex);
        // Reparses the wheels, so selectedDate ends up as today at this time rather than the date
        // passed in.
        this.notifyValueChanged();
    }

    public final void setUse24Hour(boolean use24Hour, boolean calledAfterInit) {
        this.use24Hour = use24Hour;
        NumberPicker meridianPicker = this.getBinding().npMeridian;
        NullChecks.checkNotNullExpressionValue(meridianPicker, "npMeridian");
        boolean showMeridian = !use24Hour;
        // Hides the AM/PM wheel in 24-hour mode and shows it in 12-hour mode.
        ViewExtensionsKt.animateVisibility(meridianPicker, showMeridian, showMeridian, 0, false, 0L, 0.0F, 60);
        // The constructor passes false and calls refreshPickers itself afterward, which avoids
        // configuring the wheels twice.
        if (calledAfterInit) {
            this.refreshPickers();
        }

    }

    public PsTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        NullChecks.checkNotNullParameter(context, "context");
        // The binding is inflated lazily on the first getBinding call.
        this.bindingDelegate = new Lazy(new BindingInflater(17, context, this));
        PickerListener pickerListener = new PickerListener(12, this);
        // With no attributes, the wheels get no ranges and no change listeners.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.timePickerView, 0, 0);
            NullChecks.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            boolean use24Hour = typedArray.getBoolean(0, false);
            setUse24Hour(use24Hour, false);
            this.refreshPickers();
            // All three wheels share one listener.
            this.getBinding().npHours.setOnValueChangedListener(pickerListener);
            this.getBinding().npMins.setOnValueChangedListener(pickerListener);
            this.getBinding().npMeridian.setOnValueChangedListener(pickerListener);
            typedArray.recycle();
        }

    }

    public final TimePickerBinding getBinding() {
        return (TimePickerBinding) this.bindingDelegate.getValue();
    }

    /**
     * Example: hour 7 and minute 5 give "07:05" in 24-hour mode, and "07:05 AM" in 12-hour mode
     * when the AM/PM wheel is at index 0.
     */
    public final String getSelectedTime() {
        String selectedTime;
        if (this.use24Hour) {
            selectedTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(this.getBinding().npHours.getValue()), Integer.valueOf(this.getBinding().npMins.getValue())}, 2));
        } else {
            Integer hours = this.getBinding().npHours.getValue();
            Integer minutes = this.getBinding().npMins.getValue();
            int meridianIndex = this.getBinding().npMeridian.getValue();
            selectedTime = String.format("%02d:%02d %s", Arrays.copyOf(new Object[]{hours, minutes, this.meridianLabels[meridianIndex]}, 3));
        }
        return selectedTime;
    }

    public final String getSelectedTime24H() {
        String selectedTime = this.getSelectedTime();
        if (!this.use24Hour) {
            Locale locale = Locale.US;
            String upperCaseTime = selectedTime.toUpperCase(locale);
            // Converts 12-hour text with US AM/PM markers, for example "03:05 PM", into "15:05".
            selectedTime = LocalTime.parse(upperCaseTime, DateTimeFormatter.ofPattern("h:mm a", locale)).format(DateTimeFormatter.ofPattern("HH:mm"));
        }
        return selectedTime;
    }

    /** The screens' names for the picker's own calls: the hour mode (setUse24Hour). */
    public final void setup(boolean use24Hour, boolean calledAfterInit) {
        setUse24Hour(use24Hour, calledAfterInit);
    }

    /** Shows the "HH:mm" time, read in the default time zone. */
    public final void updateTimeView(String time24hFormat) {
        applyTime24hString(this, time24hFormat, TimeZone.getDefault(), 0);
    }

    /** Shows the "HH:mm" time that the user saved, read in timeZone. */
    public final void setWithUserInput(String time24hFormat, TimeZone timeZone) {
        applyTime24hString(this, time24hFormat, timeZone, 0);
    }

    /** The picked time as "HH:mm". */
    public final String getTimeString() {
        return getSelectedTime24H();
    }

    /** The picked time, today, in the default time zone. */
    public final Date getTime() {
        return parseSelectedTime(this);
    }

    public final void setSelectedTime(Date date) {
        NullChecks.checkNotNullParameter(date, "date");
        this.bindDate(date);
    }

    // Bit 2 of defaultsMask selects the default time zone
    public static void applyTime24hString(PsTimePickerView view, String time24hFormat, TimeZone timeZone, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            timeZone = TimeZone.getDefault();
            NullChecks.checkNotNullExpressionValue(timeZone, "getDefault(...)");
        }

        NullChecks.checkNotNullParameter(time24hFormat, "time24hFormat");
        NullChecks.checkNotNullParameter(timeZone, "timeZone");
        // Empty text and text that parses to null leave the wheels unchanged.
        if (time24hFormat.length() > 0) {
            Date date = TimeUtilsKt.parseUtcTime(time24hFormat, timeZone, false, 2);
            if (date != null) {
                view.bindDate(date);
            }
        }

    }

    /**
     * A non-empty format formats the position number; an empty format uses the meridian label at
     * that position, so the position must then be 0 or 1.
     */
    public final void setPickerDescription(int position, String format, String customWording) {
        LinearLayout root = (LinearLayout) this.getBinding().root;
        NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
        String description;
        if (format.length() > 0) {
            // Example: format "%02d" with position 0 gives "00".
            description = String.format(format, Arrays.copyOf(new Object[]{position}, 1));
        } else {
            description = this.meridianLabels[position];
        }

        CollarUiUtilsKt.setGroupDescription(root, description, customWording);
    }

    public final void setOnValueChangeListener(ValueChangeListener valueChangeListener) {
        NullChecks.checkNotNullParameter(valueChangeListener, "valueChangeListener");
        this.valueChangeListener = valueChangeListener;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The description is set from the minimum value, before the range and value are applied.
     */
    public static void configurePicker(PsTimePickerView view, int minValue, int maxValue, NumberPicker picker, String format, String[] displayedValues) {
        boolean hasDisplayedValues;
        view.setPickerDescription(minValue, format, "");
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setValue(minValue);
        if (format.length() > 0) {
            // The formatter is set only when a format is given, so the AM/PM wheel, which has an
            // empty format, relies on its labels.
            picker.setFormatter(new FormatSource(format));
        }

        if (!(displayedValues.length == 0)) {
            hasDisplayedValues = true;
        } else {
            hasDisplayedValues = false;
        }

        if (hasDisplayedValues) {
            // Labels are applied only when there is one per value in the range, for example 2
            // labels for the range 0..1. Otherwise they are ignored silently.
            if (displayedValues.length == picker.getMaxValue() - picker.getMinValue() + 1) {
                picker.setDisplayedValues(displayedValues);
                picker.setWrapSelectorWheel(true);
            }
        }

    }

    /**
     * Builds a Date in the default zone from the wheels' current values and throws if parsing
     * fails.
     */
    public static Date parseSelectedTime(PsTimePickerView view) {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            NullChecks.checkNotNullExpressionValue(timeZone, "getDefault(...)");
            String selectedTime = view.getSelectedTime();
            Date date;
            if (view.use24Hour) {
                date = TimeUtilsKt.parseUtcTime(selectedTime, timeZone, false, 6);
                if (date == null) {
                    throw new Throwable("Error parsing time from picker");
                }
            } else {
                Locale locale = Locale.US;
                NullChecks.checkNotNullExpressionValue(locale, "getDefault(...)");
                NullChecks.checkNotNullParameter(selectedTime, "<this>");
                // The date part is needed so that parsing the result yields today's date and not
                // the formatter's default date.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", locale);
                dateFormat.setTimeZone(timeZone);
                // Put the picked time into today's date string, then parse it back
                String now = dateFormat.format(new Date());
                NullChecks.checkNotNull(now);
                Pattern timePattern = Pattern.compile("[0-2][0-9]:[0-5][0-9] (AM|PM){1}");
                NullChecks.checkNotNullExpressionValue(timePattern, "compile(...)");
                // Example: if today's formatted string ends in "09:41 AM", that part is replaced
                // by the picked "03:05 PM" before parsing.
                String withSelectedTime = timePattern.matcher(now).replaceAll(selectedTime);
                NullChecks.checkNotNullExpressionValue(withSelectedTime, "replaceAll(...)");
                date = dateFormat.parse(withSelectedTime);
                if (date == null) {
                    throw new Throwable("Error parsing time from picker");
                }
            }
            return date;
        } catch (Throwable thrown) {
            // Passes on the original throwable, checked exceptions included, without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the throwable is thrown as it is and the
        // compiler does not require it to be declared.
        throw (T) thrown;
    }
}
