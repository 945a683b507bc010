/*
 * One comparator type whose kind, fixed at construction, selects the ordering. It sorts views by
 * elevation or top edge, byte arrays by length, messages by delivery time, path intersections by
 * t1, pets by id or by last change, door events newest first, products by id, reminders by type,
 * and strings by a tail comparison. Each kind casts both arguments to its expected type, so a kind
 * paired with the wrong elements fails with ClassCastException. Most object kinds go through
 * Kotlin's compareValues, which puts a null key before any non-null one.
 */
package app.layout;

import android.os.Message;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.geometry.path.BoundaryIntersectionData;
import app.util3.TimeUtilsKt;

import java.util.Comparator;
import java.util.Date;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.rensatix.PsProductSummary;
import net.rensatix.platform.data.models.belnelix.PsModelReminder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class ViewComparator implements Comparator {
    /**
     * Kinds 0 and 4 compare views, 3 byte arrays, 5 messages, 6 natural order, 7 intersection
     * data, 8, 9, 11 and 13 pets, 10 door activity, 12 products, and 14 and 15 reminders; any
     * other value compares strings.
     */
    public final int kind;

    public ViewComparator(int i) {
        this.kind = i;
    }

    public final int compareViews(View view, View view2) {
        switch (this.kind) {
            case 0:
                // A higher elevation (z) sorts first.
                float m = ViewCompat.getZ(view);
                float m2 = ViewCompat.getZ(view2);
                // Example: z values 4 and 2 give -1, so the raised view comes first; equal z gives
                // 0, and a NaN on either side also gives 0.
                if (m > m2) {
                    return -1;
                }
                return m < m2 ? 1 : 0;
            default:
                // Every kind other than 0 lands here and orders by top edge ascending; tops of 30
                // and 50 give -20.
                return view.getTop() - view2.getTop();
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = 0;
        switch (i) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            // Kinds 1 and 2 ordered RecyclerView's own internal records; the library sorts those itself.
            case 3:
                // Shorter arrays sort first; contents are not examined, so arrays of equal length
                // tie.
                return ((byte[]) obj).length - ((byte[]) obj2).length;
            case 4:
                return compareViews((View) obj, (View) obj2);
            case 5:
                return ComparisonsKt.compareValues(((Message) obj).getWhen(), ((Message) obj2).getWhen());
            case 6:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 7:
                return ComparisonsKt.compareValues(((BoundaryIntersectionData) obj).t1, ((BoundaryIntersectionData) obj2).t1);
            case 8:
                return ComparisonsKt.compareValues(((PsModelPet) obj).getPetId(), ((PsModelPet) obj2).getPetId());
            case 9:
                return ComparisonsKt.compareValues(((PsModelPet) obj).getPetId(), ((PsModelPet) obj2).getPetId());
            case 10:
                // The arguments are parsed in swapped order, so later timestamps sort first.
                return ComparisonsKt.compareValues(TimeUtilsKt.parseDateOrNowWithDefaults(2, ((PsCSDDoorActivity) obj2).getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null), TimeUtilsKt.parseDateOrNowWithDefaults(2, ((PsCSDDoorActivity) obj).getTimestamp(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", null));
            case 11: {
                PsModelPet pet = (PsModelPet) obj;
                // The sort key is the update time in epoch milliseconds, or the creation time when
                // no update time exists.
                String updatedAt = pet.getUpdatedAt();
                if (updatedAt == null) {
                    updatedAt = pet.getCreatedAt();
                }
                Date parseDateWithFormat;
                Comparable comparable;
                // Falls back to the pet's name when no date can be read
                if (updatedAt != null && (parseDateWithFormat = TimeUtilsKt.parseDateWithFormat(updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) != null) {
                    comparable = Long.valueOf(parseDateWithFormat.getTime());
                } else {
                    comparable = pet.getProfile().getName();
                }
                PsModelPet pet2 = (PsModelPet) obj2;
                String updatedAt2 = pet2.getUpdatedAt();
                if (updatedAt2 == null) {
                    updatedAt2 = pet2.getCreatedAt();
                }
                Date parseDateWithFormat2;
                Comparable comparable2;
                if (updatedAt2 != null && (parseDateWithFormat2 = TimeUtilsKt.parseDateWithFormat(updatedAt2, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) != null) {
                    comparable2 = Long.valueOf(parseDateWithFormat2.getTime());
                } else {
                    comparable2 = pet2.getProfile().getName();
                }
                // A pet with a parsed time always precedes one keyed by name. Two times compare
                // ascending, so 1000 ms sorts before 2000 ms, and two names compare as strings,
                // with a null name first.
                if ((comparable instanceof Long) != (comparable2 instanceof Long)) {
                    return comparable instanceof Long ? -1 : 1;
                }
                return ComparisonsKt.compareValues(comparable, comparable2);
            }
            case 12:
                int compare13 = ComparisonsKt.compareValues(((PsProductSummary) obj).getProductId(), ((PsProductSummary) obj2).getProductId());
                // Both branches return the product id comparison, so equal ids give 0.
                if (compare13 != 0) {
                    return compare13;
                }
                return 0;
            // Same ordering as kind 11.
            case 13: {
                PsModelPet pet = (PsModelPet) obj;
                String updatedAt = pet.getUpdatedAt();
                if (updatedAt == null) {
                    updatedAt = pet.getCreatedAt();
                }
                Date parseDateWithFormat3;
                Comparable comparable;
                if (updatedAt != null && (parseDateWithFormat3 = TimeUtilsKt.parseDateWithFormat(updatedAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) != null) {
                    comparable = Long.valueOf(parseDateWithFormat3.getTime());
                } else {
                    comparable = pet.getProfile().getName();
                }
                PsModelPet pet2 = (PsModelPet) obj2;
                String updatedAt2 = pet2.getUpdatedAt();
                if (updatedAt2 == null) {
                    updatedAt2 = pet2.getCreatedAt();
                }
                Date parseDateWithFormat4;
                Comparable comparable2;
                if (updatedAt2 != null && (parseDateWithFormat4 = TimeUtilsKt.parseDateWithFormat(updatedAt2, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) != null) {
                    comparable2 = Long.valueOf(parseDateWithFormat4.getTime());
                } else {
                    comparable2 = pet2.getProfile().getName();
                }
                if ((comparable instanceof Long) != (comparable2 instanceof Long)) {
                    return comparable instanceof Long ? -1 : 1;
                }
                return ComparisonsKt.compareValues(comparable, comparable2);
            }
            case 14:
                // Reminders are ordered by type alone, and equal types tie.
                int compare14 = ComparisonsKt.compareValues(((PsModelReminder) obj).getReminderType(), ((PsModelReminder) obj2).getReminderType());
                if (compare14 != 0) {
                    return compare14;
                }
                return 0;
            case 15:
                int compare15 = ComparisonsKt.compareValues(((PsModelReminder) obj).getReminderType(), ((PsModelReminder) obj2).getReminderType());
                if (compare15 != 0) {
                    return compare15;
                }
                return 0;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                // Null strings throw here before any character is read.
                Intrinsics.checkNotNullParameter(str, "a");
                Intrinsics.checkNotNullParameter(str2, "b");
                int min = Math.min(str.length(), str2.length());
                // The first four characters are skipped; shorter strings sort first on a common prefix
                int i5 = 4;
                while (true) {
                    // Example: abcdX1 against wxyzX2 skips the differing first four characters and
                    // returns -1 at the last one. ab against abc has fewer than five characters,
                    // so only the lengths decide and the result is -1.
                    if (i5 >= min) {
                        if (str.length() == str2.length()) {
                            return 0;
                        }
                        return str.length() < str2.length() ? -1 : 1;
                    }
                    char charAt = str.charAt(i5);
                    char charAt2 = str2.charAt(i5);
                    if (charAt != charAt2) {
                        // The characters differ here, so the result is always 1 or -1, never 0.
                        return Character.compare(charAt, charAt2) >= 0 ? 1 : -1;
                    }
                    i5++;
                }
        }
    }
}
