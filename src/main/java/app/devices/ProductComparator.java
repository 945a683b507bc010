/*
 * Orders many kinds of device and activity models with one Comparator class, where sortKey picks
 * the model type and the field compared. Each case casts both arguments to its type, so the list
 * must match the key or a ClassCastException follows. Comparisons use Kotlin's compareValues,
 * which treats null as smaller than any value, so null fields sort first in ascending order.
 */
package app.devices;

import java.util.Comparator;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsLteCradle;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.belnelix.PsProductActivity;
import net.rensatix.platform.data.models.belnelix.PsProductRakeCount;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivity;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule;


import kotlin.comparisons.ComparisonsKt;
import app.util3.ActivityTextFormatter;
import app.util3.TimeUtilsKt;

public final class ProductComparator implements Comparator {
    /**
     * Selects the branch in compare. Keys 0 to 17 are listed, and any other value falls to the
     * product-activity text comparison.
     */
    public final int sortKey;

    public ProductComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortKey) {
            case 0:
                // The arguments are swapped here, so door activities sort by date with the newest
                // first.
                return ComparisonsKt.compareValues(((PsCSDDoorActivity) second).getDate(), ((PsCSDDoorActivity) first).getDate());
            case 1:
                PsGpsbPetCollar psGpsbPetCollar = (PsGpsbPetCollar) first;
                // The key is the serial and the module id joined as strings and compared
                // lexically. For example, "C10"+"5" gives "C105", which sorts before "C2"+"1" =
                // "C21" because '1' < '2'.
                String sb = psGpsbPetCollar.getCollarSerial() + psGpsbPetCollar.getModuleId();
                PsGpsbPetCollar psGpsbPetCollar2 = (PsGpsbPetCollar) second;
                return ComparisonsKt.compareValues(sb, psGpsbPetCollar2.getCollarSerial() + psGpsbPetCollar2.getModuleId());
            case 2:
                return ComparisonsKt.compareValues(((PsGpsbProduct) first).getThingName(), ((PsGpsbProduct) second).getThingName());
            case 3:
                return ComparisonsKt.compareValues(((PsLteCradle) first).getThingName(), ((PsLteCradle) second).getThingName());
            case 4:
                return ComparisonsKt.compareValues(((PsWelraLix) first).getFenceId(), ((PsWelraLix) second).getFenceId());
            case 5:
                return ComparisonsKt.compareValues(((PsWelraLix) first).getFriendlyName(), ((PsWelraLix) second).getFriendlyName());
            case 6:
                return ComparisonsKt.compareValues(((PsLteCollar) first).getThingName(), ((PsLteCollar) second).getThingName());
            case 7:
                // Keys 7, 8, 16 and 17 all order pets by pet id, ascending.
                return ComparisonsKt.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            case 8:
                return ComparisonsKt.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            case 9:
                // Keys 9 and 10 both order rake counts by date, ascending. Keys 11 and 12 order by
                // schedule id, and keys 13 and 14 by thing name.
                return ComparisonsKt.compareValues(((PsProductRakeCount) first).getDate(), ((PsProductRakeCount) second).getDate());
            case 10:
                return ComparisonsKt.compareValues(((PsProductRakeCount) first).getDate(), ((PsProductRakeCount) second).getDate());
            case 11:
                return ComparisonsKt.compareValues(((PsSelreTraSchedule) first).getId(), ((PsSelreTraSchedule) second).getId());
            case 12:
                return ComparisonsKt.compareValues(((PsSelreTraSchedule) first).getId(), ((PsSelreTraSchedule) second).getId());
            case 13:
                return ComparisonsKt.compareValues(((PsSelreTraProduct) first).getThingName(), ((PsSelreTraProduct) second).getThingName());
            case 14:
                return ComparisonsKt.compareValues(((PsSelreTraProduct) first).getThingName(), ((PsSelreTraProduct) second).getThingName());
            case 15:
                // Times are parsed to epoch milliseconds before the comparison. The arguments are
                // swapped, so the most recent activity comes first.
                return ComparisonsKt.compareValues(TimeUtilsKt.parseEpochMillis(((PsSelreTraActivity) second).getTime()), TimeUtilsKt.parseEpochMillis(((PsSelreTraActivity) first).getTime()));
            case 16:
                return ComparisonsKt.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            case 17:
                return ComparisonsKt.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            default:
                // The default formats each activity as display text and compares the strings
                // lexically, so the order follows that text.
                return ComparisonsKt.compareValues(ActivityTextFormatter.formatActivity((PsProductActivity) first), ActivityTextFormatter.formatActivity((PsProductActivity) second));
        }
    }
}
