/*
 * Orders items in one of two ways, chosen by sortMode. Mode 0 compares them as strings in natural
 * order. Any other mode compares them as door activities by parsed timestamp, newest first.
 */
package app.csd.viewmodel;

import kotlin.comparisons.ComparisonsKt;

import app.util3.TimeUtilsKt;

import java.util.Comparator;
import java.util.Date;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;

public final class DoorActivityComparator implements Comparator {
    public final int sortMode;

    public DoorActivityComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final int compare(Object item1, Object item2) {
        switch (this.sortMode) {
            case 0:
                return ComparisonsKt.compareValues((String) item1, (String) item2);
            default:
                // item2 is parsed first and passed as the left operand, which reverses the order.
                // For example, item1 at 10:00 and item2 at 11:00 give a positive result, so item1
                // sorts after item2.
                PsCSDDoorActivity psCSDDoorActivity = (PsCSDDoorActivity) item2;
                String timestamp = psCSDDoorActivity.getTimestamp();
                Date parseDateOrNowWithDefaults = TimeUtilsKt.parseDateOrNowWithDefaults(2, timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null);
                PsCSDDoorActivity psCSDDoorActivity2 = (PsCSDDoorActivity) item1;
                return ComparisonsKt.compareValues(parseDateOrNowWithDefaults, TimeUtilsKt.parseDateOrNowWithDefaults(2, psCSDDoorActivity2.getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null));
        }
    }
}
