/*
 * Checks the weekday rule behind the door schedule on one PsCSDScheduleViewModel. Each call to
 * formatDayLabel folds one day's bit into the model's dayLabel with the given operator and returns
 * a readable name for the days now set. The model keeps its state between calls, so each assertion
 * depends on the calls made before it.
 */
package net.rensatix.platform.door;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.schedule.ui.WeekDay;
import java.util.Arrays;
import net.rensatix.platform.R;
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The day rule the door schedule (J4) rests on: day buttons set bits, the label names the days. */
@RunWith(RobolectricTestRunner.class)
public class DoorScheduleRulesTest {

    @Test
    public void dayButtonsBuildTheSevenDigitLabelAndItsName() {
        Context context = ApplicationProvider.getApplicationContext();
        // Both constructor arguments are null; the test uses only the model's day methods.
        PsCSDScheduleViewModel model = new PsCSDScheduleViewModel(null, null);
        // Sunday is the first digit (64), Saturday the last (1).
        model.formatDayLabel(context, "64", (current, day) -> current | day);
        // After 64 and then 1 are ORed in, the mask is 65, which is written as the seven digits
        // 1000001.
        String label = model.formatDayLabel(context, "1", (current, day) -> current | day);
        assertEquals("1000001", model.dayLabel);
        // Sunday and Saturday alone are named by the weekends preset, not listed day by day.
        assertEquals(context.getString(R.string.repeat_preset_weekends), label);
        // separateBinaryString splits the label back into its set bits, highest first: 64, then 1.
        assertEquals(Arrays.asList(64, 1), model.separateBinaryString(model.dayLabel));
        // A second tap clears the day again.
        label = model.formatDayLabel(context, "64", (current, day) -> current ^ day);
        assertEquals("0000001", model.dayLabel);
        assertEquals(WeekDay.SATURDAY.getText(context), label);
        // ORing 32, 16, 8, 4 and 2 onto 1 gives 63, which is Monday to Saturday.
        for (String day : new String[] {"32", "16", "8", "4", "2"}) {
            label = model.formatDayLabel(context, day, (current, bit) -> current | bit);
        }
        assertEquals("0111111", model.dayLabel);
        assertEquals(WeekDay.MONDAY.getText(context) + ", " + WeekDay.TUESDAY.getText(context) + ", "
                + WeekDay.WEDNESDAY.getText(context) + ", " + WeekDay.THURSDAY.getText(context) + ", "
                + WeekDay.FRIDAY.getText(context) + ", " + WeekDay.SATURDAY.getText(context), label);
        // 63 | 64 = 127 sets all seven bits, which the every-day preset names.
        label = model.formatDayLabel(context, "64", (current, bit) -> current | bit);
        assertEquals(context.getString(R.string.repeat_preset_everyday), label);
    }
}
