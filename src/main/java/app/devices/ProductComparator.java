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


import app.ui.widget.Intrinsics;
import app.util3.ActivityTextFormatter;
import app.util3.TimeUtilsKt;

/**
 * Serves several model types. sortKey picks the type and the field, and elements of any other type
 * fail the cast.
 */
public final class ProductComparator implements Comparator {
    public final int sortKey;

    public ProductComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortKey) {
            case 0:
                // The arguments are swapped, so the newest date comes first.
                return Intrinsics.compareValues(((PsCSDDoorActivity) second).getDate(), ((PsCSDDoorActivity) first).getDate());
            case 1:
                PsGpsbPetCollar psGpsbPetCollar = (PsGpsbPetCollar) first;
                // The key is the serial followed by the module id, compared as strings.
                String sb = psGpsbPetCollar.getCollarSerial() + psGpsbPetCollar.getModuleId();
                PsGpsbPetCollar psGpsbPetCollar2 = (PsGpsbPetCollar) second;
                return Intrinsics.compareValues(sb, psGpsbPetCollar2.getCollarSerial() + psGpsbPetCollar2.getModuleId());
            case 2:
                // Products are ordered by thing name, ascending.
                return Intrinsics.compareValues(((PsGpsbProduct) first).getThingName(), ((PsGpsbProduct) second).getThingName());
            case 3:
                return Intrinsics.compareValues(((PsLteCradle) first).getThingName(), ((PsLteCradle) second).getThingName());
            case 4:
                return Intrinsics.compareValues(((PsWelraLix) first).getFenceId(), ((PsWelraLix) second).getFenceId());
            case 5:
                return Intrinsics.compareValues(((PsWelraLix) first).getFriendlyName(), ((PsWelraLix) second).getFriendlyName());
            case 6:
                return Intrinsics.compareValues(((PsLteCollar) first).getThingName(), ((PsLteCollar) second).getThingName());
            case 7:
                // Keys 7, 8, 16 and 17 all order pets by id, ascending.
                return Intrinsics.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            case 8:
                return Intrinsics.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            case 9:
                // Keys 9 and 10 both order rake counts by date, ascending.
                return Intrinsics.compareValues(((PsProductRakeCount) first).getDate(), ((PsProductRakeCount) second).getDate());
            case 10:
                return Intrinsics.compareValues(((PsProductRakeCount) first).getDate(), ((PsProductRakeCount) second).getDate());
            case 11:
                // Keys 11 and 12 both order schedules by id, ascending.
                return Intrinsics.compareValues(((PsSelreTraSchedule) first).getId(), ((PsSelreTraSchedule) second).getId());
            case 12:
                return Intrinsics.compareValues(((PsSelreTraSchedule) first).getId(), ((PsSelreTraSchedule) second).getId());
            case 13:
                // Keys 13 and 14 both order feeders by thing name, ascending.
                return Intrinsics.compareValues(((PsSelreTraProduct) first).getThingName(), ((PsSelreTraProduct) second).getThingName());
            case 14:
                return Intrinsics.compareValues(((PsSelreTraProduct) first).getThingName(), ((PsSelreTraProduct) second).getThingName());
            case 15:
                // The arguments are swapped, so the latest activity comes first. Times are
                // compared after parsing, not as raw strings.
                return Intrinsics.compareValues(TimeUtilsKt.parseEpochMillis(((PsSelreTraActivity) second).getTime()), TimeUtilsKt.parseEpochMillis(((PsSelreTraActivity) first).getTime()));
            case 16:
                return Intrinsics.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            case 17:
                return Intrinsics.compareValues(((PsModelPet) first).getPetId(), ((PsModelPet) second).getPetId());
            default:
                // Any other key, including negatives or keys above 17, compares activities by
                // their formatted text.
                return Intrinsics.compareValues(ActivityTextFormatter.formatActivity((PsProductActivity) first), ActivityTextFormatter.formatActivity((PsProductActivity) second));
        }
    }
}
